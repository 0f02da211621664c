package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Apollo adapters for the ServerError fragment and its two type-specific parts. Each adapter reads
 * and writes fields inside a JSON object the caller has already opened.
 */
object FragmentAdapters {

    /**
     * Reads and writes the fields selected for NGPAchievement_Unlocked: unlockedAt is required and
     * markedReadAt is nullable, matching AchievementStatus.
     */
    object ParseErrorAdapter : Adapter<ServerError.ParseError> {

        private val fieldNames = listOf("unlockedAt", "markedReadAt")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ServerError.ParseError = readParseError(reader, customScalarAdapters)

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ServerError.ParseError,
        ) = writeParseError(writer, customScalarAdapters, value)

        fun readParseError(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ServerError.ParseError {
            var unlockedAt: Any? = null
            var markedReadAt: Any? = null
            // Fields may arrive in any order. The loop ends when selectName returns something
            // other than an index into fieldNames.
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                    1 -> markedReadAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // If unlockedAt never arrived, !! throws NullPointerException. A missing markedReadAt
            // just stays null.
            return ServerError.ParseError(
                unlockedAt!!,
                markedReadAt,
            )
        }

        /**
         * Writes names only, with no beginObject or endObject, so the output merges into the
         * parent object the caller is writing.
         */
        fun writeParseError(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ServerError.ParseError,
        ) {
            writer.name("unlockedAt")
            AnyAdapter.toJson(writer, customScalarAdapters, value.ParseError())
            writer.name("markedReadAt")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
        }
    }

    /**
     * Reads and writes the single required isHidden field selected for NGPAchievement_Locked.
     */
    object AuthFailureErrorAdapter : Adapter<ServerError.AuthFailureError> {

        private val isHiddenNames = listOf("isHidden")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ServerError.AuthFailureError = readAuthFailureError(reader, customScalarAdapters)

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ServerError.AuthFailureError,
        ) = writeAuthFailureError(writer, customScalarAdapters, value)

        fun readAuthFailureError(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ServerError.AuthFailureError {
            var isHidden: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(isHiddenNames)) {
                    0 -> isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // If isHidden is absent, !! throws NullPointerException rather than defaulting to
            // false.
            return ServerError.AuthFailureError(
                isHidden!!,
            )
        }

        fun writeAuthFailureError(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ServerError.AuthFailureError,
        ) {
            writer.name("isHidden")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.JSONException())
        }
    }

    /**
     * Top-level adapter. __typename decides which type-specific parts are read, and the same JSON
     * object is read more than once.
     */
    object ServerErrorAdapter : Adapter<ServerError> {

        private val typenameNames = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ServerError = readServerError(reader, customScalarAdapters)

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ServerError,
        ) = writeServerError(writer, customScalarAdapters, value)

        fun readServerError(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): ServerError {
            var typename: String? = null
            loop@ while (true) {
                when (reader.selectName(typenameNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Without __typename no branch can be chosen, so this throws IllegalStateException
            // instead of returning a partial value.
            checkNotNull(typename) { "__typename was not found" }

            // Re-read the same object for each type-specific fragment that matches the typename
            reader.rewind()
            // The reader must support rewind, since every branch starts from the top of the same
            // object. For example, typename "NGPAchievement_Locked" leaves parseError null and
            // reads only isHidden.
            var parseError: ServerError.ParseError? = null
            if (possibleTypes("NGPAchievement_Unlocked").evaluate(customScalarAdapters.variables(), typename)) {
                parseError = ParseErrorAdapter.readParseError(reader, customScalarAdapters)
            }
            // This rewind is needed because the previous branch may have consumed the object.
            reader.rewind()
            var authFailureError: ServerError.AuthFailureError? = null
            if (possibleTypes("NGPAchievement_Locked").evaluate(customScalarAdapters.variables(), typename)) {
                authFailureError = AuthFailureErrorAdapter.readAuthFailureError(reader, customScalarAdapters)
            }
            return ServerError(
                typename,
                parseError,
                authFailureError,
            )
        }

        /**
         * Only the non-null parts are written. A locked status produces __typename plus isHidden,
         * the same shape readServerError accepts.
         */
        fun writeServerError(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: ServerError,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
            value.ParseError()?.let {
                ParseErrorAdapter.writeParseError(writer, customScalarAdapters, it)
            }
            value.AuthFailureError()?.let {
                AuthFailureErrorAdapter.writeAuthFailureError(writer, customScalarAdapters, it)
            }
        }
    }
}
