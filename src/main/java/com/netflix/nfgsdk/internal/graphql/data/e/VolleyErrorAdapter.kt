/*
 * Serializes a VolleyError as GraphQL input, writing credentials, recaptchaResult and
 * avatarDimension as fields of an object the caller has opened; reading is refused because the
 * type serves only as input.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.VolleyError
import com.netflix.nfgsdk.internal.graphql.data.b.d.AuthFailureErrorAdapter
import com.netflix.nfgsdk.internal.graphql.data.b.d.RemoveExclusiveContextAdapter
import com.netflix.nfgsdk.internal.graphql.data.b.d.TimeoutError

object VolleyErrorAdapter : Adapter<VolleyError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VolleyError {
        // Any attempt to parse this type from a response fails immediately with this exception.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VolleyError) {
        val credentials = RemoveExclusiveContextAdapter
        writer.name("credentials")
        credentials.obj(false).toJson(writer, customScalarAdapters, value.NetworkError())
        writer.name("recaptchaResult")
        // nullable() lets a null recaptchaResult be written as JSON null instead of reaching the
        // object adapter.
        AuthFailureErrorAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.ParseError())
        val avatarDimension = TimeoutError
        writer.name("avatarDimension")
        // Called directly, without the obj() wrapper used for the other two fields.
        avatarDimension.toJson(writer, customScalarAdapters, value.NoConnectionError())
    }
}
