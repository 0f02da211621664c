/*
 * Reads and writes a NamePair made of two optional strings. Each field name's position in
 * fieldNames picks the variable it fills, and toJson writes both names even when their values are
 * null, so the output has both keys.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object NamePairAdapter : Adapter<NamePair> {

	private val fieldNames = listOf(StringDecoder.decode(""), StringDecoder.decode(""))

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamePair {
		var first: String? = null
		var second: String? = null
		while (true) {
			when (reader.selectName(fieldNames)) {
				0 -> first = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				1 -> second = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}

		// Both fields stay null when they are absent or explicitly null, so an empty object gives
		// NamePair(null, null).
		return NamePair(first = first, second = second)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamePair) {
		writer.name(StringDecoder.decode(""))
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.first)
		writer.name(StringDecoder.decode(""))
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.second)
	}
}
