/*
 * Converts between JSON and Record, which combines a required name, an optional nested tag object
 * and meta fields drawn from the same object. fromJson first reads name and tags, checks the name,
 * and then rewinds the reader so MetaAdapter can take its own fields from the start of the object.
 * write emits name and tags and then MetaAdapter's pairs, all inside one object that the caller
 * opens.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RecordAdapter2: Adapter<Record> {
    private val RESPONSE_NAMES: List<String> = listOf(
        LiteralDecoder.decode(""), LiteralDecoder.decode("")
    )

    override fun fromJson(`reader`: JsonReader, customScalarAdapters: CustomScalarAdapters):
            Record {
        var name: String? = null
        var tags: Tag? = null
        while (true) {
            when (`reader`.selectName(RESPONSE_NAMES)) {
                0 -> name = Adapters.StringAdapter.fromJson(`reader`, customScalarAdapters)
                // obj() wraps the nested tag object, and nullable() lets a JSON null there yield a
                // null tags value.
                1 -> tags = TagAdapter.obj().nullable().fromJson(`reader`, customScalarAdapters)
                else -> break
            }
        }
        // Only name is enforced; tags may stay null when the key is absent.
        if (name == null) {
            throw IllegalStateException(LiteralDecoder.decode("").toString())
        }
        // Read the same object again from its start for the meta fields
        val `value0` = reader.run {rewind(); MetaAdapter.fromJson(this, customScalarAdapters)}
        return Record(
            meta = `value0`,
            name = name,
            tags = tags
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Record) {
        writer.name(LiteralDecoder.decode(""))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name(LiteralDecoder.decode(""))
        TagAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tags)
        MetaAdapter.write(writer, customScalarAdapters, value.meta)
    }

    override fun toJson(
        `writer`: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Record
    ) = write(`writer`, customScalarAdapters, `value`)
}
