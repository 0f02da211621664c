package com.netflix.nfgsdk.internal.graphql.data.b

/**
 * Input NGPAchievement_UnlockInput: one achievement to unlock, with the key that makes a repeated
 * unlock of it idempotent.
 */
class flush(
  val achievementName: String,
  val idempotentKey: String,
) {
  fun AuthFailureError() = achievementName
  fun ParseError() = idempotentKey
}
