package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * Input NGPAchievement_MarkAsReadInput: one unlocked achievement to mark as read, with the key
 * that makes a repeated mark idempotent.
 */
class cancelSession(
  val achievementName: String,
  val idempotentKey: String,
) {
  fun AuthFailureError() = achievementName
  fun ParseError() = idempotentKey
}
