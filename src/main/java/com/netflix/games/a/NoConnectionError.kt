package com.netflix.games.a

/**
 * The result of a players lookup: its status ([JSONException]), error message
 * ([NoConnectionError]) and, on success ([ParseError]), the outcome per player id ([ParseError]).
 */
interface NoConnectionError {

    fun JSONException(): AuthFailureError

    fun NoConnectionError(): String?

    fun ParseError(): Map<String, Request.ResourceLocationType>?

    class ParseError(
        private val players: Map<String, Request.ResourceLocationType>
    ) : com.netflix.games.a.NoConnectionError {

        private val status = AuthFailureError.OK

        private var errorMessage: String? = null

        override fun ParseError() = players

        override fun JSONException(): AuthFailureError = status

        override fun NoConnectionError() = errorMessage

        // Only the player map is compared, since status is always OK and errorMessage stays null.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ParseError) return false

            if (ParseError() != other.ParseError()) return false

            return true
        }

        override fun hashCode(): Int {
            return ParseError().hashCode()
        }

        override fun toString(): String {
            return "Success(players=${ParseError()})"
        }
    }

    class NoConnectionError_2(
        private val status: AuthFailureError,
        private val errorMessage: String?
    ) : com.netflix.games.a.NoConnectionError {

        private var players: Map<String, Request.ResourceLocationType>? = null

        override fun ParseError() = players

        override fun JSONException(): AuthFailureError = status

        override fun NoConnectionError() = errorMessage

        /**
         * Players is never set here, so only status and message decide equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoConnectionError_2) return false

            if (JSONException() != other.JSONException()) return false
            if (NoConnectionError() != other.NoConnectionError()) return false

            return true
        }

        override fun hashCode(): Int {
            var result = JSONException().hashCode()
            // A null message hashes to 0, so the result becomes 31 * status hash.
            result = 31 * result + NoConnectionError().hashCode()
            return result
        }

        override fun toString(): String {
            return "Failure(status=${JSONException()}, errorMessage=${NoConnectionError()})"
        }
    }

    /**
     * OK is 0 and every error code is 1000 or above.
     */
    enum class AuthFailureError(private val code: Int) {
        /**
         * The call was successful.
         */
        OK(0),

        /**
         * An unknown or unexpected error occurred.
         */
        ERROR_UNKNOWN(1000),

        /**
         * Your application has exceeded its request quota.
         */
        ERROR_LIMIT_EXCEEDED(1002),

        ERROR_NETWORK(1003),

        ERROR_PLATFORM_NOT_INITIALIZED(1004)
        ;
    }
}
