/*
 * Converts the JSON of a save-slot GraphQL result to and from typed values using Apollo adapters,
 * with one nested adapter per response type. AuthFailureError reads the nullable
 * ngpProgress_saveSlot field through JSONException. JSONException picks the result branch by
 * __typename and passes the same object to valueOf, NetworkError or values. At the leaves, the
 * snapshot adapters combine __typename with fields read by SnapshotFragmentAdapter. Each adapter
 * has a private constructor and is used only through its companion instance. Adapters that rewind
 * the reader are reached only through obj(true), which buffers the object so it can be read again
 * from its start.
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
import java.io.IOException
import com.netflix.nfgsdk.internal.graphql.data.fragment.DownloadAdapters.DownloadAdapter as SnapshotFragmentAdapter
import com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.AuthFailureError as ConflictSnapshot
import com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.JSONException as SlotSnapshot
import com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.NetworkError as SaveSlotResult
import com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.NoConnectionError as SaveSlotData
import com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.Request as ValidationError
import com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.ResourceLocationType as SaveSlotSuccess
import com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.ServerError as Slot
import com.netflix.nfgsdk.internal.graphql.data.reinitForVppa.values as SlotConflictError

/**
 * Only groups the adapters; it holds no state and is not itself an Adapter.
 */
class startSession {
    /**
     * Adapter for ConflictSnapshot, which is a __typename plus the snapshot fragment's fields,
     * both taken from one JSON object.
     */
    class ParseError private constructor() : Adapter<ConflictSnapshot> {
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConflictSnapshot {
            // Both overrides delegate to the named reader and writer below, which other adapters
            // in this file also call directly.
            return this.NetworkError(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: ConflictSnapshot) {
            this.ParseError(writer, customScalarAdapters, value)
        }

        @Throws(IOException::class)
        fun NetworkError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConflictSnapshot {
            // Stays null unless the object has a __typename key. selectName passes over keys not
            // in RESPONSE_NAMES, so the loop ends at the end of the object.
            var __typename: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // checkNotNull throws IllegalStateException with this message when the key is absent,
            // before any fragment parsing starts.
            checkNotNull(__typename) { "__typename was not found" }

            // The fragment is read from the start of the same object
            reader.rewind()
            // The rewind works only because valueOf reaches this adapter through obj(true), which
            // buffers the whole object first.
            val fragment = SnapshotFragmentAdapter.fromJson(reader, customScalarAdapters)

            return ConflictSnapshot(__typename, fragment)
        }

        /**
         * Writes into an object that is already open, so the fragment's fields sit beside
         * __typename and are not nested; the obj() wrapper around this adapter writes the braces.
         */
        @Throws(IOException::class)
        fun ParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: ConflictSnapshot) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())

            SnapshotFragmentAdapter.toJson(writer, customScalarAdapters, value.ParseError())
        }

        companion object {
            /**
             * This is the only instance, since the constructor is private; valueOf reads and
             * writes currentSnapshot through it.
             */
            @JvmField
            val JSONException = ParseError()
            /**
             * Each index returned by selectName refers to a position in this list.
             */
            private val RESPONSE_NAMES = listOf("__typename")
        }
    }

    /**
     * Same read pattern as ParseError, but builds a SlotSnapshot; ResourceLocationType uses it,
     * buffered, for a slot's currentSnapshot.
     */
    class NoConnectionError private constructor() : Adapter<SlotSnapshot> {
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlotSnapshot {
            return this.JSONException(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlotSnapshot) {
            this.ParseError(writer, customScalarAdapters, value)
        }

        @Throws(IOException::class)
        fun JSONException(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlotSnapshot {
            var __typename: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename fails here even if every fragment field is present.
            checkNotNull(__typename) { "__typename was not found" }

            // The fragment is read from the start of the same object
            reader.rewind()
            val fragment = SnapshotFragmentAdapter.fromJson(reader, customScalarAdapters)

            return SlotSnapshot(__typename, fragment)
        }

        @Throws(IOException::class)
        fun ParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlotSnapshot) {
            writer.name("__typename")
            // The accessor names differ from those in ParseError's writer: here ParseError()
            // supplies the typename and NoConnectionError() supplies the fragment.
            StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())

            SnapshotFragmentAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
        }

        companion object {
            @JvmField
            val NetworkError = NoConnectionError()
            private val RESPONSE_NAMES = listOf("__typename")
        }
    }

    /**
     * Adapter for SaveSlotData, whose single field ngpProgress_saveSlot holds the save result or
     * null.
     */
    class AuthFailureError private constructor() : Adapter<SaveSlotData> {
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveSlotData {
            return this.AuthFailureError(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveSlotData) {
            this.NoConnectionError(writer, customScalarAdapters, value)
        }

        @Throws(IOException::class)
        fun AuthFailureError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveSlotData {
            // Stays null both when the key is absent and when its value is JSON null.
            var ngpProgress_saveSlot: SaveSlotResult? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the result object so JSONException can rewind it once per
                    // type condition; nullable() returns null for a JSON null without calling the
                    // inner adapter.
                    0 -> ngpProgress_saveSlot = JSONException.ParseError.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SaveSlotData(ngpProgress_saveSlot)
        }

        @Throws(IOException::class)
        fun NoConnectionError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveSlotData) {
            writer.name("ngpProgress_saveSlot")
            // A null result is written as JSON null; otherwise obj(true) opens an object and
            // JSONException fills it.
            JSONException.ParseError.obj(true).nullable().toJson(writer, customScalarAdapters, value.JSONException())
        }

        companion object {
            @JvmField
            val AuthFailureError = AuthFailureError()
            private val RESPONSE_NAMES = listOf("ngpProgress_saveSlot")
        }
    }

    /**
     * Adapter for SaveSlotResult, a result that may be a slot conflict, a success or a validation
     * error, chosen by __typename.
     */
    class JSONException private constructor() : Adapter<SaveSlotResult> {
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveSlotResult {
            return this.NoConnectionError(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveSlotResult) {
            this.ParseError(writer, customScalarAdapters, value)
        }

        @Throws(IOException::class)
        fun NoConnectionError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveSlotResult {
            // In the first pass only __typename is taken; the branch fields are read in later
            // passes over the same object.
            var __typename: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            checkNotNull(__typename) { "__typename was not found" }

            // Each type condition that matches the typename re-reads the object from its start
            reader.rewind()
            // evaluate is true when __typename is in the listed types, so with these three
            // distinct names at most one branch is filled. Example: __typename
            // NGPProgress_SaveSlotSuccess gives slotConflictError null, saveSlotSuccess read from
            // the object, and validationError null.
            val slotConflictError = if(possibleTypes("NGPProgress_SlotConflictError").evaluate(customScalarAdapters.variables(),
                __typename)) {valueOf.ParseError_3.ParseError(reader, customScalarAdapters)

            } else null

            // The rewind before each condition, including ones that turn out false, starts every
            // branch reader at the first key whatever the previous reader consumed.
            reader.rewind()
            val saveSlotSuccess = if(possibleTypes("NGPProgress_SaveSlotSuccess").evaluate(customScalarAdapters.variables(),
                __typename)) {NetworkError.NoConnectionError.NetworkError(reader, customScalarAdapters)

            } else null

            reader.rewind()
            val validationError = if(possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.variables(),
                __typename)) {values.JSONException.ParseError(reader, customScalarAdapters)

            } else null

            // __typename is kept even when no branch matched, so an unlisted type still yields an
            // object with all three branches null.
            return SaveSlotResult(__typename, slotConflictError, saveSlotSuccess, validationError)
        }

        @Throws(IOException::class)
        fun ParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveSlotResult) {
            // The branch writers are called directly, not through obj(), so their fields are
            // written flat into this object next to __typename, as they were read.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())

            // The accessors map to branches as follows: NoConnectionError() is the slot conflict,
            // ParseError() the success and JSONException() the validation error.
            if(value.NoConnectionError() != null){valueOf.ParseError_3.NoConnectionError(writer, customScalarAdapters, value.NoConnectionError()!!) }

            if(value.ParseError() != null){NetworkError.NoConnectionError.JSONException(writer,
                customScalarAdapters, value.ParseError()!!) }

            if(value.JSONException() != null){values.JSONException.AuthFailureError(writer, customScalarAdapters, value.JSONException()!!) }
        }

        companion object {
            @JvmField
            val ParseError = JSONException()
            private val RESPONSE_NAMES = listOf("__typename")
        }
    }

    /**
     * Adapter for SaveSlotSuccess, which holds one required slot object.
     */
    class NetworkError private constructor() : Adapter<SaveSlotSuccess> {
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveSlotSuccess {
            return this.NetworkError(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: SaveSlotSuccess) {
            this.JSONException(writer, customScalarAdapters, value)
        }

        @Throws(IOException::class)
        fun NetworkError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveSlotSuccess {
            var slot: Slot? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() here is unbuffered because ResourceLocationType reads straight
                    // through; its own currentSnapshot field is buffered separately.
                    0 -> slot = ResourceLocationType.AuthFailureError.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }


            // slot is required, so a missing slot key fails here with a NullPointerException.
            return SaveSlotSuccess(slot!!)
        }

        @Throws(IOException::class)
        fun JSONException(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: SaveSlotSuccess) {
            writer.name("slot")
            ResourceLocationType.AuthFailureError.obj().toJson(writer, customScalarAdapters, value.NoConnectionError())
        }

        companion object {
            @JvmField
            val NoConnectionError = NetworkError()
            private val RESPONSE_NAMES = listOf("slot")
        }
    }

    /**
     * Adapter for SlotConflictError, which carries an optional currentSnapshot.
     */
    class valueOf private constructor() : Adapter<SlotConflictError> {
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlotConflictError {
            return this.ParseError(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlotConflictError) {
            this.NoConnectionError(writer, customScalarAdapters, value)
        }

        @Throws(IOException::class)
        fun ParseError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SlotConflictError {
            var currentSnapshot: ConflictSnapshot? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // This object is buffered because ParseError rewinds it to read the snapshot
                    // fragment.
                    0 -> currentSnapshot = ParseError.JSONException.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SlotConflictError(currentSnapshot)
        }

        @Throws(IOException::class)
        fun NoConnectionError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SlotConflictError) {
            writer.name("currentSnapshot")
            ParseError.JSONException.obj(true).nullable().toJson(writer, customScalarAdapters,
                    value.NoConnectionError())
        }

        companion object {
            @JvmField
            val ParseError_3 = valueOf()
            private val RESPONSE_NAMES = listOf("currentSnapshot")
        }
    }

    /**
     * Adapter for ValidationError, which has a single nullable description.
     */
    class values private constructor() : Adapter<ValidationError> {
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidationError {
            return this.ParseError(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidationError) {
            this.AuthFailureError(writer, customScalarAdapters, value)
        }

        @Throws(IOException::class)
        fun ParseError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidationError {
            var description: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // JSON null and an absent key both leave description null, so the two cases
                    // are not told apart.
                    0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ValidationError(description)
        }

        @Throws(IOException::class)
        fun AuthFailureError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidationError) {
            writer.name("description")
            // The key is always written, with JSON null when description is null.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
        }

        companion object {
            @JvmField
            val JSONException = values()
            private val RESPONSE_NAMES = listOf("description")
        }
    }

    /**
     * Adapter for Slot, which has a required slotClientId and a required currentSnapshot.
     */
    class ResourceLocationType private constructor() : Adapter<Slot> {
        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Slot {
            return this.NetworkError(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Slot) {
            this.ParseError(writer, customScalarAdapters, value)
        }

        @Throws(IOException::class)
        fun NetworkError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Slot {
            // The keys may arrive in either order, because selectName returns 0 or 1 for whichever
            // one comes next.
            var slotClientId: String? = null
            var currentSnapshot: SlotSnapshot? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // This field is not wrapped in nullable(), so currentSnapshot must be a JSON
                    // object; obj(true) buffers it for the rewind in NoConnectionError.
                    1 -> currentSnapshot = NoConnectionError.NetworkError.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing key fails here with a NullPointerException; for example,
            // {"slotClientId":"a"} fails at currentSnapshot!!.
            return Slot(slotClientId!!, currentSnapshot!!)
        }

        @Throws(IOException::class)
        fun ParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Slot) {
            // The writer uses the same key order as RESPONSE_NAMES, and currentSnapshot is written
            // as a nested object.
            writer.name("slotClientId")
            StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())

            writer.name("currentSnapshot")
            NoConnectionError.NetworkError.obj(true).toJson(writer, customScalarAdapters, value.JSONException())
        }

        companion object {
            @JvmField
            val AuthFailureError = ResourceLocationType()
            /**
             * Index 0 is slotClientId and index 1 is currentSnapshot, matching the branches of the
             * read loop.
             */
            private val RESPONSE_NAMES = listOf("slotClientId", "currentSnapshot")
        }
    }
}
