/*
 * Three adapters map a nested response tree. ParseError holds ngpSdkConfig as an AuthFailureError,
 * which holds a nullable androidSdkConfig (a NetworkError) and a nullable flag. NetworkError holds
 * three nullable booleans and a nullable list of nullable strings. Each fromJson loops on
 * selectName, stores matched fields in locals and then calls the constructor. Each toJson writes
 * every key in names order, nulls included. Nested objects pass through obj(), which opens the
 * inner JSON object, delegates to the inner adapter and closes it again.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext.ParseError

class RemoveExclusiveContextAdapters {
  public object ParseErrorAdapter : Adapter<ParseError> {
    private val names: List<String> = listOf("ngpSdkConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ParseError {
      // ngpSdkConfig is the only required field in this tree. It stays null until its key is read,
      // and the !! below throws if it never appears.
      var ngpSdkConfig: AuthFailureError? = null
      while(true) {
        when (reader.selectName(names)) {
          // obj() wraps AuthFailureErrorAdapter so that the nested braces are consumed around its
          // field loop.
          0 -> ngpSdkConfig =
              AuthFailureErrorAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ParseError(
        ngpSdkConfig!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ParseError,
    ) {
      writer.name("ngpSdkConfig")
      AuthFailureErrorAdapter.obj().toJson(writer, customScalarAdapters,
          value.JSONException())

    }
  }

  public object AuthFailureErrorAdapter : Adapter<AuthFailureError> {
    private val names: List<String> = listOf("androidSdkConfig", "isRemoteDebugLoggerEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AuthFailureError {
      // Both fields are optional. A missing key and an explicit JSON null both leave them null.
      var androidSdkConfig: NetworkError? = null
      var isRemoteDebugLoggerEnabled: Boolean? = null
      while(true) {
        when (reader.selectName(names)) {
          // nullable() checks for a JSON null before obj() tries to open an object, so
          // "androidSdkConfig": null becomes null instead of failing.
          0 -> androidSdkConfig =
              NetworkErrorAdapter.obj().nullable().fromJson(reader,
                  customScalarAdapters)
          1 -> isRemoteDebugLoggerEnabled =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AuthFailureError(
        androidSdkConfig,
        isRemoteDebugLoggerEnabled
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AuthFailureError,
    ) {
      // Keys are written unconditionally, so a null androidSdkConfig produces "androidSdkConfig":
      // null rather than an omitted key.
      writer.name("androidSdkConfig")
      NetworkErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.AuthFailureError())

      writer.name("isRemoteDebugLoggerEnabled")
      // The accessor NetworkError() supplies the isRemoteDebugLoggerEnabled flag, and
      // AuthFailureError() supplies androidSdkConfig above. These accessor-to-key pairings must
      // stay aligned with the constructor arguments in fromJson.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.NetworkError())

    }
  }

  public object NetworkErrorAdapter : Adapter<NetworkError> {
    /**
     * Each position in this list is the index selectName returns, and it must match the when
     * branches below. Reordering the list without reordering the branches would store values in
     * the wrong fields.
     */
    private val names: List<String> = listOf("isDeviceIdTokenDisabled", "isSharedLogoutDisabled",
        "isSsoDisabled", "ssoRevokedAppPackages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NetworkError {
      var isDeviceIdTokenDisabled: Boolean? = null
      var isSharedLogoutDisabled: Boolean? = null
      var isSsoDisabled: Boolean? = null
      var ssoRevokedAppPackages: List<String?>? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> isDeviceIdTokenDisabled =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> isSharedLogoutDisabled =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> isSsoDisabled =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // list().nullable() accepts a missing array as null and keeps null entries, so ["a",
          // null] becomes listOf("a", null).
          3 -> ssoRevokedAppPackages =
              NullableStringAdapter.list().nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      return NetworkError(
        isDeviceIdTokenDisabled,
        isSharedLogoutDisabled,
        isSsoDisabled,
        ssoRevokedAppPackages
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NetworkError,
    ) {
      // The accessors map as follows: ParseError() to isDeviceIdTokenDisabled, NoConnectionError()
      // to isSharedLogoutDisabled, NetworkError() to isSsoDisabled and JSONException() to
      // ssoRevokedAppPackages. All four keys are always written, even when null.
      writer.name("isDeviceIdTokenDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.ParseError())

      writer.name("isSharedLogoutDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.NoConnectionError())

      writer.name("isSsoDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.NetworkError())

      writer.name("ssoRevokedAppPackages")
      NullableStringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.JSONException())

    }
  }
}
