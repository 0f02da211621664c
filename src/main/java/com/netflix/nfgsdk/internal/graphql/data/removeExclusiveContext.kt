/*
 * Describes a GraphQL query that fetches SDK configuration and takes one optional params variable.
 * Apollo calls serializeVariables to write params through snapshot, sends the document or its id,
 * and decodes the reply with adapter() into ParseError. ParseError nests AuthFailureError, which
 * in turn holds NetworkError for the Android settings. Each data class adds plain accessor
 * functions returning its properties, and compares and hashes field by field.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.logEvent
import com.netflix.nfgsdk.internal.graphql.data.b.Esn
import com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale
import com.netflix.nfgsdk.internal.graphql.data.e.RemoveExclusiveContextAdapters
import com.netflix.nfgsdk.internal.graphql.data.e.snapshot
import java.io.IOException

/**
 * params is nullable because $params is declared without !, so the query can be sent with no
 * parameters.
 */
data class removeExclusiveContext(val params: Esn?) : Query<removeExclusiveContext.ParseError> {

  /**
   * Decodes the data object into ParseError through the generated adapter, which obj() wraps for
   * reading a JSON object.
   */
  override fun adapter(): Adapter<ParseError> = RemoveExclusiveContextAdapters.ParseErrorAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
  		name = "data",
  		type = GameTextLocale.NoConnectionError.JSONException()
  	)
  	.selections(logEvent.ParseError())
  	.build()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole query is passed to snapshot, which writes params as the variables JSON; an
    // IOException from the writer propagates to the caller.
    snapshot.toJson(writer, customScalarAdapters, this)
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is removeExclusiveContext) return false

    if(params != other.params) return false

    return true
  }

  /**
   * A null params hashes to 0, so all queries without params share one hash and are also equal by
   * equals.
   */
  override fun hashCode(): Int = params?.hashCode() ?: 0

  override fun toString(): String = "NgpSdkConfigQuery(params=$params)"

  companion object {
    const val OPERATION_ID: String =
        "af90e1c95da40ab26f00d42dcddae28769805ccea9bc0c0116f744c74685d488"

    /**
     * The selected fields map one to one onto AuthFailureError and NetworkError. Adding or
     * removing a field here needs the same change in those classes.
     */
    const val OPERATION_DOCUMENT: String = "query NgpSdkConfig(\$params: NGPSdkConfigParams) { ngpSdkConfig(params: \$params) { androidSdkConfig { isDeviceIdTokenDisabled isSharedLogoutDisabled isSsoDisabled ssoRevokedAppPackages } isRemoteDebugLoggerEnabled } }"

    const val OPERATION_NAME: String = "NgpSdkConfig"
  }

  /**
   * ngpSdkConfig is non-null, unlike every value inside it, and JSONException() returns it.
   */
  data class ParseError(val ngpSdkConfig: AuthFailureError) : Query.Data {
    fun JSONException() = ngpSdkConfig
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is ParseError) return false

      if(ngpSdkConfig != other.ngpSdkConfig) return false

      return true
    }

    override fun hashCode(): Int = ngpSdkConfig.hashCode()

    override fun toString(): String = "Data(ngpSdkConfig=$ngpSdkConfig)"
  }

  /**
   * Both properties are nullable, so a config can arrive with neither Android settings nor the
   * logger flag. AuthFailureError() and NetworkError() return the two properties in that order.
   */
  data class AuthFailureError(
    val androidSdkConfig: NetworkError?,
    val isRemoteDebugLoggerEnabled: Boolean?
  ) {
    fun AuthFailureError() = androidSdkConfig
    fun NetworkError() = isRemoteDebugLoggerEnabled
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is AuthFailureError) return false

      if(androidSdkConfig != other.androidSdkConfig) return false
      if(isRemoteDebugLoggerEnabled != other.isRemoteDebugLoggerEnabled) return false

      return true
    }

    override fun hashCode(): Int {
      // A null androidSdkConfig starts the hash at 0; with isRemoteDebugLoggerEnabled true
      // (Boolean true hashes to 1231), the result is 31 * 0 + 1231 = 1231.
      var result = androidSdkConfig?.hashCode() ?: 0
      result = 31 * result + (isRemoteDebugLoggerEnabled?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "NgpSdkConfig(androidSdkConfig=$androidSdkConfig, isRemoteDebugLoggerEnabled=$isRemoteDebugLoggerEnabled)"
  }

  /**
   * Android-specific settings: each flag is a nullable Boolean, and ssoRevokedAppPackages is a
   * nullable list whose entries may also be null.
   */
  data class NetworkError(
    val isDeviceIdTokenDisabled: Boolean?,
    val isSharedLogoutDisabled: Boolean?,
    val isSsoDisabled: Boolean?,
    val ssoRevokedAppPackages: List<String?>?
  ) {
    /**
     * ParseError, NoConnectionError, NetworkError and JSONException return the four properties in
     * declaration order.
     */
    fun ParseError() = isDeviceIdTokenDisabled
    fun NoConnectionError() = isSharedLogoutDisabled
    fun NetworkError() = isSsoDisabled
    fun JSONException() = ssoRevokedAppPackages
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is NetworkError) return false

      if(isDeviceIdTokenDisabled != other.isDeviceIdTokenDisabled) return false
      if(isSharedLogoutDisabled != other.isSharedLogoutDisabled) return false
      if(isSsoDisabled != other.isSsoDisabled) return false
      // Lists compare element by element in order, so the same packages listed in a different
      // order make two configs unequal.
      if(ssoRevokedAppPackages != other.ssoRevokedAppPackages) return false

      return true
    }

    override fun hashCode(): Int {
      var result = isDeviceIdTokenDisabled?.hashCode() ?: 0
      result = 31 * result + (isSharedLogoutDisabled?.hashCode() ?: 0)
      result = 31 * result + (isSsoDisabled?.hashCode() ?: 0)
      // The list's hash also depends on element order, which keeps it consistent with equals.
      result = 31 * result + (ssoRevokedAppPackages?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "AndroidSdkConfig(isDeviceIdTokenDisabled=$isDeviceIdTokenDisabled, isSharedLogoutDisabled=$isSharedLogoutDisabled, isSsoDisabled=$isSsoDisabled, ssoRevokedAppPackages=$ssoRevokedAppPackages)"
  }
}
