/*
 * Builds a Listing from a JSON object holding a count, an optional list of entries and a resource
 * type, and writes it back. Entries go through ListingEntryAdapter and the resource type through
 * ResourceTypeAdapter, each wrapped by obj() so the nested adapter's pairs sit inside their own
 * object. write emits the three pairs but leaves opening and closing the enclosing object to the
 * caller.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ListingAdapter: Adapter<Listing> {
    private val RESPONSE_NAMES: List<String> = listOf(
        LiteralDecoder.decode(""), LiteralDecoder.decode(""), LiteralDecoder.decode("")
    )

    override fun fromJson(`reader`: JsonReader, customScalarAdapters: CustomScalarAdapters):
            Listing {
        var count: Int? = null
        var results: List<ListingEntry>? = null
        var resourceType: LiteralDecoder? = null
        while (true) {
            when (`reader`.selectName(RESPONSE_NAMES)) {
                0 -> count = Adapters.IntAdapter.fromJson(`reader`, customScalarAdapters)
                // nullable() accepts JSON null for the whole array, list() reads each element, and
                // obj() opens and closes every element object around ListingEntryAdapter.
                1 -> results =
                        ListingEntryAdapter.obj().list().nullable().fromJson(`reader`, customScalarAdapters)
                2 -> resourceType =
                        ResourceTypeAdapter.obj().fromJson(`reader`, customScalarAdapters)
                else -> break
            }
        }
        // count and resourceType are required, so if either key is absent the !! throws
        // NullPointerException; results may stay null.
        return Listing(
            count = count!!,
            results = results,
            resourceType = resourceType!!
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Listing) {
        writer.name(LiteralDecoder.decode(""))
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.count)
        writer.name(LiteralDecoder.decode(""))
        ListingEntryAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.results)
        writer.name(LiteralDecoder.decode(""))
        ResourceTypeAdapter.obj().toJson(writer, customScalarAdapters, value.resourceType)
    }

    override fun toJson(
        `writer`: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Listing
    ) = write(`writer`, customScalarAdapters, `value`)
}
