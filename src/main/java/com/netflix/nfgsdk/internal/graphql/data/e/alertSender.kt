/*
 * Writes a removeContext input value as the fields ssoToken, avatarDimension and locale, in that
 * order; reading one back is not supported.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.b.d.TimeoutError
import com.netflix.nfgsdk.internal.graphql.data.removeContext

object alertSender : Adapter<removeContext> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): removeContext {
        // Always throws IllegalStateException, because this type is only sent as input and never
        // read from a response.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: removeContext) {
        writer.name("ssoToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
        writer.name("avatarDimension")
        // avatarDimension is written by the TimeoutError adapter, while a null locale is written
        // as an explicit JSON null.
        TimeoutError.toJson(writer, customScalarAdapters, value.avatarDimension)
        writer.name("locale")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
    }
}
