package com.netflix.games.a

/**
 * Unlike the current-player classes, equality and hashing cover only id and handle.
 */
data class Request(
    private val id: String,
    private val handle: String?
) : com.netflix.games.a.NetworkError {

    override fun NoConnectionError(): String = id

    override fun NetworkError(): String? = handle

    /**
     * This is the per-id outcome inside the players result's success (NoConnectionError.ParseError):
     * its status ([NetworkError]) and player ([ParseError]). Player is non-null only for success
     * ([NoConnectionError]).
     */
    interface ResourceLocationType {

        fun NetworkError(): ResourceLocationType.NetworkError

        fun ParseError(): com.netflix.games.a.NetworkError?

        class NoConnectionError(
            private val player: com.netflix.games.a.NetworkError
        ) : Request.ResourceLocationType {

            private val status = Request.ResourceLocationType.NetworkError.OK

            override fun ParseError() = player

            override fun NetworkError(): Request.ResourceLocationType.NetworkError = status

            // Equality depends on the wrapped player alone, because status is always OK.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is NoConnectionError) return false

                if (ParseError() != other.ParseError()) return false

                return true
            }

            override fun hashCode(): Int {
                return ParseError().hashCode()
            }

            override fun toString(): String {
                return "Success(player=${ParseError()})"
            }
        }

        /**
         * These are per-player statuses, separate from the whole-request codes in
         * NoConnectionError.AuthFailureError.
         */
        enum class NetworkError(
            private val code: Int
        ) {

            /**
             * The call was successful.
             */
            OK(0),

            /**
             * The player was not found.
             */
            NOT_FOUND(1),

            /**
             * The player is unavailable.
             */
            UNAVAILABLE(2),
        }

        class AuthFailureError(
            private val status: Request.ResourceLocationType.NetworkError
        ) : Request.ResourceLocationType {

            private var player: com.netflix.games.a.NetworkError? = null

            override fun ParseError() = player

            override fun NetworkError(): Request.ResourceLocationType.NetworkError = status

            /**
             * Failures with the same status are equal. Player stays null, so it plays no part.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AuthFailureError) return false

                if (NetworkError() != other.NetworkError()) return false

                return true
            }

            override fun hashCode(): Int {
                return NetworkError().hashCode()
            }

            override fun toString(): String {
                return "Failure(status=${NetworkError()})"
            }
        }
    }
}
