/*
 * Maps a user profile object to UserProfile and back. It has two required strings, id and name, an
 * optional nested Address read by AddressAdapter, and optional phone and email strings. fromJson
 * records each field by the index selectName returns and stops at the first other result. toJson
 * emits the five pairs in the same index order.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserProfileAdapter : Adapter<UserProfile> {
    private val RESPONSE_NAMES = listOf(g5_2.Otc(""), g5_2.Otc(""), g5_2.Otc(""), g5_2.Otc(""), g5_2.Otc(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfile {
        var id: String? = null
        var name: String? = null
        var address: Address? = null
        var phone: String? = null
        var email: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> {
                    // Here obj() is called with no argument, unlike the obj(true) used for nested
                    // objects in the other adapters. nullable() lets a JSON null address become
                    // null.
                    address = AddressAdapter.obj(
                    ).nullable().fromJson(reader, customScalarAdapters)
                    }
                3 -> phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Only id and name go through !!, so a profile with just those two fields builds with
        // address, phone and email all null.
        return UserProfile(
            id = id!!,
            name = name!!,
            address = address,
            phone = phone,
            email = email
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProfile) {
        writer.name(g5_2.Otc(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name(g5_2.Otc(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name(g5_2.Otc(""))
        AddressAdapter.obj(
        ).nullable().toJson(writer, customScalarAdapters, value.address)
        writer.name(g5_2.Otc(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
        writer.name(g5_2.Otc(""))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
}
