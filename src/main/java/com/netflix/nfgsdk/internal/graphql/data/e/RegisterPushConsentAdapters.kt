/*
 * Converts the JSON of a registerPushConsent response to and from typed objects. DataAdapter reads
 * the root field and passes it to RegisterPushConsentAdapter. That adapter reads the infos list,
 * and each item goes through InfoAdapter to read its success flag. None of these adapters rewind
 * the reader, so their obj() wrappers are not buffered.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.addContext.AuthFailureError as RegisterPushConsent
import com.netflix.nfgsdk.internal.graphql.data.addContext.NetworkError as Data
import com.netflix.nfgsdk.internal.graphql.data.addContext.ParseError as Info

class RegisterPushConsentAdapters {
  object DataAdapter : Adapter<Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "registerPushConsent"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Data {
      var registerPushConsent: RegisterPushConsent? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // registerPushConsent is required, so if it never appears the !! at the return throws
          // NullPointerException.
          0 -> registerPushConsent = RegisterPushConsentAdapter.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Data(
        registerPushConsent!!
      ) 
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Data,
    ) {
      writer.name("registerPushConsent")
      RegisterPushConsentAdapter.obj().toJson(writer, customScalarAdapters,
          value.JSONException())
    }
  }

  object InfoAdapter : Adapter<Info> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Info {
      // An absent field and a JSON null both leave success as null, because NullableBooleanAdapter
      // accepts null.
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Info(
        success
      ) 
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Info,
    ) {
      writer.name("success")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.JSONException())
    }
  }

  object RegisterPushConsentAdapter : Adapter<RegisterPushConsent> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "infos"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisterPushConsent {
      var infos: List<Info?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrapper order matters: obj() reads each item as an object, the inner nullable() allows
          // null items, list() reads the JSON array, and the outer nullable() allows the whole
          // list to be null. Example: [{"success":true},null] gives a two-item list whose second
          // item is null.
          0 -> infos = InfoAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RegisterPushConsent(
        infos
      ) 
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RegisterPushConsent,
    ) {
      writer.name("infos")
      // Uses the same wrapper chain as reading, so null items and a null list are written back as
      // JSON null.
      InfoAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.NoConnectionError())
    }
  }
}
