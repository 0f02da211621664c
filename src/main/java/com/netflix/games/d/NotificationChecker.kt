/*
 * Declares how to ask whether the app may show notifications, giving the answer as a Boolean
 * Success or a CheckFailure. SystemFailure wraps the thrown cause and compares and hashes by it.
 */
package com.netflix.games.d

import com.netflix.games.Outcome

interface NotificationChecker {
    /** Whether the user allows this app's notifications. */
    fun checkNotifications(): Outcome<Boolean, CheckFailure>

    sealed interface CheckFailure {
        class SystemFailure(private val throwable: Throwable) : CheckFailure {
            override fun toString(): String {
                return "System(throwable=$throwable)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SystemFailure) return false

                if (throwable != other.throwable) return false

                return true
            }

            override fun hashCode(): Int {
                return throwable.hashCode()
            }
        }
    }
}
