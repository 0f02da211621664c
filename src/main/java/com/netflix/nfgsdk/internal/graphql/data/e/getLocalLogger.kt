/*
 * Reads and writes the upiSetHandle response. AuthFailureError reads the upiSetHandle field and
 * passes its buffered object to OutcomeAdapter. OutcomeAdapter gets __typename through
 * readTypename, then rewinds before each of four branches and fills only the branch whose type
 * name matches. The success branch goes through SuccessAdapter and HandleAdapter, while the three
 * error branches share ErrorAdapter and AlertAdapter, which differ only by the constructors and
 * getters passed to them. Every rewind depends on the obj(true) buffering applied where that
 * object is entered.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.handleExclusiveSession

/**
 * Adapters of the upiSetHandle response: the handle that was set, or one of three errors that
 * each carry an alert.
 */
class getLocalLogger {
  object AuthFailureError : Adapter<handleExclusiveSession.ParseError> {
    private val RESPONSE_NAMES = listOf("upiSetHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): handleExclusiveSession.ParseError {
      var upiSetHandle: handleExclusiveSession.UpiSetHandle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the upiSetHandle object for the rewinds in OutcomeAdapter.
          // nullable() maps a JSON null, and the loop leaves the field null if it is absent.
          0 -> upiSetHandle = OutcomeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return handleExclusiveSession.ParseError(upiSetHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: handleExclusiveSession.ParseError) {
      writer.name("upiSetHandle")
      // The same obj(true).nullable() wrapper writes null for a missing result, and otherwise
      // opens and closes the object around OutcomeAdapter.toJson.
      OutcomeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.upiSetHandle)
    }
  }

  object OutcomeAdapter : Adapter<handleExclusiveSession.UpiSetHandle> {
    /**
     * Each error branch gets its own adapter instance. The lambdas tell ErrorAdapter how to build
     * its error type, read that type's __typename and read its alert, and tell AlertAdapter the
     * same for the alert type, so Alert, Alert1 and Alert2 stay distinct.
     */
    private val validationAdapter = ErrorAdapter(
        { t, a -> handleExclusiveSession.OnUPIHandleValidationError(t, a) }, { it.__typename }, { it.alert },
        AlertAdapter({ t, f -> handleExclusiveSession.Alert(t, f) }, { it.__typename }, { it.alertFields }))
    private val moderationAdapter = ErrorAdapter(
        { t, a -> handleExclusiveSession.OnUPIHandleModerationError(t, a) }, { it.__typename }, { it.alert },
        AlertAdapter({ t, f -> handleExclusiveSession.Alert1(t, f) }, { it.__typename }, { it.alertFields }))
    private val unavailableAdapter = ErrorAdapter(
        { t, a -> handleExclusiveSession.OnUPIHandleUnavailableError(t, a) }, { it.__typename }, { it.alert },
        AlertAdapter({ t, f -> handleExclusiveSession.Alert2(t, f) }, { it.__typename }, { it.alertFields }))

    /**
     * For example, __typename UPIHandleModerationError leaves success, validation and unavailable
     * null and fills only moderation. A type name that matches none of the four leaves all four
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): handleExclusiveSession.UpiSetHandle {
      val __typename = readTypename(reader, customScalarAdapters)
      // Each branch reads the same object again from its start.
      reader.rewind()
      val success = if (matches("UPISetHandleSuccess", __typename, customScalarAdapters)) {
        SuccessAdapter.fromJson(reader, customScalarAdapters)
      } else null
      reader.rewind()
      val validation = if (matches("UPIHandleValidationError", __typename, customScalarAdapters)) {
        validationAdapter.fromJson(reader, customScalarAdapters)
      } else null
      reader.rewind()
      val moderation = if (matches("UPIHandleModerationError", __typename, customScalarAdapters)) {
        moderationAdapter.fromJson(reader, customScalarAdapters)
      } else null
      reader.rewind()
      val unavailable = if (matches("UPIHandleUnavailableError", __typename, customScalarAdapters)) {
        unavailableAdapter.fromJson(reader, customScalarAdapters)
      } else null
      // Each of the four branch fields is non-null only when __typename matched that branch.
      return handleExclusiveSession.UpiSetHandle(__typename, success, validation, moderation, unavailable)
    }

    /**
     * There is no beginObject, because the wrapper at the call site owns the braces. Each non-null
     * branch appends its own keys after __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: handleExclusiveSession.UpiSetHandle) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onUPISetHandleSuccess?.let { SuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onUPIHandleValidationError?.let { validationAdapter.toJson(writer, customScalarAdapters, it) }
      value.onUPIHandleModerationError?.let { moderationAdapter.toJson(writer, customScalarAdapters, it) }
      value.onUPIHandleUnavailableError?.let { unavailableAdapter.toJson(writer, customScalarAdapters, it) }
    }

    /**
     * This shared test for the four branches is true only when __typename is the given type name.
     */
    private fun matches(type: String, __typename: String, customScalarAdapters: CustomScalarAdapters) =
        possibleTypes(type).evaluate(customScalarAdapters.variables(), __typename)
  }

  object SuccessAdapter : Adapter<handleExclusiveSession.OnUPISetHandleSuccess> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): handleExclusiveSession.OnUPISetHandleSuccess {
      var handle: handleExclusiveSession.ResourceLocationType? = null
      while (true) {
        when (reader.selectName(listOf("handle"))) {
          // obj() here is unbuffered, which is enough because HandleAdapter reads its fields in
          // one pass without rewinding.
          0 -> handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return handleExclusiveSession.OnUPISetHandleSuccess(handle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: handleExclusiveSession.OnUPISetHandleSuccess) {
      writer.name("handle")
      HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  object HandleAdapter : Adapter<handleExclusiveSession.ResourceLocationType> {
    private val RESPONSE_NAMES = listOf("__typename", "fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): handleExclusiveSession.ResourceLocationType {
      var __typename: String? = null
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // fullHandle may be null, while __typename is read as a non-null string.
          1 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename!! throws NullPointerException if the handle object lacks __typename.
      return handleExclusiveSession.ResourceLocationType(__typename!!, fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: handleExclusiveSession.ResourceLocationType) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("fullHandle")
      // fullHandle is always written, as JSON null when absent, so the key is never dropped.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  /**
   * An error branch: __typename and a nullable alert.
   */
  private class ErrorAdapter<A : Any, T : Any>(
    private val build: (String, A?) -> T,
    private val typename: (T) -> String,
    private val alert: (T) -> A?,
    private val alertAdapter: Adapter<A>,
  ) : Adapter<T> {
    /**
     * The when in fromJson switches on indexes 0 and 1 of this list, so reordering the list would
     * swap the branches.
     */
    private val RESPONSE_NAMES = listOf("__typename", "alert")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
      var __typename: String? = null
      var value: A? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the alert object, which AlertAdapter needs because it rewinds after
          // reading __typename.
          1 -> value = alertAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An error object without __typename throws here, while a missing alert only leaves the
      // alert null.
      return build(__typename!!, value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, typename(value))
      writer.name("alert")
      // alert(value) may be null, and the nullable wrapper then writes JSON null instead of an
      // object.
      alertAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, alert(value))
    }
  }

  /**
   * An alert: __typename, then the same object read again through the alertFields fragment.
   */
  private class AlertAdapter<T : Any>(
    private val build: (String, AlertFields) -> T,
    private val typename: (T) -> String,
    private val fields: (T) -> AlertFields,
  ) : Adapter<T> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
      val __typename = readTypename(reader, customScalarAdapters)
      // The rewind lets AlertFieldsAdapter read the same object from its first key. This works
      // only because ErrorAdapter hands over a reader buffered by obj(true).
      reader.rewind()
      return build(__typename, AlertFieldsAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, typename(value))
      // The fragment's fields are written straight after __typename inside the same object,
      // matching how fromJson reads both from one object.
      AlertFieldsAdapter.toJson(writer, customScalarAdapters, fields(value))
    }
  }

  companion object {
    /**
     * OutcomeAdapter and AlertAdapter both use this method. It scans the current object for
     * __typename and leaves the reader wherever the scan ended, so callers rewind before reading
     * other fields.
     */
    private fun readTypename(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(listOf("__typename"))) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // checkNotNull throws IllegalStateException with this message when the object has no
      // __typename.
      return checkNotNull(__typename) { "__typename was not found" }
    }
  }
}
