/*
 * Turns a Review JSON object into a Review with a required comment, an optional Entry summary and
 * a required Rating, and writes it back. The summary and rating are nested objects, read by
 * SummaryAdapter and EnumAdapterOne through buffered obj(true) wrappers.
 */
package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ReviewAdapter : Adapter<Review> {
    /**
     * The trailing comma is allowed by Kotlin, and the list still holds three names for indexes 0
     * to 2.
     */
    private val RESPONSE_NAMES = listOf(g5_2.Otc(""), g5_2.Otc(""), g5_2.Otc(""),)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Review {
        var comment: String? = null
        var summary: Entry? = null
        var rating: Rating? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> comment = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    summary = SummaryAdapter.obj(
                        true
                    ).nullable().fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    // Unlike summary, rating has no nullable wrapper, and the !! at construction
                    // also requires that it was read.
                    rating = EnumAdapterOne.obj(
                        true
                    ).fromJson(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }

        // A missing comment or rating makes !! throw a NullPointerException, while summary stays
        // null when absent.
        return Review(
            comment = comment!!,
            summary = summary,
            rating = rating!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Review) {
        writer.name(g5_2.Otc(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.comment)
        writer.name(g5_2.Otc(""))
        SummaryAdapter.obj(
            true
        ).nullable().toJson(writer, customScalarAdapters, value.summary)
        writer.name(g5_2.Otc(""))
        EnumAdapterOne.obj(
            true
        ).toJson(writer, customScalarAdapters, value.rating)
    }
}
