/*
 * Converts the JSON response of NgpLoginConfigurationQuery to and from its Kotlin data classes
 * using Apollo adapters, with one singleton object per response type. DataAdapter reads the top
 * level and passes the ngpLoginConfiguration object to NetworkErrorAdapter and each countries
 * element to NoConnectionErrorAdapter. Those adapters in turn hand nested objects to
 * ValuesAdapter, ResourceLocationTypeAdapter, RequestAdapter, ParseErrorAdapter and
 * AuthFailureErrorAdapter. Each read method loops over the keys of the current object, fills
 * locals by key position and builds the class once the object ends. Each write method emits the
 * same keys in a fixed order, and the adapters hold no state beyond their constant key lists.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * The class has no members of its own and serves only to group the nested adapter objects, which
 * callers reach by qualified name.
 */
public class removeContext {
    /**
     * Maps one Country element of the countries list. code is required, while phoneCodePrefix and
     * the nested name object may be absent or null.
     */
    public object NoConnectionErrorAdapter : Adapter<NgpLoginConfigurationQuery.Data.Country> {
        /**
         * selectName returns a position in this list, so the when branches in
         * readNoConnectionError depend on this exact order. Reordering the names without
         * renumbering the branches would store values in the wrong fields, and the same holds for
         * every responseNames list below.
         */
        private val responseNames = listOf("phoneCodePrefix", "code", "name")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Data.Country {
            return readNoConnectionError(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.Data.Country) {
            writeNoConnectionError(writer, adapters, value)
        }

        /**
         * The reader must already be inside the object, because the obj() wrapper used by callers
         * opens and closes it. Keys may arrive in any order, and a key that appears twice keeps
         * its last value.
         */
        public fun readNoConnectionError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Data.Country {
            var phoneCodePrefix: String? = null
            var code: String? = null
            var name: NgpLoginConfigurationQuery.Data.Country.Name? = null

            while (true) {
                // selectName gives -1 once the object has no more matching keys, which falls into
                // else and ends the loop. Keys not in responseNames are skipped by the reader and
                // never reach this when.
                when (reader.selectName(responseNames)) {
                    0 -> phoneCodePrefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                    // name is a nested object: obj() reads its braces around
                    // AuthFailureErrorAdapter, and nullable() turns a JSON null into a null Name
                    // without calling the inner adapter.
                    2 -> name = AuthFailureErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // code!! throws NullPointerException when the key was missing, so one Country without
            // code fails the whole parse. For example, {"phoneCodePrefix":"+1"} ends the loop with
            // code still null and stops here.
            return NgpLoginConfigurationQuery.Data.Country(
                    phoneCodePrefix = phoneCodePrefix,
                    code = code!!,
                    name = name
            )
        }

        /**
         * Writes only the field names and values, because the enclosing object is opened and
         * closed by the obj() wrapper in DataAdapter. A caller using this directly must begin and
         * end the object itself. A null phoneCodePrefix or name is written as JSON null rather
         * than omitted.
         */
        public fun writeNoConnectionError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.Data.Country) {
            writer.name("phoneCodePrefix")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneCodePrefix)
            writer.name("code")
            StringAdapter.toJson(writer, customScalarAdapters, value.code)
            writer.name("name")
            AuthFailureErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.name)
        }
    }

    /**
     * Maps the customerSupport object, whose single phoneNumber field may be absent or null. An
     * empty object {} reads as CustomerSupport(phoneNumber = null).
     */
    public object ParseErrorAdapter : Adapter<NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.CustomerSupport> {
        private val responseNames = listOf("phoneNumber")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.CustomerSupport {
            return readParseError(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.CustomerSupport) {
            writeParseError(writer, adapters, value)
        }

        public fun readParseError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.CustomerSupport {
            var phoneNumber: String? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.CustomerSupport(
                    phoneNumber = phoneNumber
            )
        }

        public fun writeParseError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.CustomerSupport) {
            writer.name("phoneNumber")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
        }
    }

    /**
     * Entry point for the query's data object. Both top-level fields are optional, so an empty
     * object yields Data with two nulls.
     */
    public object DataAdapter : Adapter<NgpLoginConfigurationQuery.Data> {
        private val responseNames = listOf("ngpLoginConfiguration", "countries")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Data {
            return readData(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.Data) {
            writeData(writer, adapters, value)
        }

        /**
         * Example: {"countries":[{"code":"US"},null],"ngpLoginConfiguration":null} first matches
         * position 1 and reads a two-element list whose second entry stays null. Position 0 then
         * gives a null configuration, and -1 ends the loop.
         */
        public fun readData(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Data {
            var ngpLoginConfiguration: NgpLoginConfigurationQuery.Data.NgpLoginConfiguration? = null
            var countries: List<NgpLoginConfigurationQuery.Data.Country?>? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> ngpLoginConfiguration = NetworkErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // The wrapper chain reads inside out: each element may be null, the list
                    // itself may be null, and non-null elements are objects parsed by
                    // NoConnectionErrorAdapter.
                    1 -> countries = NoConnectionErrorAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpLoginConfigurationQuery.Data(
                    ngpLoginConfiguration = ngpLoginConfiguration,
                    countries = countries
            )
        }

        /**
         * Unlike reading, writing follows the responseNames order. It writes both keys every time,
         * using null for absent values.
         */
        public fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.Data) {
            writer.name("ngpLoginConfiguration")
            NetworkErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpLoginConfiguration)
            writer.name("countries")
            NoConnectionErrorAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.countries)
        }
    }

    /**
     * Maps Country.name, an object with one optional string value. It is reached only through
     * NoConnectionErrorAdapter.
     */
    public object AuthFailureErrorAdapter : Adapter<NgpLoginConfigurationQuery.Data.Country.Name> {
        private val responseNames = listOf("value")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Data.Country.Name {
            return readAuthFailureError(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.Data.Country.Name) {
            writeAuthFailureError(writer, adapters, value)
        }

        public fun readAuthFailureError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Data.Country.Name {
            var value: String? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpLoginConfigurationQuery.Data.Country.Name(
                    value = value
            )
        }

        public fun writeAuthFailureError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.Data.Country.Name) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Maps the ngpLoginConfiguration object and routes its four nested objects to their own
     * adapters. flowKey is the only required field at this level.
     */
    public object NetworkErrorAdapter : Adapter<NgpLoginConfigurationQuery.Data.NgpLoginConfiguration> {
        private val responseNames = listOf("flowKey", "recaptchaConfiguration", "userLoginId", "password", "customerSupport")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Data.NgpLoginConfiguration {
            return readNetworkError(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.Data.NgpLoginConfiguration) {
            writeNetworkError(writer, adapters, value)
        }

        public fun readNetworkError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Data.NgpLoginConfiguration {
            var flowKey: String? = null
            var recaptchaConfiguration: NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.RecaptchaConfiguration? = null
            var userLoginId: NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.UserLoginId? = null
            var password: NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.Password? = null
            var customerSupport: NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.CustomerSupport? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    // The non-null StringAdapter matches the flowKey!! check below. The other four
                    // fields go through obj().nullable() wrappers, so each of them may be JSON
                    // null.
                    0 -> flowKey = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> recaptchaConfiguration = ValuesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> userLoginId = ResourceLocationTypeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> password = RequestAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> customerSupport = ParseErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response without flowKey throws here even if every other field parsed, because the
            // nested results are only assembled after the loop ends.
            return NgpLoginConfigurationQuery.Data.NgpLoginConfiguration(
                    flowKey = flowKey!!,
                    recaptchaConfiguration = recaptchaConfiguration,
                    userLoginId = userLoginId,
                    password = password,
                    customerSupport = customerSupport
            )
        }

        /**
         * Emits the five keys in responseNames order. Each nested object is opened and closed by
         * its obj() wrapper, and a null nested value is written as JSON null.
         */
        public fun writeNetworkError(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.Data.NgpLoginConfiguration) {
            writer.name("flowKey")
            StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
            writer.name("recaptchaConfiguration")
            ValuesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recaptchaConfiguration)
            writer.name("userLoginId")
            ResourceLocationTypeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userLoginId)
            writer.name("password")
            RequestAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.password)
            writer.name("customerSupport")
            ParseErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.customerSupport)
        }
    }

    /**
     * Maps the password constraints. All three fields are optional and are stored exactly as read.
     */
    public object RequestAdapter : Adapter<NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.Password> {
        private val responseNames = listOf("minLength", "maxLength", "validationPattern")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.Password {
            return readRequest(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.Password) {
            writeRequest(writer, adapters, value)
        }

        public fun readRequest(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.Password {
            var minLength: Int? = null
            var maxLength: Int? = null
            var validationPattern: String? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    // minLength and maxLength use the nullable Int adapter, so a JSON null or a
                    // missing key both leave the local at null.
                    0 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.Password(
                    minLength = minLength,
                    maxLength = maxLength,
                    validationPattern = validationPattern
            )
        }

        public fun writeRequest(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.Password) {
            writer.name("minLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
            writer.name("maxLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
            writer.name("validationPattern")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
        }
    }

    /**
     * Maps recaptchaConfiguration. Unlike the other nested adapters, both of its fields are
     * required.
     */
    public object ValuesAdapter : Adapter<NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.RecaptchaConfiguration> {
        private val responseNames = listOf("siteKey", "timeoutMs")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.RecaptchaConfiguration {
            return readValues(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.RecaptchaConfiguration) {
            writeValues(writer, adapters, value)
        }

        public fun readValues(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.RecaptchaConfiguration {
            var siteKey: String? = null
            var timeoutMs: Int? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    // Both branches use the non-null adapters, matching the !! checks below.
                    0 -> siteKey = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> timeoutMs = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If siteKey or timeoutMs is missing, the parse fails with NullPointerException, so a
            // recaptchaConfiguration of {} cannot be read. A JSON null for the whole object is
            // still accepted by the nullable() wrapper in NetworkErrorAdapter.
            return NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.RecaptchaConfiguration(
                    siteKey = siteKey!!,
                    timeoutMs = timeoutMs!!
            )
        }

        public fun writeValues(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.RecaptchaConfiguration) {
            writer.name("siteKey")
            StringAdapter.toJson(writer, customScalarAdapters, value.siteKey)
            writer.name("timeoutMs")
            IntAdapter.toJson(writer, customScalarAdapters, value.timeoutMs)
        }
    }

    /**
     * Maps userLoginId with the same three optional fields and the same read and write steps as
     * RequestAdapter. It produces the separate UserLoginId class, so the two adapters cannot be
     * swapped.
     */
    public object ResourceLocationTypeAdapter : Adapter<NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.UserLoginId> {
        private val responseNames = listOf("minLength", "maxLength", "validationPattern")

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.UserLoginId {
            return readResourceLocationType(reader, adapters)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.UserLoginId) {
            writeResourceLocationType(writer, adapters, value)
        }

        /**
         * Example: {"maxLength":50} matches only position 1, giving UserLoginId(minLength = null,
         * maxLength = 50, validationPattern = null).
         */
        public fun readResourceLocationType(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.UserLoginId {
            var minLength: Int? = null
            var maxLength: Int? = null
            var validationPattern: String? = null

            while (true) {
                when (reader.selectName(responseNames)) {
                    0 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.UserLoginId(
                    minLength = minLength,
                    maxLength = maxLength,
                    validationPattern = validationPattern
            )
        }

        /**
         * Writes all three keys even when their values are null, so writing the example above out
         * again gives explicit nulls for minLength and validationPattern.
         */
        public fun writeResourceLocationType(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLoginConfigurationQuery.Data.NgpLoginConfiguration.UserLoginId) {
            writer.name("minLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
            writer.name("maxLength")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
            writer.name("validationPattern")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
        }
    }
}
