/*
 * The result of an achievement unlock, either a Success or a Failure, each exposing the
 * achievement and a status.
 */
package com.netflix.games.achievements

interface UnlockAchievementResult {
  data class Success(
      override val achievement: Achievement,
  ) : UnlockAchievementResult {
    /**
     * Fixed, so a Success always reports OK.
     */
    override val status: AchievementStatus = AchievementStatus.OK
  }

  data class Failure(
      override val status: AchievementStatus,
      override val achievement: Achievement,
  ) : UnlockAchievementResult

  val achievement: Achievement
  val status: AchievementStatus
}
