/*
 * Models an achievement's status as either Locked or Unlocked and gives all statuses one shared
 * sort order. Both classes implement compareStatus by calling StatusComparison.compare. That
 * comparison puts unlocked before locked, orders unlocked ones newest first with undated ones
 * last, and puts shown locks before hidden ones. equals and hashCode stay per class and use only
 * that class's fields, so a Locked never equals an Unlocked.
 */
package com.netflix.games.achievements.uiInfra.api.models

import java.util.Date

/**
 * Interface representing the status of an achievement.
 *
 * States:
 * - [Locked]
 * - [Unlocked]
 */
interface AchievementStatus : Comparable<AchievementStatus> {
    /**
     * Every comparison goes through compareStatus, which both classes route to StatusComparison,
     * so the order is defined in one place rather than separately in each class.
     */
    override fun compareTo(other: AchievementStatus): Int {
        return compareStatus(other)
    }

    fun compareStatus(other: AchievementStatus): Int

    /**
     * The state of the achievement when it is locked.
     *
     * @property type Type of locked state.
     * @property hidden Whether the lock state is hidden.
     */
    class Locked(
            val type: LockReason = LockReason.Default,
            val hidden: Boolean = false) : AchievementStatus {
        override fun compareStatus(other: AchievementStatus): Int {
            return StatusComparison.compare(this, other)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Locked) {
                return false
            }
            if (type != other.type) {
                return false
            }
            if (hidden != other.hidden) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            // hidden adds 1 or 0 on top of the reason's hash multiplied by 31.
            result = 31 * result + if (hidden) 1 else 0
            return result
        }

        override fun toString(): String {
            return "Locked(type=$type, hidden=$hidden)"
        }
    }

    /**
     * The state of the achievement when it is unlocked.
     *
     * @property unlockedDate The date the achievement was unlocked.
     * @property isNotified Whether the achievement user has been notified.
     */
    class Unlocked(
            val unlockedDate: Date?,
            val isNotified: Boolean) : AchievementStatus {
        override fun compareStatus(other: AchievementStatus): Int {
            return StatusComparison.compare(this, other)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Unlocked) {
                return false
            }
            // Date equality compares the millisecond time, and two null dates count as equal.
            if (unlockedDate != other.unlockedDate) {
                return false
            }
            if (isNotified != other.isNotified) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = unlockedDate?.hashCode() ?: 0
            result = 31 * result + if (isNotified) 1 else 0
            return result
        }

        override fun toString(): String {
            return "Unlocked(unlockedDate=$unlockedDate, isNotified=$isNotified)"
        }
    }

    object StatusComparison {
        @JvmStatic
        fun compare(status: AchievementStatus, other: AchievementStatus): Int {
            // Any pair outside these four cases, such as another AchievementStatus implementation,
            // compares as 0.
            return when {
                // Mixed kinds: an Unlocked always sorts before a Locked, whichever side it is on.
                status is Unlocked && other is Locked -> -1
                status is Locked && other is Unlocked -> 1
                status is Unlocked && other is Unlocked -> {
                    when {
                        status.unlockedDate == null && other.unlockedDate == null -> {
                            0
                        }
                        // This branch is reached only when at least one date is set. A dated
                        // unlock sorts before an undated one, and the undated-versus-dated case
                        // falls to the final branch, which returns 1.
                        status.unlockedDate != null -> {
                            if (other.unlockedDate == null) {
                                -1
                            } else {
                                // Inverted so latest unlocked is first.
                                -status.unlockedDate.compareTo(other.unlockedDate)
                            }
                        }
                        else -> 1
                    }
                }
                // The lock reason type is not compared here; only hidden matters. Shown locks come
                // first, so a hidden lock compared with a shown one returns 1.
                status is Locked && other is Locked -> {
                    when {
                        status.hidden == other.hidden -> 0
                        status.hidden -> 1
                        else -> -1
                    }
                }
                else -> 0
            }
        }
    }
}
