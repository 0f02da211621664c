/*
 * Converts three nested response shapes between JSON and Kotlin models. A JSONException holds a
 * list of AuthFailureError entries, and each entry holds a string slotClientId and one
 * NoConnectionError object carrying a string id. Reading goes from JSONExceptionAdapter into
 * AuthFailureErrorAdapter and then into NoConnectionErrorAdapter, and writing follows the same
 * path. The obj() and list() wrappers supply the surrounding JSON object and array tokens, so the
 * private read and write helpers handle only field names and values. Every field is required, so a
 * missing one makes the read throw instead of returning a partial model.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

class dumpEvent {
    object AuthFailureErrorAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.Logger.AuthFailureError> {
        /**
         * The position of each name in this list is the branch number selectName returns in
         * readAuthFailureError, so reordering the list means renumbering the when branches.
         */
        private val names = listOf("slotClientId", "currentSnapshot")

        override fun fromJson(
            reader: JsonReader,
            adapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.Logger.AuthFailureError =
            reader.readAuthFailureError(adapters)

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.Logger.AuthFailureError,
        ) = writer.writeAuthFailureError(adapters, value)

        private fun JsonReader.readAuthFailureError(customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.Logger.AuthFailureError {
            var _slotClientId: String? = null
            var _currentSnapshot: com.netflix.nfgsdk.internal.graphql.data.Logger.NoConnectionError? = null

            // Collects fields in whatever order the reader yields them, and stops once selectName
            // returns something other than a listed index.
            while (true) {
                when (selectName(names)) {
                    0 -> _slotClientId = StringAdapter.fromJson(this, customScalarAdapters)
                    // obj() wraps the nested adapter with the object's begin and end tokens,
                    // because readNoConnectionError only reads the fields inside the object.
                    1 -> _currentSnapshot = NoConnectionErrorAdapter.obj().fromJson(this, customScalarAdapters)
                    else -> break
                }
            }

            // Both fields are required: if either key was absent, its variable is still null and
            // !! throws NullPointerException.
            return com.netflix.nfgsdk.internal.graphql.data.Logger.AuthFailureError(
                _slotClientId!!,
                _currentSnapshot!!
            )
        }

        /**
         * Writes name and value pairs only, so the caller must already have opened the enclosing
         * object, as the obj() wrapper does.
         */
        private fun JsonWriter.writeAuthFailureError(customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.Logger.AuthFailureError) {
            name("slotClientId")
            StringAdapter.toJson(this, customScalarAdapters, value.slotClientId)

            name("currentSnapshot")
            NoConnectionErrorAdapter.obj().toJson(this, customScalarAdapters, value.currentSnapshot)
        }
    }

    object JSONExceptionAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.Logger.JSONException> {
        private val names = listOf("ngpProgress_slots")

        override fun fromJson(
            reader: JsonReader,
            adapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.Logger.JSONException =
            reader.readJSONException(adapters)

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.Logger.JSONException,
        ) = writer.writeJSONException(adapters, value)

        private fun JsonReader.readJSONException(customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.Logger.JSONException {
            var _ngpProgressSlots: List<com.netflix.nfgsdk.internal.graphql.data.Logger.AuthFailureError>? =
                null

            while (true) {
                when (selectName(names)) {
                    // list() reads a JSON array and obj() reads each element as an object, so
                    // [{"slotClientId":"a","currentSnapshot":{"id":"b"}}] becomes a one-element
                    // list.
                    0 -> _ngpProgressSlots =
                        AuthFailureErrorAdapter.obj().list().fromJson(
                            this,
                            customScalarAdapters
                        )
                    else -> break
                }
            }

            // A missing ngpProgress_slots key throws at !!, while an empty array yields an empty
            // list.
            return com.netflix.nfgsdk.internal.graphql.data.Logger.JSONException(
                _ngpProgressSlots!!
            )
        }

        private fun JsonWriter.writeJSONException(customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.Logger.JSONException) {
            name("ngpProgress_slots")
            AuthFailureErrorAdapter.obj().list().toJson(this, customScalarAdapters, value.ngpProgress_slots)
        }
    }

    object NoConnectionErrorAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.Logger.NoConnectionError> {
        private val names = listOf("id")

        override fun fromJson(
            reader: JsonReader,
            adapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.Logger.NoConnectionError =
            reader.readNoConnectionError(adapters)

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.Logger.NoConnectionError,
        ) = writer.writeNoConnectionError(adapters, value)

        private fun JsonReader.readNoConnectionError(customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.Logger.NoConnectionError {
            var _id: String? = null

            while (true) {
                when (selectName(names)) {
                    0 -> _id = StringAdapter.fromJson(this, customScalarAdapters)
                    else -> break
                }
            }

            // The id key is required and throws at !! when absent.
            return com.netflix.nfgsdk.internal.graphql.data.Logger.NoConnectionError(
                _id!!
            )
        }

        private fun JsonWriter.writeNoConnectionError(customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.Logger.NoConnectionError) {
            name("id")
            StringAdapter.toJson(this, customScalarAdapters, value.id)
        }
    }
}
