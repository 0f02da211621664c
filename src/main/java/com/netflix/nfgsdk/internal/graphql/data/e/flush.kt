/*
 * Reads and writes the response tree of an SSO login result. NetworkError wraps an optional
 * ngpSSOLogin object, and that object's __typename decides its shape. For NGPSSOLoginSuccess it
 * carries an account that also includes the AccountFields fragment, and for NGPSSOLoginFailure it
 * carries a cause and an optional localizedString. The polymorphic adapters read __typename first,
 * then rewind the reader and parse the same object again for each matching part, which depends on
 * their callers wrapping them with obj(true) so the object is buffered. Writing puts the fragment
 * and type-specific fields into the same JSON object as __typename.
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
import com.netflix.nfgsdk.internal.graphql.data.b.prepareForSending

class flush {
    /**
     * Reads an account object as its __typename plus the AccountFields fragment, parsed from the
     * same JSON object.
     */
    object AuthFailureErrorAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.removeContext.AuthFailureError> {
        private val names = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            adapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.removeContext.AuthFailureError =
            reader.readAuthFailureError(adapters)

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.removeContext.AuthFailureError,
        ) = writer.writeAuthFailureError(adapters, value)

        private fun JsonReader.readAuthFailureError(customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.removeContext.AuthFailureError {
            var _typename: String? = null

            // Only __typename is collected in this pass; the fragment's fields are read in a
            // second pass after rewind.
            while (true) {
                when (selectName(names)) {
                    0 -> _typename = StringAdapter.fromJson(this, customScalarAdapters)
                    else -> break
                }
            }

            // check throws IllegalStateException with this message when the object had no
            // __typename, and after this line _typename is smart-cast to a non-null String.
            check(_typename != null) { "__typename was not found" }

            // rewind() moves back to the start of this object so AccountFieldsAdapter sees every
            // field again. This relies on the object being buffered, as the obj(true) wrapper in
            // ResourceLocationTypeAdapter provides.
            rewind()
            val _fragment = com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapters.AccountFieldsAdapter.fromJson(this, customScalarAdapters)

            return com.netflix.nfgsdk.internal.graphql.data.removeContext.AuthFailureError(
                _typename,
                _fragment
            )
        }

        /**
         * After __typename, AccountFieldsAdapter writes its fields into the same open object with
         * no name() before it, so the fragment's fields sit beside __typename rather than under a
         * key.
         */
        private fun JsonWriter.writeAuthFailureError(customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.removeContext.AuthFailureError) {
            name("__typename")
            StringAdapter.toJson(this, customScalarAdapters, value.__typename)
            com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapters.AccountFieldsAdapter.toJson(this, customScalarAdapters, value.accountFields)
        }
    }

    object NetworkErrorAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.removeContext.NetworkError> {
        private val names = listOf("ngpSSOLogin")

        override fun fromJson(
            reader: JsonReader,
            adapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.removeContext.NetworkError =
            reader.readNetworkError(adapters)

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.removeContext.NetworkError,
        ) = writer.writeNetworkError(adapters, value)

        private fun JsonReader.readNetworkError(customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.removeContext.NetworkError {
            var _ngpSSOLogin: com.netflix.nfgsdk.internal.graphql.data.removeContext.NoConnectionError? = null

            while (true) {
                when (selectName(names)) {
                    // obj(true) buffers the object so NoConnectionErrorAdapter can rewind it, and
                    // nullable() turns a JSON null into a null ngpSSOLogin instead of failing.
                    0 -> _ngpSSOLogin = NoConnectionErrorAdapter.obj(true).nullable().fromJson(this, customScalarAdapters)
                    else -> break
                }
            }

            // ngpSSOLogin has no !!, so an absent key also leaves it null.
            return com.netflix.nfgsdk.internal.graphql.data.removeContext.NetworkError(
                _ngpSSOLogin
            )
        }

        private fun JsonWriter.writeNetworkError(customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.removeContext.NetworkError) {
            name("ngpSSOLogin")
            NoConnectionErrorAdapter.obj(true).nullable().toJson(this, customScalarAdapters, value.ngpSSOLogin)
        }
    }

    object ParseErrorAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.removeContext.ParseError> {
        private val names = listOf("value")

        override fun fromJson(
            reader: JsonReader,
            adapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.removeContext.ParseError =
            reader.readParseError(adapters)

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.removeContext.ParseError,
        ) = writer.writeParseError(adapters, value)

        private fun JsonReader.readParseError(customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.removeContext.ParseError {
            var _value: String? = null

            while (true) {
                when (selectName(names)) {
                    // value is read as nullable and has no !!, so both a JSON null and a missing
                    // key give a ParseError whose value is null.
                    0 -> _value = NullableStringAdapter.fromJson(this, customScalarAdapters)
                    else -> break
                }
            }

            return com.netflix.nfgsdk.internal.graphql.data.removeContext.ParseError(
                _value
            )
        }

        private fun JsonWriter.writeParseError(customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.removeContext.ParseError) {
            name("value")
            NullableStringAdapter.toJson(this, customScalarAdapters, value.value)
        }
    }

    /**
     * Decodes the polymorphic login result, where __typename selects which of the two
     * type-specific models gets filled.
     */
    object NoConnectionErrorAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.removeContext.NoConnectionError> {
        private val names = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            adapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.removeContext.NoConnectionError =
            reader.readNoConnectionError(adapters)

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.removeContext.NoConnectionError,
        ) = writer.writeNoConnectionError(adapters, value)

        private fun JsonReader.readNoConnectionError(customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.removeContext.NoConnectionError {
            var _typename: String? = null

            while (true) {
                when (selectName(names)) {
                    0 -> _typename = StringAdapter.fromJson(this, customScalarAdapters)
                    else -> break
                }
            }

            // Both type checks below need the typename, so a missing __typename fails here before
            // anything else is parsed.
            check(_typename != null) { "__typename was not found" }

            rewind()
            // evaluate is true only when _typename is NGPSSOLoginSuccess. For example,
            // {"__typename":"NGPSSOLoginSuccess","account":{...}} fills onNGPSSOLoginSuccess and
            // leaves onNGPSSOLoginFailure null.
            val _type = if (possibleTypes("NGPSSOLoginSuccess").evaluate(customScalarAdapters.variables(), _typename)) {
                ResourceLocationTypeAdapter.fromJson(this, customScalarAdapters)
            } else {
                null
            }

            // Rewinds again because the success branch may have moved the reader through the
            // object, and each branch must start from the object's first field.
            rewind()
            val _values = if (possibleTypes("NGPSSOLoginFailure").evaluate(customScalarAdapters.variables(), _typename)) {
                ValuesAdapter.fromJson(this, customScalarAdapters)
            } else {
                null
            }

            // A __typename that is neither of the two names keeps the typename but leaves both
            // type-specific fields null.
            return com.netflix.nfgsdk.internal.graphql.data.removeContext.NoConnectionError(
                __typename = _typename,
                onNGPSSOLoginSuccess = _type,
                onNGPSSOLoginFailure = _values,
            )
        }

        /**
         * Each non-null branch writes its fields straight into the current object after
         * __typename. A null branch writes nothing, so no key appears for it.
         */
        private fun JsonWriter.writeNoConnectionError(customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.removeContext.NoConnectionError) {
            name("__typename")
            StringAdapter.toJson(this, customScalarAdapters, value.__typename)

            value.onNGPSSOLoginSuccess?.let {
                ResourceLocationTypeAdapter.toJson(this, customScalarAdapters, it)
            }

            value.onNGPSSOLoginFailure?.let {
                ValuesAdapter.toJson(this, customScalarAdapters, it)
            }
        }
    }

    /**
     * Holds the failure details: a required cause and an optional localizedString object.
     */
    object ValuesAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.removeContext.values> {
        private val names = listOf("cause", "localizedString")

        override fun fromJson(
            reader: JsonReader,
            adapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.removeContext.values =
            reader.readValues(adapters)

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.removeContext.values,
        ) = writer.writeValues(adapters, value)

        private fun JsonReader.readValues(customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.removeContext.values {
            var _cause: prepareForSending? = null
            var _localizedString: com.netflix.nfgsdk.internal.graphql.data.removeContext.ParseError? = null

            while (true) {
                when (selectName(names)) {
                    // cause is required: if no cause key is read, the !! below throws
                    // NullPointerException.
                    0 -> _cause = com.netflix.nfgsdk.internal.graphql.data.b.d.PrepareForSendingAdapter.fromJson(this, customScalarAdapters)
                    // nullable() accepts a JSON null, and a missing key also leaves
                    // localizedString null because no !! is applied to it.
                    1 -> _localizedString = ParseErrorAdapter.obj().nullable().fromJson(this, customScalarAdapters)
                    else -> break
                }
            }

            return com.netflix.nfgsdk.internal.graphql.data.removeContext.values(
                _cause!!,
                _localizedString
            )
        }

        /**
         * Always writes both keys, so a null localizedString appears as JSON null rather than
         * being omitted.
         */
        private fun JsonWriter.writeValues(customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.removeContext.values) {
            name("cause")
            com.netflix.nfgsdk.internal.graphql.data.b.d.PrepareForSendingAdapter.toJson(this, customScalarAdapters, value.cause)

            name("localizedString")
            ParseErrorAdapter.obj().nullable().toJson(this, customScalarAdapters, value.localizedString)
        }
    }

    object ResourceLocationTypeAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.removeContext.ResourceLocationType> {
        private val names = listOf("account")

        override fun fromJson(
            reader: JsonReader,
            adapters: CustomScalarAdapters,
        ): com.netflix.nfgsdk.internal.graphql.data.removeContext.ResourceLocationType =
            reader.readResourceLocationType(adapters)

        override fun toJson(
            writer: JsonWriter,
            adapters: CustomScalarAdapters,
            value: com.netflix.nfgsdk.internal.graphql.data.removeContext.ResourceLocationType,
        ) = writer.writeResourceLocationType(adapters, value)

        private fun JsonReader.readResourceLocationType(customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.removeContext.ResourceLocationType {
            var _account: com.netflix.nfgsdk.internal.graphql.data.removeContext.AuthFailureError? = null

            while (true) {
                when (selectName(names)) {
                    // obj(true) buffers the account object so AuthFailureErrorAdapter can rewind
                    // and parse it again for the AccountFields fragment.
                    0 -> _account = AuthFailureErrorAdapter.obj(true).fromJson(this, customScalarAdapters)
                    else -> break
                }
            }

            // account is required, so a missing key throws NullPointerException at !!.
            return com.netflix.nfgsdk.internal.graphql.data.removeContext.ResourceLocationType(
                _account!!
            )
        }

        /**
         * Writing needs no buffering, but the same obj(true) wrapper is used to open and close the
         * account object around the typename and fragment fields.
         */
        private fun JsonWriter.writeResourceLocationType(customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.removeContext.ResourceLocationType) {
            name("account")
            AuthFailureErrorAdapter.obj(true).toJson(this, customScalarAdapters, value.account)
        }
    }
}
