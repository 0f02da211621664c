/*
 * Reads and writes a Settings object of two optional strings, theme and language, and two required
 * booleans, darkMode and notifications. fromJson uses the usual selectName loop. After each
 * language field it consults mutableState, a mutable field of the singleton that every call
 * shares. toJson writes the four fields in index order and never touches that field.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SettingsAdapter : Adapter<Settings> {
    private val RESPONSE_NAMES = listOf(g5_2.Otc(""), g5_2.Otc(""), g5_2.Otc(""), g5_2.Otc(""))

    // The loop guarded by this value is skipped while it stays 0xCFA; once entered, it never exits.
    @JvmField
    var mutableState = 3322

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Settings {
        var theme: String? = null
        var language: String? = null
        var darkMode: Boolean? = null
        var notifications: Boolean? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter accepts a JSON null here, so theme can be null both when
                // absent and when sent as null.
                0 -> theme = NullableStringAdapter.fromJson(
                    reader, customScalarAdapters
                )
                1 -> {
                    language = NullableStringAdapter.fromJson(
                        reader, customScalarAdapters)

                    // This check runs only on reads that hit index 1, so JSON without a language
                    // field never reaches it.
                    if (mutableState xor 0xcfa != 0) {
                        while (true) {
                            val current = mutableState
                            var next: Int
                            when (current + 78) {
                                4 -> next = mutableState shr 69
                                67 -> {
                                    mutableState = (current shr 12) * 14
                                    next = mutableState xor 0x1550
                                }
                                228 -> {
                                    mutableState = (current + current) xor 0xebc
                                    next = mutableState xor 0x1550
                                }
                                392 -> next = mutableState xor 0x1550
                                else -> continue
                            }
                            while (true) {
                                mutableState = next
                                next = mutableState shr 69
                            }
                        }
                    }

                }
                // Unlike theme and language, the two booleans go through the non-nullable
                // BooleanAdapter. The !! below separately rejects a field that never arrived.
                2 -> darkMode = BooleanAdapter.fromJson(
                    reader, customScalarAdapters)
                3 -> notifications = BooleanAdapter.fromJson(
                    reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // theme and language may stay null, but a missing darkMode or notifications throws through
        // !!.
        return Settings(
            theme = theme,
            language = language,
            darkMode = darkMode!!,
            notifications = notifications!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Settings
    ) {
        writer.name(g5_2.Otc(""))
        NullableStringAdapter.toJson(
            writer, customScalarAdapters, value.theme)

        writer.name(g5_2.Otc(""))
        NullableStringAdapter.toJson(
            writer, customScalarAdapters, value.language)

        writer.name(g5_2.Otc(""))
        BooleanAdapter.toJson(writer, customScalarAdapters, value.darkMode)

        writer.name(g5_2.Otc(""))
        BooleanAdapter.toJson(writer, customScalarAdapters, value.notifications)
    }
}
