package com.netflix.msl.client.error

/** Gives the handler of an MSL error header's code, or null for a code that has none. */
object ErrorHandlerFactory {
    @JvmStatic
    fun create(error: com.netflix.msl.b.NetworkError, request: com.netflix.msl.client.AuthFailureError): JSONException? {
        error.NoConnectionError()
        error.resourceLocationType()
        error.ParseError()
        error.ParseError().AuthFailureError()

        // Only these three NoConnectionError() values map to a subclass. Any other value
        // returns null.
        return when {
            error.NoConnectionError() == ServerError.AuthFailureError -> ServerError(error, request)
            error.NoConnectionError() == AuthFailureError.NetworkError -> AuthFailureError(error, request)
            error.NoConnectionError() == NoConnectionError.NetworkError -> NoConnectionError(error, request)
            else -> null
        }
    }
}
