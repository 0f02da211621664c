/*
 * Writes the pushDeviceToken and appVersion fields of an addContext value, in that order, as
 * GraphQL operation variables. fromJson throws because the type is only sent, never parsed.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of NgpRegisterPushConsent ($pushDeviceToken, $appVersion);
 * it never reads them back.
 */
object dumpSession : Adapter<com.netflix.nfgsdk.internal.graphql.data.addContext> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.addContext {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.addContext) {
    writer.name("pushDeviceToken")
    // Both fields go through the non-null StringAdapter, so each key is always written with a
    // string value. The enclosing object must already be open.
    StringAdapter.toJson(writer, customScalarAdapters, value.pushDeviceToken)
    writer.name("appVersion")
    StringAdapter.toJson(writer, customScalarAdapters, value.appVersion)
  }
}
