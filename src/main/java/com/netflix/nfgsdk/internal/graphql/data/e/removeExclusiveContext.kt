/*
 * Reads and writes the AuthFailureError class from the sendPriority package as a JSON object
 * holding one required createSSOToken string. Reading loops over the keys, and writing emits them
 * in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public class removeExclusiveContext {
    /**
     * The caller must wrap this adapter with obj(), because its methods handle only the keys
     * inside the object.
     */
    public object AuthFailureErrorAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.sendPriority.AuthFailureError> {
        private val responseNames = listOf("createSSOToken")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.sendPriority.AuthFailureError {
            return readAuthFailureError(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.sendPriority.AuthFailureError) {
            writeAuthFailureError(writer, adapters, value)
        }

        public fun readAuthFailureError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.sendPriority.AuthFailureError {
            var createSSOToken: String? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> createSSOToken = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response lacking createSSOToken throws NullPointerException here, so an empty
            // object {} cannot be read.
            return com.netflix.nfgsdk.internal.graphql.data.sendPriority.AuthFailureError(
                    createSSOToken = createSSOToken!!
            )
        }

        /**
         * Writes the token as a string every time and never omits the key.
         */
        public fun writeAuthFailureError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.sendPriority.AuthFailureError) {
            writer.name("createSSOToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.createSSOToken)
        }
    }
}
