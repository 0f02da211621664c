/*
 * Serializes a ListingInput into the name/value pairs of a GraphQL input object, and refuses to
 * read one back. toJson checks 41 Optional fields one after another. For each field that is
 * Optional.Present, it writes the key and then passes the Optional to that field's own adapter
 * chain. Every chain is built the same way: obj() for the nested input object, nullable() so a
 * present null can be written, and optional() so the Optional wrapper is accepted as it is. Keys
 * come out in the order of the checks, and the enclosing object is opened and closed by the
 * caller, not here.
 */
package app.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import d4.ListingInput

/**
 * As an object, one shared instance serves every call, and toJson keeps all its working state in
 * its parameters.
 */
object ListingInputAdapter : Adapter<ListingInput> {
    // Input objects are only ever written; reading one always fails.
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): ListingInput {
        throw app.graphql.adapters.AdapterErrors.createReadError(reader, k0_2.bf(""), customScalarAdapters, k0_2.bf(""), k0_2.bf(""))
    }

    /**
     * Each block is independent, and one field's outcome never affects another. Reordering blocks
     * changes only the key order in the output. For example, if only singleObjectInputTwo and
     * itemRef are Present, exactly two pairs are written, with singleObjectInputTwo's first.
     */
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: ListingInput) {
        // The Present check guards the key as well as the value, so an Absent field leaves no
        // trace in the output, not even a lone key.
        if (value.singleObjectInputTwo is Optional.Present) {
        // The key has to be written before the value, because the nested adapter's toJson produces
        // only the value half of the pair.
        writer.name(k0_2.bf(""))
        // Present(null) reaches the nullable() layer and is written as a JSON null. Present(x) is
        // written by SingleObjectInputAdapterTwo as a nested object.
        SingleObjectInputAdapterTwo.obj().nullable().optional().toJson(writer, customScalarAdapters, value.singleObjectInputTwo)
        }
        if (value.optionalObject2 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter2.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject2)
        }
        if (value.optionalObject3 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter3.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject3)
        }
        // twoObjectInput follows the same guard-then-write pattern. Its pair is the fourth in the
        // output only when the three fields checked before it are all Present.
        if (value.twoObjectInput is Optional.Present) {
        writer.name(k0_2.bf(""))
        TwoObjectInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.twoObjectInput)
        }
        if (value.optionalObject5 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter5.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject5)
        }
        if (value.optionalObject6 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter6.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject6)
        }
        // Being Absent differs from being null. Absent omits conditionalFragment's key, while
        // Present(null) still writes the key followed by null, and GraphQL treats an omitted input
        // field differently from an explicit null.
        if (value.conditionalFragment is Optional.Present) {
        writer.name(k0_2.bf(""))
        ConditionalFragmentAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.conditionalFragment)
        }
        if (value.optionalObject8 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter8.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject8)
        }
        if (value.optionalObject9 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter9.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject9)
        }
        if (value.itemRef is Optional.Present) {
        writer.name(k0_2.bf(""))
        ItemRefAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.itemRef)
        }
        if (value.optionalObject11 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter11.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject11)
        }
        // An exception thrown by any nested adapter stops toJson at that point. The pairs already
        // written stay in place and the remaining fields are never written.
        if (value.optionalObject12 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter12.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject12)
        }
        if (value.optionalObject13 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter13.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject13)
        }
        if (value.optionalObject14 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter14.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject14)
        }
        // nestedData and nestedPayload each delegate to their own adapter, so any fields inside
        // them are written by those adapters within the nested object that obj() wraps around
        // them.
        if (value.nestedData is Optional.Present) {
        writer.name(k0_2.bf(""))
        NestedDataAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.nestedData)
        }
        if (value.nestedPayload is Optional.Present) {
        writer.name(k0_2.bf(""))
        NestedPayloadAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.nestedPayload)
        }
        if (value.optionalObject17 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter17.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject17)
        }
        if (value.optionalObject18 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter18.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject18)
        }
        if (value.optionalObject19 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter19.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject19)
        }
        if (value.optionalObject20 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter20.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject20)
        }
        if (value.optionalObject21 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter21.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject21)
        }
        if (value.optionalObject22 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter22.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject22)
        }
        if (value.optionalObject23 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter23.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject23)
        }
        if (value.optionalObject24 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter24.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject24)
        }
        if (value.optionalObject25 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter25.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject25)
        }
        // fragmentB is handled the same way. A ListingInput field that has no check in this list
        // is never sent, whatever its value, because toJson writes only what it checks explicitly.
        if (value.fragmentB is Optional.Present) {
        writer.name(k0_2.bf(""))
        FragmentBAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.fragmentB)
        }
        if (value.optionalObject27 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter27.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject27)
        }
        if (value.optionalObject28 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter28.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject28)
        }
        if (value.optionalObject29 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter29.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject29)
        }
        if (value.optionalObject30 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter30.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject30)
        }
        if (value.optionalObject31 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter31.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject31)
        }
        if (value.optionalObject32 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter32.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject32)
        }
        if (value.optionalObject33 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter33.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject33)
        }
        if (value.optionalObject34 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter34.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject34)
        }
        if (value.optionalObject35 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter35.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject35)
        }
        if (value.optionalObject36 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter36.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject36)
        }
        if (value.optionalObject37 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter37.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject37)
        }
        if (value.optionalObject38 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter38.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject38)
        }
        if (value.optionalObject39 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter39.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject39)
        }
        if (value.optionalObject40 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter40.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject40)
        }
        // This is the last check in the sequence. After it, toJson returns without writing
        // anything further, and the caller must close the enclosing object.
        if (value.optionalObject41 is Optional.Present) {
        writer.name(k0_2.bf(""))
        OptionalObjectAdapter41.obj().nullable().optional().toJson(writer, customScalarAdapters, value.optionalObject41)
        }
    }
}
