/*
 * Lays out the response shape of the ngpSdkConfig query as Apollo compiled selections. The feature
 * flags sit under androidSdkConfig. That object and isRemoteDebugLoggerEnabled sit under
 * ngpSdkConfig, which is the root and carries the params argument. Each list is declared before
 * the one that embeds it, and ParseError() returns the root.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.b.DeviceLocale
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.eventAdded
import com.netflix.nfgsdk.internal.graphql.data.b.snapshot

/** Selection set of the ngpSdkConfig query. */
public object logEvent {
  /**
   * Feature flags of androidSdkConfig. None is wrapped as non-null, so any of them may come back
   * null. ssoRevokedAppPackages is a list, and neither the list nor its elements are marked
   * non-null.
   */
  private val featureFlagSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isDeviceIdTokenDisabled", 
      type = eventAdded.NetworkError.AuthFailureError()
    ).build(),
    CompiledField.Builder(
      name = "isSharedLogoutDisabled", 
      type = eventAdded.NetworkError.AuthFailureError()
    ).build(),
    CompiledField.Builder(
      name = "isSsoDisabled", 
      type = eventAdded.NetworkError.AuthFailureError()
    ).build(),
    CompiledField.Builder(
      name = "ssoRevokedAppPackages", 
      type = CompiledListType(canSendEvent.JSONException.AuthFailureError())
    ).build()
  )

  /**
   * Fields of ngpSdkConfig: the androidSdkConfig object, which is itself nullable, and a sibling
   * flag that sits outside it.
   */
  private val androidSdkConfigSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "androidSdkConfig", 
      type = snapshot.ParseError.ParseError()
    ).selections(featureFlagSelections)
    .build(),
    CompiledField.Builder(
      name = "isRemoteDebugLoggerEnabled", 
      type = eventAdded.NetworkError.AuthFailureError()
    ).build()
  )

  /**
   * The whole params input is passed through from the params variable, with no literal parts
   * added.
   */
  public val ngpSdkConfigSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSdkConfig", 
      type = CompiledNotNullType(DeviceLocale.NetworkError.JSONException())
    ).arguments(listOf(
      CompiledArgument(
        name = "params", 
        value = CompiledVariable("params")
      )
    ))
    .selections(androidSdkConfigSelections)
    .build()
  )

  /**
   * Accessor for ngpSdkConfigSelections; returns that same list.
   */
  fun ParseError(): List<CompiledSelection> = ngpSdkConfigSelections
}
