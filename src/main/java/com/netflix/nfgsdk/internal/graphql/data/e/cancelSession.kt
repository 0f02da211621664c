/*
 * Reads and writes the NgpRenewSSOToken response. ParseError reads the renewSSOToken field and
 * hands its object to OutcomeAdapter, which scans once for __typename, rewinds, and then reads the
 * fields of whichever branch, SSOTokenRenewed or SSOTokenNotRenewed, that type name matches. The
 * rewinds rely on the buffering that obj(true) in ParseError adds.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.b.d.CompactConsolidatedLoggingEnvelopeAdapter
import com.netflix.nfgsdk.internal.graphql.data.init

/**
 * Adapters of the NgpRenewSSOToken response: a renewed token, or the reason it was not renewed.
 */
class cancelSession {
  object ParseError : Adapter<init.Data> {
    private val RESPONSE_NAMES = listOf("renewSSOToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): init.Data {
      var renewSSOToken: init.RenewSSOToken? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so OutcomeAdapter can rewind it, and nullable() turns a
          // JSON null into a null renewSSOToken.
          0 -> renewSSOToken = OutcomeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // renewSSOToken stays null both when the field is null and when it is absent from the
      // object.
      return init.Data(renewSSOToken)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: init.Data) {
      writer.name("renewSSOToken")
      OutcomeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.renewSSOToken)
    }
  }

  object OutcomeAdapter : Adapter<init.RenewSSOToken> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): init.RenewSSOToken {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(listOf("__typename"))) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The branch choice below depends on __typename, so an object without it fails here with
      // IllegalStateException.
      check(__typename != null) { "__typename was not found" }

      reader.rewind()
      var renewed: init.OnSSOTokenRenewed? = null
      // This branch matches only when __typename equals SSOTokenRenewed. For example, with
      // SSOTokenNotRenewed it is skipped and renewed stays null.
      if (possibleTypes("SSOTokenRenewed").evaluate(customScalarAdapters.variables(), __typename)) {
        var ssoToken: String? = null
        while (true) {
          when (reader.selectName(listOf("ssoToken"))) {
            0 -> ssoToken = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // ssoToken is required in this branch, so a renewed object without it throws
        // NullPointerException.
        renewed = init.OnSSOTokenRenewed(ssoToken!!)
      }
      reader.rewind()
      var notRenewed: init.OnSSOTokenNotRenewed? = null
      if (possibleTypes("SSOTokenNotRenewed").evaluate(customScalarAdapters.variables(), __typename)) {
        var reason: com.netflix.nfgsdk.internal.graphql.data.b.CompactConsolidatedLoggingEnvelope? = null
        while (true) {
          when (reader.selectName(listOf("reason"))) {
            0 -> reason = CompactConsolidatedLoggingEnvelopeAdapter.nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        notRenewed = init.OnSSOTokenNotRenewed(reason)
      }
      // A __typename that matches neither branch yields a value whose two branch fields are both
      // null.
      return init.RenewSSOToken(__typename, renewed, notRenewed)
    }

    /**
     * There is no beginObject here, because the obj wrapper at the call site opens and closes the
     * object. Only the fields of non-null branches are written.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: init.RenewSSOToken) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onSSOTokenRenewed?.let {
        writer.name("ssoToken")
        StringAdapter.toJson(writer, customScalarAdapters, it.ssoToken)
      }
      value.onSSOTokenNotRenewed?.let {
        writer.name("reason")
        CompactConsolidatedLoggingEnvelopeAdapter.nullable().toJson(writer, customScalarAdapters, it.reason)
      }
    }
  }
}
