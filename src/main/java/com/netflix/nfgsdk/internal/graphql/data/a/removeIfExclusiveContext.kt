/*
 * Builds a fixed Apollo compiled-selection tree for the ngpAchievement_unlock mutation field and
 * returns it from AuthFailureError(). The root field takes the input variable and yields one
 * outcome per element. Each outcome selects __typename and the fragment whose type condition
 * equals it. Success outcomes read successSelections, while both error types share
 * errorSelections, so editing that list changes both. The vals are built once, top to bottom, so
 * inner lists come first.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.EventSender
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent

/**
 * Compiled selection set for the unlockAchievements mutation.
 */
object removeIfExclusiveContext {
  /**
   * All three fields are non-null; achievementName and idempotentKey are Strings, and unlockedAt
   * uses the type EventSender supplies.
   */
  private val successSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "achievementName",
          type = canSendEvent.JSONException.AuthFailureError().notNull()
      ).build(),
      CompiledField.Builder(
          name = "idempotentKey",
          type = canSendEvent.JSONException.AuthFailureError().notNull()
      ).build(),
      CompiledField.Builder(
          name = "unlockedAt",
          type = EventSender.AuthFailureError.NoConnectionError().notNull()
      ).build()
  )

  /**
   * message lacks notNull(), so an error may arrive with a null message, while achievementName is
   * declared non-null.
   */
  private val errorSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "achievementName",
          type = canSendEvent.JSONException.AuthFailureError().notNull()
      ).build(),
      CompiledField.Builder(
          name = "message",
          type = canSendEvent.JSONException.AuthFailureError()
      ).build()
  )

  /**
   * Each result carries __typename, and the fields of the one type that matches it.
   */
  private val resultSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = canSendEvent.JSONException.AuthFailureError().notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPAchievement_UnlockSuccess",
          possibleTypes = listOf("NGPAchievement_UnlockSuccess")
      ).selections(successSelections).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPAchievement_UnknownAchievementError",
          possibleTypes = listOf("NGPAchievement_UnknownAchievementError")
      ).selections(errorSelections).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPAchievement_ArchivedAchievementError",
          possibleTypes = listOf("NGPAchievement_ArchivedAchievementError")
      ).selections(errorSelections).build()
  )

  /**
   * The type reads as [NGPAchievement_UnlockOutcome!]!: neither the list nor any element may be
   * null, though the list may be empty.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpAchievement_unlock",
          type = ObjectType("NGPAchievement_UnlockOutcome").notNull().list().notNull()
      ).arguments(listOf(CompiledArgument("input", CompiledVariable("input")))).selections(resultSelections).build()
  )

  /**
   * Returns the same list instance on each call.
   */
  fun AuthFailureError(): List<CompiledSelection> = rootSelections
}
