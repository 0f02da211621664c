/*
 * Writes the ProfileSwitch variables into the JSON object the caller opened. There is no read
 * path.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent

/**
 * Writes the variables of ProfileSwitch ($profileGuid, $profileAccessPin);
 * it never reads them back.
 */
object ProfileSwitchVariablesAdapter : Adapter<logPriorityEvent> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): logPriorityEvent {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: logPriorityEvent) {
    writer.name("profileGuid")
    // profileGuid goes through the non-null StringAdapter, so every request carries a string here.
    StringAdapter.toJson(writer, customScalarAdapters, value.profileGuid)
    writer.name("profileAccessPin")
    // A null PIN is still written as "profileAccessPin":null rather than left out, so the key
    // appears in every request.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileAccessPin)
  }
}
