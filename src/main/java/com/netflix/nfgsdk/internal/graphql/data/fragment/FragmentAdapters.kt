/*
 * Converts JSON read and written with Apollo Kotlin's JsonReader and JsonWriter to and from the
 * canSendEvent model tree, and the ServerError model under AchievementStatus. Each model type has
 * its own Adapter object. Each fromJson delegates to a build or read function that loops over
 * selectName against a fixed key list, fills local nullable slots and then builds the model. Each
 * toJson delegates to a write function that emits names and values without opening or closing an
 * object, so the parent's obj() wrapper supplies the braces. CanSendEventAdapter sits at the top
 * and reaches the other adapters through obj().nullable() or obj(true).nullable(). The polymorphic
 * adapters read __typename, then rewind the reader so each matching type condition can parse the
 * same object again.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Holds the JSON adapters for canSendEvent and its nested types.
 */
class FragmentAdapters {

    /**
     * Parses the object that ValueOfAdapter stores under "handle". It is reached through
     * obj().nullable(), so a JSON null handle becomes null before this code runs.
     */
    object NoConnectionErrorAdapter : Adapter<canSendEvent.NoConnectionError> {
        /**
         * selectName returns the position of the matched key in this list, so the order here must
         * match the branch numbers in buildNoConnectionError.
         */
        private val names = listOf("fullHandle")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent.NoConnectionError = buildNoConnectionError(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent.NoConnectionError) = writeNoConnectionError(writer, customScalarAdapters, value)

        /**
         * Reads keys until selectName returns something other than 0. If fullHandle is missing or
         * JSON null, the slot stays null and the model is still built with it, so this never fails
         * on a missing key.
         */
        fun buildNoConnectionError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent.NoConnectionError {
            var __fullHandle: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return canSendEvent.NoConnectionError(
                __fullHandle,
            )
        }

        /**
         * Writes only the name and value. The enclosing braces come from the obj() wrapper that
         * ValueOfAdapter puts around this adapter.
         */
        fun writeNoConnectionError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent.NoConnectionError) {
            writer.name("fullHandle")
            // The accessor may return null, and NullableStringAdapter writes that as a JSON null.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
        }
    }

    /**
     * Parses one optional reason string. JsonExceptionAdapter also calls buildAuthFailureError
     * directly on a rewound reader when __typename matches FeatureConfigurationUnavailable.
     */
    object AuthFailureErrorAdapter : Adapter<canSendEvent.AuthFailureError> {
        private val names = listOf("reason")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent.AuthFailureError = buildAuthFailureError(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent.AuthFailureError) = writeAuthFailureError(writer, customScalarAdapters, value)

        /**
         * Same single-key loop as the other adapters. A missing reason gives a model with a null
         * reason rather than an error.
         */
        fun buildAuthFailureError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent.AuthFailureError {
            var __reason: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return canSendEvent.AuthFailureError(__reason)
        }

        /**
         * When called from writeJsonException, this adds the reason into the object that already
         * holds __typename, so it must not open an object of its own.
         */
        fun writeAuthFailureError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent.AuthFailureError) {
            writer.name("reason")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
        }
    }

    /**
     * Same shape as AuthFailureErrorAdapter. RequestAdapter calls buildNetworkError when
     * __typename matches FeatureUnavailable.
     */
    object NetworkErrorAdapter : Adapter<canSendEvent.NetworkError> {
        private val names = listOf("reason")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent.NetworkError = buildNetworkError(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent.NetworkError) = writeNetworkError(writer, customScalarAdapters, value)

        fun buildNetworkError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent.NetworkError {
            var __reason: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return canSendEvent.NetworkError(
                __reason
            )
        }

        /**
         * writePublicIdentityConfiguration uses this to append reason to the object it is already
         * writing.
         */
        fun writeNetworkError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent.NetworkError) {
            writer.name("reason")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
        }
    }

    /**
     * Parses the avatar object of canSendEvent, which holds one optional url.
     */
    object ParseErrorAdapter : Adapter<canSendEvent.ParseError> {
        private val names = listOf("url")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent.ParseError = buildParseError(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent.ParseError) = writeParseError(writer, customScalarAdapters, value)

        /**
         * A missing or null url still yields a ParseError, with a null url.
         */
        fun buildParseError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent.ParseError {
            var __url: String? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> __url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return canSendEvent.ParseError(
                __url
            )
        }

        /**
         * Writes "url" with whatever the NetworkError() accessor returns, null included.
         */
        fun writeParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent.ParseError) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
        }
    }

    /**
     * Parses four handle settings. Only isHandleRequired is mandatory; the two Int bounds and the
     * pattern may be missing or null.
     */
    object ServerErrorAdapter : Adapter<canSendEvent.ServerError> {
        /**
         * List positions 0 to 3 are the branch numbers below, so reordering this list changes
         * which slot each key fills.
         */
        private val names = listOf("handleMinLength", "handleMaxLength", "handlePattern", "isHandleRequired")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent.ServerError = buildServerError(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent.ServerError) = writeServerError(writer, customScalarAdapters, value)

        fun buildServerError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent.ServerError {
            var __handleMinLength: Int? = null
            var __handleMaxLength: Int? = null
            var __handlePattern: String? = null
            var __isHandleRequired: Boolean? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __handleMinLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> __handleMaxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> __handlePattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Uses BooleanAdapter, not the nullable variant, so this key must carry an
                    // actual boolean.
                    3 -> __isHandleRequired = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If isHandleRequired never appeared, the !! throws NullPointerException and the whole
            // parse fails. For example, {"handleMinLength":3} fills the minimum with 3 but then
            // throws here.
            return canSendEvent.ServerError(
                __handleMinLength,
                __handleMaxLength,
                __handlePattern,
                __isHandleRequired!!
            )
        }

        /**
         * Writes the four keys in the same order as the names list. The last value goes through
         * BooleanAdapter, so it must be non-null.
         */
        fun writeServerError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent.ServerError) {
            writer.name("handleMinLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
            writer.name("handleMaxLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.JSONException())
            writer.name("handlePattern")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
            writer.name("isHandleRequired")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.ParseError())
        }
    }

    /**
     * Parses the polymorphic handleConfiguration object. Which parts get filled depends on its
     * __typename.
     */
    object JsonExceptionAdapter : Adapter<canSendEvent.JSONException> {
        private val names = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent.JSONException = buildJsonException(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent.JSONException) = writeJsonException(writer, customScalarAdapters, value)

        /**
         * Uses two passes. The first pass finds __typename; then, for each type condition that
         * matches, the reader is rewound and the matching adapter reads the same keys again.
         */
        fun buildJsonException(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent.JSONException {
            var __typename: String? = null
            // The first pass only collects __typename; every other key is left for the later
            // passes.
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // check throws IllegalStateException with this message when the object had no
            // __typename, so the type tests below never see null.
            check(__typename != null) { "__typename was not found" }

            // Returns to the first key so ServerErrorAdapter also sees keys that came before
            // __typename. This needs a rewindable reader, which ResourceLocationTypeAdapter
            // provides by wrapping this adapter in obj(true).
            reader.rewind()
            var handleConfiguration0: canSendEvent.ServerError? = null

            // For example, a typename of "UPIHandleConfiguration" fills handleConfiguration0 and
            // leaves featureConfigurationUnavailable0 null. A typename matching neither condition
            // leaves both null, and the model is still returned.
            if (possibleTypes("UPIHandleConfiguration").evaluate(customScalarAdapters.variables(), __typename)) {
                handleConfiguration0 = ServerErrorAdapter.buildServerError(reader, customScalarAdapters)
            }

            // Rewinds again because the previous pass may have moved the reader past the keys the
            // next condition needs.
            reader.rewind()
            var featureConfigurationUnavailable0: canSendEvent.AuthFailureError? = null

            if (possibleTypes("FeatureConfigurationUnavailable").evaluate(customScalarAdapters.variables(), __typename)) {
                featureConfigurationUnavailable0 = AuthFailureErrorAdapter.buildAuthFailureError(reader, customScalarAdapters)
            }

            return canSendEvent.JSONException(
                __typename,
                handleConfiguration0,
                featureConfigurationUnavailable0
            )
        }

        /**
         * Writes a flat object: __typename first, then the fields of each non-null part, all
         * inside the braces that the caller's obj(true) wrapper opens.
         */
        fun writeJsonException(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent.JSONException) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())

            // Each part that is present adds its own keys to the same object. If both accessors
            // returned non-null values, both sets of keys would be written one after the other.
            if (value.ParseError() != null) {
                ServerErrorAdapter.writeServerError(writer, customScalarAdapters, value.ParseError()!!)
            }

            if (value.NoConnectionError() != null) {
                AuthFailureErrorAdapter.writeAuthFailureError(writer, customScalarAdapters, value.NoConnectionError()!!)
            }
        }
    }

    /**
     * Parses the publicIdentityConfiguration object of canSendEvent. Like JsonExceptionAdapter, it
     * chooses its parts by __typename.
     */
    object RequestAdapter : Adapter<canSendEvent.Request> {
        private val names = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent.Request = buildPublicIdentityConfiguration(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent.Request) = writePublicIdentityConfiguration(writer, customScalarAdapters, value)

        /**
         * Uses the same two-pass pattern as buildJsonException: first find __typename, then rewind
         * once per type condition and let the matching adapter re-read the object.
         */
        fun buildPublicIdentityConfiguration(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent.Request {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename throws IllegalStateException before any part is parsed.
            check(__typename != null) { "__typename was not found" }

            // Relies on CanSendEventAdapter wrapping this adapter in obj(true), so the reader can
            // be rewound to the object's first key.
            reader.rewind()
            var asResourceLocationType: canSendEvent.ResourceLocationType? = null

            // For example, "UPIConfiguration" fills asResourceLocationType and
            // "FeatureUnavailable" fills asNetworkError. Any other typename yields a Request with
            // both parts null.
            if (possibleTypes("UPIConfiguration").evaluate(customScalarAdapters.variables(), __typename)) {
                asResourceLocationType = ResourceLocationTypeAdapter.buildResourceLocationType(reader, customScalarAdapters)
            }

            reader.rewind()
            var asNetworkError: canSendEvent.NetworkError? = null

            if (possibleTypes("FeatureUnavailable").evaluate(customScalarAdapters.variables(), __typename)) {
                asNetworkError = NetworkErrorAdapter.buildNetworkError(reader, customScalarAdapters)
            }

            return canSendEvent.Request(
                __typename,
                asResourceLocationType,
                asNetworkError
            )
        }

        /**
         * Writes __typename and then the fields of whichever parts are non-null, all into one flat
         * object.
         */
        fun writePublicIdentityConfiguration(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent.Request) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())

            if (value.NetworkError() != null) {
                ResourceLocationTypeAdapter.writeResourceLocationType(writer, customScalarAdapters, value.NetworkError()!!)
            }

            if (value.JSONException() != null) {
                NetworkErrorAdapter.writeNetworkError(writer, customScalarAdapters, value.JSONException()!!)
            }
        }
    }

    /**
     * Top-level adapter: it reads and writes the ten keys of canSendEvent and hands nested objects
     * to the other adapters.
     */
    object CanSendEventAdapter : Adapter<canSendEvent> {

        /**
         * The key positions 0 to 9 are the branch numbers in buildCanSendEvent and must stay in
         * step with it.
         */
        private val names = listOf("guid", "userId", "name", "isAccountOwner", "isKids", "isPinLocked", "primaryLanguage", "avatar", "publicIdentity", "publicIdentityConfiguration")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent = buildCanSendEvent(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent) = writeCanSendEvent(writer, customScalarAdapters, value)

        /**
         * Every slot starts as null and is filled only when its key appears, so keys may come in
         * any order and missing optional keys stay null.
         */
        fun buildCanSendEvent(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent {
            var __guid: String? = null
            var __userId: String? = null
            var __name: String? = null
            var __isAccountOwner: Boolean? = null
            var __isKids: Boolean? = null
            var __isPinLocked: Boolean? = null
            var __primaryLanguage: String? = null
            var __avatar: canSendEvent.ParseError? = null
            var __publicIdentity: canSendEvent.valueOf? = null
            var request: canSendEvent.Request? = null

            while (true) {
                when (reader.selectName(names)) {
                    // StringAdapter is not nullable, so guid, like userId, must hold a real string
                    // when present.
                    0 -> __guid = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> __userId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> __name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> __isAccountOwner = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> __isKids = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> __isPinLocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> __primaryLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() turns a JSON null into null without calling the inner adapter,
                    // and obj() wraps the inner read in beginObject and endObject.
                    7 -> __avatar = ParseErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    8 -> __publicIdentity = ValueOfAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the object so that RequestAdapter can rewind it; a plain
                    // obj() would not let the second pass see the same keys again.
                    9 -> request = RequestAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // guid and userId are required: if either key was absent, its !! throws
            // NullPointerException. Every other argument may be null.
            return canSendEvent(
                __guid!!,
                __userId!!,
                __name,
                __isAccountOwner,
                __isKids,
                __isPinLocked,
                __primaryLanguage,
                __avatar,
                __publicIdentity,
                request
            )
        }

        /**
         * Writes all ten keys in the names order every time. Null optional values come out as JSON
         * null instead of being left out.
         */
        fun writeCanSendEvent(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent) {
            writer.name("guid")
            StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
            writer.name("userId")
            StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
            writer.name("isAccountOwner")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
            writer.name("isKids")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
            writer.name("isPinLocked")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.valueOf())
            writer.name("primaryLanguage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.`Request$ResourceLocationType`())
            writer.name("avatar")
            ParseErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.values())
            writer.name("publicIdentity")
            ValueOfAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ServerError())
            writer.name("publicIdentityConfiguration")
            // Uses the same buffered wrapper as the read side so that both directions treat this
            // object the same way.
            RequestAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.Request())
        }
    }

    /**
     * Parses the publicIdentity object, which holds one nullable nested "handle" object.
     */
    object ValueOfAdapter : Adapter<canSendEvent.valueOf> {
        private val names = listOf("handle")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent.valueOf = buildValueOf(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent.valueOf) = writeValueOf(writer, customScalarAdapters, value)

        fun buildValueOf(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent.valueOf {
            var __handle: canSendEvent.NoConnectionError? = null

            while (true) {
                when (reader.selectName(names)) {
                    // A JSON null handle yields null, and an object is passed on to
                    // buildNoConnectionError inside beginObject and endObject.
                    0 -> __handle = NoConnectionErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return canSendEvent.valueOf(
                __handle
            )
        }

        /**
         * Writes "handle" followed by either null or a nested object built by
         * NoConnectionErrorAdapter.
         */
        fun writeValueOf(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent.valueOf) {
            writer.name("handle")
            NoConnectionErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.AuthFailureError())
        }
    }

    /**
     * Adapter for the "handleConfiguration" wrapper of the UPI configuration.
     */
    object ResourceLocationTypeAdapter : Adapter<canSendEvent.ResourceLocationType> {

        /**
         * Holds one key; its position 0 is the only branch in the read loop.
         */
        private val names = listOf("handleConfiguration")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent.ResourceLocationType =
            buildResourceLocationType(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent.ResourceLocationType) =
            writeResourceLocationType(writer, customScalarAdapters, value)

        /**
         * RequestAdapter calls this directly on the rewound reader when __typename matches
         * UPIConfiguration, so it reads from the object that RequestAdapter already opened.
         */
        fun buildResourceLocationType(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): canSendEvent.ResourceLocationType {
            var handleConfiguration: canSendEvent.JSONException? = null
            while(true) {
                when (reader.selectName(names)) {
                    // obj(true) buffers the nested object so that JsonExceptionAdapter can rewind
                    // it for its own two-pass read. A JSON null here leaves handleConfiguration
                    // null.
                    0 -> handleConfiguration = JsonExceptionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters);
                    else -> break
                }
            }

            return canSendEvent.ResourceLocationType(
                handleConfiguration
            )
        }

        /**
         * Writes the nested object through the same buffered, nullable wrapper, so a null value is
         * written as JSON null.
         */
        fun writeResourceLocationType(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent.ResourceLocationType) {
            writer.name("handleConfiguration")
            JsonExceptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ParseError())
        }
    }

    /**
     * Groups the adapters for the ServerError model, which is a separate type from
     * canSendEvent.ServerError. Inside this object, the names ParseErrorAdapter,
     * AuthFailureErrorAdapter and ServerErrorAdapter refer to the nested objects here, not to the
     * outer ones with the same names.
     */
    object AchievementStatus {

        /**
         * Parses the part used when __typename matches NGPAchievement_Unlocked: a required
         * unlockedAt and an optional markedReadAt, both kept as untyped values.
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
                loop@ while (true) {
                    when (reader.selectName(fieldNames)) {
                        // AnyAdapter keeps the JSON value in its raw decoded form, while
                        // NullableAnyAdapter also accepts null for markedReadAt.
                        0 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                        1 -> markedReadAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }
                // A missing unlockedAt makes the !! throw NullPointerException, while a missing
                // markedReadAt stays null.
                return ServerError.ParseError(
                    unlockedAt!!,
                    markedReadAt,
                )
            }

            /**
             * Writes the two keys without braces, because ServerErrorAdapter puts them into the
             * object that holds __typename.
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
         * Parses the part used when __typename matches NGPAchievement_Locked. It has one required
         * isHidden flag.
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
                // If isHidden was never read, the !! throws NullPointerException.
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
                // BooleanAdapter requires the accessor to return a non-null value.
                BooleanAdapter.toJson(writer, customScalarAdapters, value.JSONException())
            }
        }

        /**
         * Polymorphic adapter for ServerError. It reads __typename and then parses the locked or
         * unlocked part with the nested adapters above.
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

            /**
             * Uses the same two-pass pattern as the outer polymorphic adapters. It only works on a
             * reader that supports rewind.
             */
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
                // checkNotNull throws IllegalStateException when the key was missing, and it also
                // lets the code below use typename as a non-null String.
                checkNotNull(typename) { "__typename was not found" }

                // Re-read the same object for each type-specific fragment that matches the typename
                reader.rewind()
                var parseError: ServerError.ParseError? = null
                // For example, "NGPAchievement_Unlocked" fills parseError and leaves
                // authFailureError null. A typename matching neither condition leaves both null.
                if (possibleTypes("NGPAchievement_Unlocked").evaluate(customScalarAdapters.variables(), typename)) {
                    parseError = ParseErrorAdapter.readParseError(reader, customScalarAdapters)
                }
                // The unlocked pass may have moved the reader past the keys, so it is reset again
                // before the locked check.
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
             * Writes __typename and then the keys of each part that is present, all into one
             * object that the caller must open and close.
             */
            fun writeServerError(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: ServerError,
            ) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
                // let runs only for a non-null part, so an absent part adds no keys.
                value.ParseError()?.let {
                    ParseErrorAdapter.writeParseError(writer, customScalarAdapters, it)
                }
                value.AuthFailureError()?.let {
                    AuthFailureErrorAdapter.writeAuthFailureError(writer, customScalarAdapters, it)
                }
            }
        }
    }
}
