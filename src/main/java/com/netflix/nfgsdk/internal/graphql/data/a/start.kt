/*
 * Compiles the selection for registerPushConsent. It sends one nested input object built from
 * operation variables and a fixed literal, and reads back a list of infos, each carrying a success
 * flag. The lists nest leaf first through selections(), and NoConnectionError() returns the
 * outermost one.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.AddedMultipleContexs
import com.netflix.nfgsdk.internal.graphql.data.b.GameSdkVersion

object start {
  /**
   * success has no notNull(), so each info entry may report it as null.
   */
  private val successFields:
      List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "success",
          type = com.netflix.nfgsdk.internal.graphql.data.b.eventAdded.NetworkError.AuthFailureError()
      ).
      build())

  /**
   * infos is wrapped with list() but not notNull(), so the whole list may be absent as well as
   * empty.
   */
  private val infosFields:
      List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "infos",
          type =
          AddedMultipleContexs.ParseError.ParseError().list()
      ).
      selections(successFields).
      build())

  /**
   * The root field is non-null. Its register argument is one literal map: pushDeviceInfo takes
   * deviceToken from the variable pushDeviceToken and osType as the fixed value ANDROID. The
   * variable appVersion feeds both appVersion and uiVersion, so those two always carry the same
   * value.
   */
  private val registerPushConsentFields:
      List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "registerPushConsent",
          type = GameSdkVersion.JSONException.AuthFailureError().notNull()
      ).
      arguments(listOf(
          CompiledArgument(
              name = "register",
              value = mapOf(
                  "pushDeviceInfo" to mapOf(
                      "deviceToken" to CompiledVariable("pushDeviceToken"),
                      "osType" to "ANDROID",
                      "appVersion" to CompiledVariable("appVersion"),
                      "uiVersion" to CompiledVariable("appVersion")
                  )
              )
          )
      )).
      selections(infosFields).
      build())

  @JvmStatic
  fun NoConnectionError(): List<CompiledSelection> = registerPushConsentFields
}
