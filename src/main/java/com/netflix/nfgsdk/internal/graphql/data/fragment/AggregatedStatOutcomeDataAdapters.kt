/*
 * Reads and writes one GraphQL response object whose concrete type is chosen by its __typename
 * among three stat outcomes. AggregatedStatOutcomeDataAdapter first scans the object for
 * __typename. It then rewinds the reader and passes the same object to each nested adapter whose
 * type condition matches, so the object can be walked several times. None of these adapters opens
 * or closes an object, so in toJson every branch writes its fields straight into the object the
 * caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

@kotlin.Suppress("RedundantVisibilityModifier", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "PropertyName", "PrivatePropertyName", "UNCHECKED_CAST", "REDUNDANT_PROJECTION")
public class AggregatedStatOutcomeDataAdapters {
  public object AggregatedStatOutcomeDataAdapter : Adapter<removeIfExclusiveContext> {
    /**
     * Only __typename is needed in this first pass; the branch fields are read later by the nested
     * adapters after a rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        removeIfExclusiveContext {
      var __typename: String? = null

      // Any selectName result other than index 0 ends the loop, so this pass assigns only
      // __typename.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without a type name no branch can be chosen, so a missing __typename fails here with
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // The first pass left the reader partway through the object; rewind returns to its start so
      // the branch adapter sees every field again, and the same rewind comes before each branch.
      reader.rewind()
      val submitStatValueSuccess =
          if(possibleTypes("NGPStat_SubmitStatValueSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
          SubmitStatValueSuccessAdapter.fromJson(reader, customScalarAdapters)
        } else {
          null
        }

      reader.rewind()
      val unknownStatDefinitionError =
          if(possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(customScalarAdapters.variables(), __typename)) {
          UnknownStatDefinitionErrorAdapter.fromJson(reader, customScalarAdapters)
        } else {
          null
        }

      reader.rewind()
      val archivedStatDefinitionError =
          if(possibleTypes("NGPStat_ArchivedStatDefinitionError").evaluate(customScalarAdapters.variables(), __typename)) {
          ArchivedStatDefinitionErrorAdapter.fromJson(reader, customScalarAdapters)
        } else {
          null
        }

      // Each possible-type list holds a different single name, so at most one branch is non-null;
      // for example "NGPStat_SubmitStatValueSuccess" sets submitStatValueSuccess and leaves both
      // error fields null.
      return removeIfExclusiveContext(
        __typename = __typename,
        submitStatValueSuccess = submitStatValueSuccess,
        unknownStatDefinitionError = unknownStatDefinitionError,
        archivedStatDefinitionError = archivedStatDefinitionError
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: removeIfExclusiveContext
    ) {
      // No beginObject is written here: the caller owns the enclosing object, and each non-null
      // branch below adds its fields to it.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.submitStatValueSuccess != null) {
        SubmitStatValueSuccessAdapter.toJson(writer, customScalarAdapters,
            value.submitStatValueSuccess)
      }

      if (value.unknownStatDefinitionError != null) {
        UnknownStatDefinitionErrorAdapter.toJson(writer, customScalarAdapters,
            value.unknownStatDefinitionError)
      }

      if (value.archivedStatDefinitionError != null) {
        ArchivedStatDefinitionErrorAdapter.toJson(writer, customScalarAdapters,
            value.archivedStatDefinitionError)
      }
    }
  }

  /**
   * statValue and aggregatedStatValue go through AnyAdapter, so they keep whatever JSON shape the
   * response carries rather than a fixed Kotlin type.
   */
  public object SubmitStatValueSuccessAdapter :
      Adapter<removeIfExclusiveContext.SubmitStatValueSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf("statDefinitionName", "statValue",
        "aggregatedStatValue")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        removeIfExclusiveContext.SubmitStatValueSuccess {
      var statDefinitionName: String? = null
      var statValue: Any? = null
      var aggregatedStatValue: Any? = null

      // Fields may arrive in any order; each index fills its own variable, and the loop stops at
      // the first result that is not 0, 1 or 2.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> statValue = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> aggregatedStatValue = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // All three fields are required; if any is absent, its !! throws NullPointerException and
      // the whole outcome parse fails.
      return removeIfExclusiveContext.SubmitStatValueSuccess(
        statDefinitionName = statDefinitionName!!,
        statValue = statValue!!,
        aggregatedStatValue = aggregatedStatValue!!
      )
    }

    /**
     * Writes the three fields in a fixed order into the object the caller opened.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: removeIfExclusiveContext.SubmitStatValueSuccess
    ) {
      writer.name("statDefinitionName")
      StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)

      writer.name("statValue")
      AnyAdapter.toJson(writer, customScalarAdapters, value.statValue)

      writer.name("aggregatedStatValue")
      AnyAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
    }
  }

  /**
   * This branch carries only the type name, read again from the rewound object.
   */
  public object UnknownStatDefinitionErrorAdapter :
      Adapter<removeIfExclusiveContext.UnknownStatDefinitionError> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        removeIfExclusiveContext.UnknownStatDefinitionError {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The outer adapter has already checked that __typename is present in this same object, so
      // this !! fails only when the adapter is used on an object that lacks it.
      return removeIfExclusiveContext.UnknownStatDefinitionError(
        __typename = __typename!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: removeIfExclusiveContext.UnknownStatDefinitionError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Has the same single-field shape as UnknownStatDefinitionErrorAdapter, for the
   * archived-definition error branch.
   */
  public object ArchivedStatDefinitionErrorAdapter :
      Adapter<removeIfExclusiveContext.ArchivedStatDefinitionError> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        removeIfExclusiveContext.ArchivedStatDefinitionError {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Throws NullPointerException when the object has no __typename.
      return removeIfExclusiveContext.ArchivedStatDefinitionError(
        __typename = __typename!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: removeIfExclusiveContext.ArchivedStatDefinitionError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
