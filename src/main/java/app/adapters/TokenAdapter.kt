/*
 * Builds a Token from a required string field plus metadata that MetadataAdapters reads from the
 * same JSON object, and writes both back into that one object.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TokenAdapter : Adapter<Token> {
    private val RESPONSE_NAMES = listOf(g5_2.Otc(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Token {
        var token: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // check throws an IllegalStateException with a message from g5_2.Otc when no token field
        // was read. It also smart-casts token to String for the constructor below.
        check(token != null) { g5_2.Otc("") }
        // The metadata fields are read from the same object again.
        reader.rewind()

        return Token(
            tokenValue = token,
            metadata = MetadataAdapters.fromJson(reader, customScalarAdapters)
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Token) {
        writer.name(g5_2.Otc(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.tokenValue)
        // The metadata pairs are written into the same object right after the token pair, without
        // opening a nested object.
        MetadataAdapters.toJson(writer, customScalarAdapters, value.metadata)
    }
}
