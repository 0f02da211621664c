package com.netflix.nfgsdk.internal.graphql.data.e

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.b.d.Request
import com.netflix.nfgsdk.internal.graphql.data.EventSender
import java.io.IOException

/**
 * Groups four Apollo JSON adapters for EventSender types; each one is a private-constructor
 * singleton reached through its companion field, and the adapters call one another's helper
 * methods to handle nested objects and fragments.
 */
class logEvent {
    /**
     * Adapter for EventSender.NoConnectionError, whose only field, "ngpLogout", is a nested object
     * handled by the logEvent.ParseError adapter.
     */
    class JSONException private constructor() : Adapter<EventSender.NoConnectionError> {
        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): EventSender.NoConnectionError {
            return this.AuthFailureError(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EventSender.NoConnectionError
        ) {
            this.ParseError(writer, customScalarAdapters, value)
        }

        /**
         * Reads the fields of the enclosing object until selectName gives an index outside
         * fieldNames. The ngpLogout object is read through obj(true), which buffers it so that the
         * nested adapter can rewind within it, and through nullable(), so a JSON null yields null.
         */
        @Throws(IOException::class)
        fun AuthFailureError(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): EventSender.NoConnectionError {
            var ngpLogout: EventSender.ParseError? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> ngpLogout = logEvent.ParseError.ParseError.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // If "ngpLogout" never appears, the result carries null rather than failing.
            return EventSender.NoConnectionError(ngpLogout)
        }

        @Throws(IOException::class)
        fun ParseError(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EventSender.NoConnectionError
        ) {
            // No beginObject call appears here, because the obj() wrapper on the next line opens
            // and closes the nested object around ParseError's own writer.
            writer.name("ngpLogout")
            logEvent.ParseError.ParseError.obj(true).nullable().toJson(
                writer,
                customScalarAdapters,
                value.JSONException()
            )
        }

        companion object {
            /**
             * The constructor is private, so this field is the only instance, and the other
             * adapters use it as well.
             */
            @JvmField
            val NetworkError: JSONException = JSONException()

            private val fieldNames = listOf("ngpLogout")
        }
    }

    /**
     * Adapter for EventSender.ParseError, a polymorphic object that has "__typename" plus optional
     * success and failure fragments, chosen at read time by comparing the type name.
     */
    class ParseError private constructor() : Adapter<EventSender.ParseError> {
        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): EventSender.ParseError {
            return this.JSONException(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EventSender.ParseError
        ) {
            this.AuthFailureError(writer, customScalarAdapters, value)
        }

        /**
         * Reads in two passes: first the loop looks only for "__typename", then each fragment
         * rereads the same object. This works only because the caller reads through a buffered
         * obj(true) adapter that supports rewind().
         */
        @Throws(IOException::class)
        fun JSONException(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): EventSender.ParseError {
            var logoutFailure: EventSender.NetworkError? = null
            var typename: String? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> typename =
                        StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing "__typename" stops parsing with IllegalStateException, since neither
            // fragment can be chosen without it.
            typename ?: throw IllegalStateException("__typename was not found")
            // Each fragment is read again from the start of the object
            reader.rewind()

            // For example, with typename "NGPLogoutSuccess" this branch reads typename and the
            // second field through the AuthFailureError singleton, and the failure branch below
            // gives null.
            val logoutSuccess = when {
                possibleTypes("NGPLogoutSuccess").evaluate(customScalarAdapters.variables(), typename) ->
                    logEvent.AuthFailureError.ParseError.ParseError(reader, customScalarAdapters)

                else -> null
            }
            // Without this second rewind, the failure fragment would start where the success
            // fragment stopped reading and could miss "reason".
            reader.rewind()
            logoutFailure = when {
                possibleTypes("NGPLogoutFailure").evaluate(customScalarAdapters.variables(), typename) ->
                    logEvent.NetworkError.NoConnectionError.AuthFailureError(reader, customScalarAdapters)

                else -> null
            }
            // When typename matches neither fragment, both fragment values are null and only
            // typename is kept.
            return EventSender.ParseError(typename, logoutSuccess, logoutFailure)
        }

        @Throws(IOException::class)
        fun AuthFailureError(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EventSender.ParseError
        ) {
            // The fragment writers below also write their fields straight into this same object,
            // with no nested begin or end, so the output stays one flat JSON object.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
            // Each fragment is written only when it is present, so a null fragment adds no keys,
            // not even null values.
            if (value.NoConnectionError() != null) {
                logEvent.AuthFailureError.ParseError.NetworkError(writer, customScalarAdapters, value.NoConnectionError()!!)
            }
            if (value.NetworkError() != null) {
                logEvent.NetworkError.NoConnectionError.AuthFailureError(writer, customScalarAdapters, value.NetworkError()!!)
            }
        }

        companion object {
            @JvmField
            val ParseError: logEvent.ParseError = logEvent.ParseError()

            private val fieldNames = listOf("__typename")
        }
    }

    /**
     * Adapter for the failure fragment, which has the fields "__typename" and "reason". Its reader
     * and writer share the name AuthFailureError and differ only by their parameters.
     */
    class NetworkError private constructor() : Adapter<EventSender.NetworkError> {
        @Throws(IOException::class)
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): EventSender.NetworkError {
            return this.AuthFailureError(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EventSender.NetworkError
        ) {
            this.AuthFailureError(writer, customScalarAdapters, value)
        }

        /**
         * Collects both fields in any order, because selectName reports which entry of fieldNames
         * was matched.
         */
        @Throws(IOException::class)
        fun AuthFailureError(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): EventSender.NetworkError {
            var typename: String? = null
            var reason: String? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> typename =
                        StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> reason =
                        StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // If either field is absent, the !! here throws NullPointerException rather than
            // building a partial object.
            return EventSender.NetworkError(
                typename!!,
                reason!!
            )
        }

        @Throws(IOException::class)
        fun AuthFailureError(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EventSender.NetworkError
        ) {
            // Keys are written in a fixed order (__typename, then reason), whatever order the
            // input had.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
            writer.name("reason")
            StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
        }

        companion object {
            @JvmField
            val NoConnectionError: NetworkError = NetworkError()

            private val fieldNames = listOf("__typename", "reason")
        }
    }

    /**
     * Adapter for the success fragment. It holds "__typename" and a second string field whose name
     * is computed by decode, both when it is read and when it is written.
     */
    class AuthFailureError private constructor() : Adapter<EventSender.AuthFailureError> {

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): EventSender.AuthFailureError {
            return this.ParseError(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EventSender.AuthFailureError
        ) {
            this.NetworkError(writer, customScalarAdapters, value)
        }

        /**
         * Same loop pattern as the failure fragment. Index 1 matches the computed second entry of
         * fieldNames, and both fields are required by the !! below.
         */
        fun ParseError(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): EventSender.AuthFailureError {
            var typename: String? = null
            var fieldValue: String? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> typename =
                        StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> fieldValue =
                        StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return EventSender.AuthFailureError(
                typename!!,
                fieldValue!!
            )
        }

        /**
         * The key name is rebuilt by decode on every call, and intern() returns the canonical
         * instance of the string.
         */
        fun NetworkError(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EventSender.AuthFailureError
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
            writer.name(
                decode(
                    (58306 - TextUtils.lastIndexOf("", '0')).toChar(),
                    Color.alpha(0) + 7,
                    ViewConfiguration.getKeyRepeatDelay() shr 16
                ).intern()
            )
            // Writes the value that was read into fieldValue as this computed key.
            StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
        }

        companion object {
            private val encodedChars: CharArray = charArrayOf()
            /**
             * Multiplied by each character's index in decode. The Long product may wrap, and only
             * the low 16 bits survive the conversion to Char.
             */
            private const val DECODE_KEY = -8856999172935591624L

            @JvmField
            val ParseError: AuthFailureError = AuthFailureError()

            /**
             * The order of this list sets the indices that ParseError's reader matches: 0 for
             * "__typename" and 1 for the computed name.
             */
            private val fieldNames = listOf(
                "__typename",
                decode(
                    (ExpandableListView.getPackedPositionGroup(0L) + 58307).toChar(),
                    7 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    -1 - TextUtils.indexOf("", '0')
                ).intern()
            )

            /**
             * Decodes an obfuscated string from the encoded character table.
             * @param key character mixed into every decoded character
             * @param length number of characters to decode
             * @param offset start position in the encoded table
             * @return the decoded string
             */
            private fun decode(key: Char, length: Int, offset: Int): String {
                // The loop index lives in the shared static Request.JSONException, so the lock
                // keeps two threads from advancing the same counter at once.
                synchronized(Request.NoConnectionError) {
                    val chars = CharArray(length)
                    // The counter is reset here because it persists between calls.
                    Request.JSONException = 0
                    while (Request.JSONException < length) {
                        // Each output character is the table character at index+offset, XORed with
                        // index*DECODE_KEY and with key, then cut to an Int and a Char. At index 0
                        // the product term is 0, so the first character is just table[offset] xor
                        // key. offset+length must not exceed the table size, or the read throws
                        // ArrayIndexOutOfBoundsException.
                        chars[Request.JSONException] = (encodedChars[Request.JSONException + offset].code.toLong()
                                xor (Request.JSONException * DECODE_KEY)
                                xor key.code.toLong()).toInt().toChar()
                        Request.JSONException++
                    }
                    return String(chars)
                }
            }
        }
    }
}
