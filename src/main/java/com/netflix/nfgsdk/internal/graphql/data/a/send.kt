/*
 * Builds the compiled Apollo selection tree for a root field ngpCheckAccess, which takes two
 * arguments filled from operation variables. Each private list is passed to selections() of a
 * field or fragment declared after it, so lists must stay declared leaf first, because object
 * properties initialize in textual order. The non-null __typename picks between two result shapes:
 * NGPAccess, with a renewed token and limits that split again into NGPLimits or
 * NGPLimitsExceededError, or NGPAccessDeniedError. NetworkError() hands out the outermost list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.`$values`
import com.netflix.nfgsdk.internal.graphql.data.b.handleExclusiveSession
import com.netflix.nfgsdk.internal.graphql.data.b.logHandledException
import com.netflix.nfgsdk.internal.graphql.data.b.reInit
import com.netflix.nfgsdk.internal.graphql.data.b.reportOnDiscreteEvent
import com.netflix.nfgsdk.internal.graphql.data.b.resetSequence

object send {
  /**
   * Leaf selection for renewedAccessToken: one non-null token scalar with no sub-selection of its
   * own.
   */
  private val tokenFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "token",
          type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
      ).
          build())

  /**
   * Applied only when limits reports __typename NGPLimits; ngpToken is then non-null.
   */
  private val ngpTokenFields: List<CompiledSelection> =
      listOf(
      CompiledField.Builder(
          name = "ngpToken",
          type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
      ).
          build())

  /**
   * Nested under the limits-exceeded localizedString; value has no notNull(), so it may be null.
   * valueOnlyFields is a separate list with the same single field.
   */
  private val valueFields: List<CompiledSelection> =
      listOf(
      CompiledField.Builder(
          name = "value",

          type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError()
      ).
          build())

  /**
   * Fields of NGPLimitsExceededError: a reason scalar and a localizedString object read through
   * valueFields. Neither has notNull(), so either may be absent in a response.
   */
  private val errorFields: List<CompiledSelection> =
      listOf(
      CompiledField.Builder(
          name = "reason",
          type =
          resetSequence.NetworkError.AuthFailureError()
      ).
          build(),
      CompiledField.Builder(
          name = "localizedString",
          type =
          reInit.ParseError.NetworkError()
      ).
          selections(valueFields).
          build())

  /**
   * The non-null __typename is listed before the two fragments because parsing compares it with
   * each fragment's possibleTypes to decide which selections apply.
   */
  private val limitsFields:
      List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
      ).
          build(),
      CompiledFragment.Builder(
          typeCondition = "NGPLimits",

          possibleTypes =
          listOf(
          "NGPLimits")
      ).
          selections(ngpTokenFields).
          build(),
      CompiledFragment.Builder(
          typeCondition = "NGPLimitsExceededError",
          possibleTypes = listOf("NGPLimitsExceededError")
      ).
          selections(errorFields).
          build())

  /**
   * Fields of the NGPAccess branch: renewedAccessToken is nullable, while limits is wrapped with
   * notNull() and is always read through limitsFields.
   */
  private val accessFields:
      List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "renewedAccessToken",
          type =
          reportOnDiscreteEvent.AuthFailureError.JSONException()
      ).
      selections(tokenFields).
      build(),
      CompiledField.Builder(
          name = "limits",
          type =
          logHandledException.JSONException.NetworkError().notNull()
      ).
          selections(limitsFields).
          build())

  /**
   * Holds the same single nullable value field as valueFields, but is used under the access-denied
   * localizedString.
   */
  private val valueOnlyFields:
      List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "value",
          type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError()
      ).
          build())

  /**
   * Fields of NGPAccessDeniedError: a non-null action, plus an optional localizedString whose
   * value comes from valueOnlyFields.
   */
  private val accessDeniedFields:
      List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "action",
          type =
          handleExclusiveSession.JSONException.NoConnectionError().notNull()
      ).
      build(),
      CompiledField.Builder(
          name = "localizedString",
          type =
          reInit.ParseError.NetworkError()
      ).
      selections(valueOnlyFields).
      build())

  /**
   * Outer shape of the ngpCheckAccess result: __typename decides whether the NGPAccess or the
   * NGPAccessDeniedError fragment applies.
   */
  private val accessRootFields:
      List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent.JSONException.AuthFailureError().notNull()
      ).
      build(),
      CompiledFragment.Builder(
          typeCondition = "NGPAccess",
          possibleTypes = listOf("NGPAccess")
      ).
      selections(accessFields).
      build(),
      CompiledFragment.Builder(
          typeCondition = "NGPAccessDeniedError",
          possibleTypes = listOf("NGPAccessDeniedError")
      ).
      selections(accessDeniedFields).
      build())

  /**
   * The ngpPlayToken argument reads the variable ngpToken, not a variable of its own name, so
   * renaming either side changes what is sent. gamerAccessToken maps one to one. The field type
   * has no notNull().
   */
  private val checkAccessFields:
      List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpCheckAccess",
          type = `$values`.NetworkError.ParseError()
      ).
      arguments(listOf(
          CompiledArgument(
              name = "gamerAccessToken",
              value = CompiledVariable("gamerAccessToken")
          ),
          CompiledArgument(
              name = "ngpPlayToken",
              value = CompiledVariable("ngpToken")
          )
      )).
      selections(accessRootFields).
      build())

  /**
   * Returns the same list instance on every call, so all callers share it.
   */
  @JvmStatic
  fun NetworkError(): List<CompiledSelection> = checkAccessFields
}
