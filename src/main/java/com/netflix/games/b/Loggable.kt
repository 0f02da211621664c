package com.netflix.games.b

/**
 * The logging mixin: a class gives its logger ([logger]) and tag ([tag]) and
 * logs through these members.
 */
public interface Loggable {

    public fun logger(): com.netflix.games.b.GamesLogger

    public fun tag(): String

    /**
     * Logs the error side of this outcome through the logger, then returns it unchanged.
     */
    public fun <A : Any, X : Any> com.netflix.games.Outcome<A, X>.logFailure(
        map: (X) -> String = Any::toString
    ): com.netflix.games.Outcome<A, X> {
        when (this) {
            is com.netflix.games.Outcome.Success -> Unit
            is com.netflix.games.Outcome.Failure -> {
                logger().error(tag()) {
                    map(this.error())
                }
            }
        }
        return this
    }

    public fun logDebug(message: String) {
        logger().debug(tag(), message)
    }

    public fun logInfo(message: String) {
        logger().info(tag(), message)
    }

    /**
     * Logs a message under this logger's tag.
     *
     * @param message The log message.
     */
    public fun log(message: String) {
        logger().warn(tag(), message)
    }

    /** A token as it may be logged: its first characters only. */
    public fun String.redacted(): String = take(4) + "…"
}
