/*
 * Decodes and re-encodes the upiHandleAvailability response. Data reads the nullable root field,
 * AvailabilityAdapter picks a branch by __typename, and the branch adapters read a localized
 * description or an alert through shared fragment adapters. Each polymorphic object is read more
 * than once: readTypename scans it for __typename, the reader is rewound, and a fragment adapter
 * reads it again. Rewinding depends on Data, AvailableAdapter and UnavailableErrorAdapter wrapping
 * those adapters with obj(true), which buffers the object in memory first.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFieldsAdapters
import com.netflix.nfgsdk.internal.graphql.data.logEvent

/**
 * Adapters of the upiHandleAvailability response: an available handle with its description, or
 * an unavailable one with an alert.
 */
object UpiHandleAvailabilityDataAdapter {
  object Data : Adapter<logEvent.ParseError> {
    private val RESPONSE_NAMES = listOf("upiHandleAvailability")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): logEvent.ParseError {
      var availability: logEvent.UpiHandleAvailability? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or JSON-null upiHandleAvailability leaves availability null. The obj(true)
          // buffering lets AvailabilityAdapter rewind.
          0 -> availability = AvailabilityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return logEvent.ParseError(availability)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: logEvent.ParseError) {
      writer.name("upiHandleAvailability")
      AvailabilityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.NetworkError)
    }
  }

  object AvailabilityAdapter : Adapter<logEvent.UpiHandleAvailability> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): logEvent.UpiHandleAvailability {
      val __typename = readTypename(reader, customScalarAdapters)
      // The reader is rewound after the typename scan and again before the second check, because
      // each branch read consumes the object to its end.
      reader.rewind()
      // For __typename UPIHandleAvailable only available is filled, and for
      // UPIHandleUnavailableError only unavailable is filled. Any other typename leaves both null.
      val available = if (possibleTypes("UPIHandleAvailable").evaluate(customScalarAdapters.variables(), __typename)) {
        AvailableAdapter.fromJson(reader, customScalarAdapters)
      } else null
      reader.rewind()
      val unavailable = if (possibleTypes("UPIHandleUnavailableError").evaluate(customScalarAdapters.variables(), __typename)) {
        UnavailableErrorAdapter.fromJson(reader, customScalarAdapters)
      } else null
      return logEvent.UpiHandleAvailability(__typename, available, unavailable)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: logEvent.UpiHandleAvailability) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError)
      // Each non-null branch writes its fields after __typename into the same object. A value
      // produced by fromJson has at most one such branch.
      value.onUPIHandleAvailable?.let { AvailableAdapter.toJson(writer, customScalarAdapters, it) }
      value.ParseError?.let { UnavailableErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object AvailableAdapter : Adapter<logEvent.OnUPIHandleAvailable> {
    private val RESPONSE_NAMES = listOf("localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): logEvent.OnUPIHandleAvailable {
      var description: logEvent.LocalizedDescription? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null localizedDescription yields a null description.
          0 -> description = DescriptionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return logEvent.OnUPIHandleAvailable(description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: logEvent.OnUPIHandleAvailable) {
      writer.name("localizedDescription")
      DescriptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  object DescriptionAdapter : Adapter<logEvent.LocalizedDescription> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): logEvent.LocalizedDescription {
      val __typename = readTypename(reader, customScalarAdapters)
      // Unlike the availability check, no type condition is tested here: the localized string
      // fragment is read for every __typename.
      reader.rewind()
      return logEvent.LocalizedDescription(
        __typename,
        LocalizedStringFieldsAdapters.LocalizedStringFieldsAdapter.fromJson(reader, customScalarAdapters)
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: logEvent.LocalizedDescription) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocalizedStringFieldsAdapters.LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
    }
  }

  object UnavailableErrorAdapter : Adapter<logEvent.OnUPIHandleUnavailableError> {
    private val RESPONSE_NAMES = listOf("alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): logEvent.OnUPIHandleUnavailableError {
      var alert: logEvent.Alert? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null alert yields null, and obj(true) lets AlertAdapter rewind after its
          // typename scan.
          0 -> alert = AlertAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return logEvent.OnUPIHandleUnavailableError(alert)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: logEvent.OnUPIHandleUnavailableError) {
      writer.name("alert")
      AlertAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.AuthFailureError)
    }
  }

  object AlertAdapter : Adapter<logEvent.Alert> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): logEvent.Alert {
      val __typename = readTypename(reader, customScalarAdapters)
      // As with the description, the alert fragment is read after rewinding whatever the typename
      // is.
      reader.rewind()
      return logEvent.Alert(__typename, AlertFieldsAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: logEvent.Alert) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AlertFieldsAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError)
    }
  }

  /**
   * Reads only __typename and skips every other key until the end of the object, leaving the
   * reader there. Callers therefore rewind before reading further.
   */
  private fun readTypename(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(listOf("__typename"))) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws IllegalStateException, so a malformed object never reaches a
    // branch adapter.
    return checkNotNull(__typename) { "__typename was not found" }
  }
}
