/*
 * Converts a nested GraphQL response between Apollo's JsonReader/JsonWriter and the
 * logPriorityEvent data classes, one stateless adapter object per class. NetworkErrorAdapter reads
 * the ngpProfileSwitch field and passes it to valueOfAdapter. valueOfAdapter reads __typename,
 * rewinds, and parses the same object again with valuesAdapter for the success type or
 * ResourceLocationTypeAdapter for the failure type. Those adapters hand their nested fields to the
 * leaf adapters for token, id/loggingId, id and value. In every fromJson, a loop collects fields
 * until selectName gives an index with no branch, and required fields are then forced with !!.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.b.ContextType
import com.netflix.nfgsdk.internal.graphql.data.b.d.ContextTypeAdapter
import com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.JSONException
import com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.ParseError
import com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.ResourceLocationType
import com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.ServerError
import com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.valueOf
import com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent.values

/**
 * Has no members of its own and only groups the adapter objects, which callers reach as nested
 * objects.
 */
class addPendingContexts {

    object ParseErrorAdapter : Adapter<ParseError> {
        /**
         * selectName returns a position in this list, so each when branch index must match the
         * order of the names here.
         */
        private val NAMES = listOf("id")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError {
            var id: String? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The !! throws NullPointerException when the object had no id, because ParseError
            // requires it.
            return ParseError(id = id!!)
        }

            override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ParseError,
        ) {
            // Writes only the field name and value; the enclosing object is opened and closed by
            // the obj() wrapper that callers put around this adapter.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    object ResourceLocationTypeAdapter : Adapter<ResourceLocationType> {
        private val NAMES = listOf("reason", "localizedString")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResourceLocationType {
            var reason: ContextType? = null
            var localizedString: JSONException? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    // reason is required, while localizedString goes through obj().nullable(), so
                    // a JSON null leaves it null instead of failing.
                    0 -> reason = ContextTypeAdapter.fromJson(reader, customScalarAdapters)
                    1 -> localizedString =
                        JSONExceptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing reason throws here, but a missing localizedString is allowed and stays
            // null.
            return ResourceLocationType(
                reason = reason!!,
                localizedString = localizedString
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ResourceLocationType,
        ) {
            writer.name("reason")
            ContextTypeAdapter.toJson(writer, customScalarAdapters, value.reason)
            writer.name("localizedString")
            JSONExceptionAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                value.localizedString
            )
        }
    }

    object JSONExceptionAdapter : Adapter<JSONException> {
        private val NAMES = listOf("value")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JSONException {
            var value: String? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    // NullableStringAdapter accepts an explicit JSON null, and an absent key also
                    // leaves value null, so both inputs give JSONException(value = null).
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return JSONException(
                value = value
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: JSONException,
        ) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    object NetworkErrorAdapter : Adapter<NetworkError> {
        private val NAMES = listOf("ngpProfileSwitch")

            override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): NetworkError {
            var ngpProfileSwitch: valueOf? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    // obj(true) buffers the whole object, which valueOfAdapter.fromJson needs
                    // because it rewinds the reader and reads the object more than once.
                    0 -> ngpProfileSwitch = valueOfAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the key is absent or null, the result is NetworkError(ngpProfileSwitch = null).
            return NetworkError(
                ngpProfileSwitch = ngpProfileSwitch
            )
        }

            override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: NetworkError,
        ) {
            writer.name("ngpProfileSwitch")
            valueOfAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
                value.ngpProfileSwitch
            )
        }
    }

    object valuesAdapter : Adapter<values> {
        /**
         * Index 0 is accessToken, 1 is ngpProfile and 2 is ngpAuthenticatedUser, matching the when
         * branches below.
         */
        private val NAMES = listOf("accessToken", "ngpProfile", "ngpAuthenticatedUser")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): values {
            var accessToken: AuthFailureError? = null
            var ngpProfile: ServerError? = null
            var ngpAuthenticatedUser: ParseError? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> accessToken = AuthFailureErrorAdapter.obj().fromJson(reader, customScalarAdapters)
                    1 -> ngpProfile = ServerErrorAdapter.obj().fromJson(reader, customScalarAdapters)
                    2 -> ngpAuthenticatedUser = ParseErrorAdapter.obj().nullable().fromJson(reader,
                        customScalarAdapters)
                    else -> break
                }
            }
            // accessToken and ngpProfile are required and throw here if absent; only
            // ngpAuthenticatedUser may be missing.
            return values(
                accessToken = accessToken!!,
                ngpProfile = ngpProfile!!,
                ngpAuthenticatedUser = ngpAuthenticatedUser
            )
        }

            override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: values,
        ) {
            writer.name("accessToken")
            AuthFailureErrorAdapter.obj().toJson(writer, customScalarAdapters,
                value.accessToken
            )
            writer.name("ngpProfile")
            ServerErrorAdapter.obj().toJson(writer, customScalarAdapters,
                value.ngpProfile
            )
            // A null ngpAuthenticatedUser is written as an explicit JSON null, not left out.
            writer.name("ngpAuthenticatedUser")
            ParseErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                value.ngpAuthenticatedUser
            )
        }
    }

    object ServerErrorAdapter : Adapter<ServerError> {
        private val NAMES = listOf("id", "loggingId")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError {
            var id: String? = null
            var loggingId: String? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> loggingId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both id and loggingId must have been present, or the !! throws.
            return ServerError(
                id = id!!,
                loggingId = loggingId!!
            )
        }

            override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ServerError,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("loggingId")
            StringAdapter.toJson(writer, customScalarAdapters, value.loggingId)
        }
    }

    object AuthFailureErrorAdapter : Adapter<AuthFailureError> {
        private val NAMES = listOf("token")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError {
            var token: String? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AuthFailureError(
                token = token!!
            )
        }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError) {
            writer.name("token")
            StringAdapter.toJson(writer, customScalarAdapters, value.token)
        }
    }

    object valueOfAdapter : Adapter<valueOf> {
        private val NAMES = listOf("__typename")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): valueOf {
            // The first pass only looks for __typename, which decides which concrete-type parsers
            // run on the later passes.
            var __typename: String? = null
            while (true) {
                when (reader.selectName(NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            val __typenameLocal = __typename
            // Throws IllegalStateException when the object has no __typename, before any rewind.
            checkNotNull(__typenameLocal) { "__typename was not found" }
            // The object is read again from the start for each possible concrete type
            reader.rewind()
            // For example, with __typename "NGPProfileSwitchSuccess" only this branch runs, so the
            // result has a success value and a null failure.
            var success: values? = null
            if (possibleTypes("NGPProfileSwitchSuccess").evaluate(customScalarAdapters.variables(), __typenameLocal)) {
                success = valuesAdapter.fromJson(reader, customScalarAdapters)
            }
            // This rewind is needed because the success parse may have consumed the object, and
            // the failure parse must also start from its beginning.
            reader.rewind()
            var failure: ResourceLocationType? = null
            if (possibleTypes("NGPProfileSwitchFailure").evaluate(customScalarAdapters.variables(), __typenameLocal)) {
                failure = ResourceLocationTypeAdapter.fromJson(reader, customScalarAdapters)
            }

            // When __typename matches neither possible type, both fields are null and only the
            // type name is kept.
            return valueOf(
                __typename = __typenameLocal,
                onNGPProfileSwitchSuccess = success,
                onNGPProfileSwitchFailure = failure
            )
        }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: valueOf) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fields of the chosen type are written inline into the same object after
            // __typename, not nested under their own key.
            if (value.onNGPProfileSwitchSuccess != null) {
                valuesAdapter.toJson(writer, customScalarAdapters, value.onNGPProfileSwitchSuccess)
            }
            if (value.onNGPProfileSwitchFailure != null) {
                ResourceLocationTypeAdapter.toJson(writer, customScalarAdapters, value.onNGPProfileSwitchFailure)
            }
        }
    }
}
