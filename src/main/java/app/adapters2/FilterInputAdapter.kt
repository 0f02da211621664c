/*
 * Serializes a FilterInput into the name/value pairs of a GraphQL input object, and refuses to
 * read one back. toJson checks five Optional fields in a fixed order. For each field that is
 * Optional.Present, it writes the key first and then hands the whole Optional to that field's own
 * adapter chain. Absent fields are skipped entirely. Nothing here opens or closes the surrounding
 * JSON object, so the caller must do that around toJson, as obj() does for the nested adapters.
 */
package app.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import d4.FilterInput

object FilterInputAdapter : Adapter<FilterInput> {
    // Input objects are only ever written; reading one always fails.
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): FilterInput {
        throw app.graphql.adapters.AdapterErrors.createReadError(reader, k0_2.bf(""), customScalarAdapters, k0_2.bf(""), k0_2.bf(""))
    }

    /**
     * With all five fields Absent, nothing is written and an enclosing object comes out empty.
     * With only optionalObject44 Present, exactly one pair is emitted.
     */
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: FilterInput) {
        if (value.optionalObject is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject)
        }
        if (value.optionalObject43 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter43.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject43)
        }
        if (value.optionalObject44 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter44.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject44)
        }
        if (value.optionalObject45 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter45.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject45)
        }
        if (value.singleObjectInput is Optional.Present) {
        writer.name(k0_2.bf(""))
        SingleObjectInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.singleObjectInput)
        }
    }
}
