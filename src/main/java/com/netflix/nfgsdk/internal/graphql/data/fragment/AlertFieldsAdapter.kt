/*
 * Converts the alertFields response object to and from AlertFields. fromJson walks the object's
 * keys through selectName and fills one local per key, then builds AlertFields from whatever was
 * seen; toJson writes the five keys back in list order. Text values go through
 * LocalizedTextAdapter, which reads its object twice. Each action goes through ActionAdapter,
 * which nests a text adapter for its label, so an action decodes in three layers: the action
 * object, the label object and the localized string fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapter of the alertFields fragment on AlertDialog. Its texts are objects that carry __typename
 * and spread the localizedStringFields fragment.
 */
object AlertFieldsAdapter : Adapter<AlertFields> {
  /**
   * The index positions here match the when branches 0–4 in fromJson; reordering the list without
   * the branches would store each value in the wrong local.
   */
  private val RESPONSE_NAMES = listOf("title", "message", "errorCode", "dismissAction", "secondaryAction")

  /**
   * The four text adapters share one implementation and differ only in which AlertFields class
   * they build and read; label and label1 keep the two actions' label types apart.
   */
  private val titleAdapter = LocalizedTextAdapter({ t, f -> AlertFields.Title(t, f) }, { it.__typename }, { it.localizedStringFields })
  private val messageAdapter = LocalizedTextAdapter({ t, f -> AlertFields.Message(t, f) }, { it.__typename }, { it.localizedStringFields })
  private val labelAdapter = LocalizedTextAdapter({ t, f -> AlertFields.Label(t, f) }, { it.__typename }, { it.localizedStringFields })
  private val label1Adapter = LocalizedTextAdapter({ t, f -> AlertFields.Label1(t, f) }, { it.__typename }, { it.localizedStringFields })
  private val dismissActionAdapter = ActionAdapter(labelAdapter, { AlertFields.DismissAction(it) }, { it.label })
  private val secondaryActionAdapter = ActionAdapter(label1Adapter, { AlertFields.SecondaryAction(it) }, { it.label })

  /**
   * Every field is nullable, so an object that lacks any of the keys still yields AlertFields with
   * null there. A key seen twice keeps its last value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields {
    var title: AlertFields.Title? = null
    var message: AlertFields.Message? = null
    var errorCode: String? = null
    var dismissAction: AlertFields.DismissAction? = null
    var secondaryAction: AlertFields.SecondaryAction? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the text object, which lets LocalizedTextAdapter call reader.rewind()
        // and read it a second time.
        0 -> title = titleAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        1 -> message = messageAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        2 -> errorCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> dismissAction = dismissActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        4 -> secondaryAction = secondaryActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AlertFields(title, message, errorCode, dismissAction, secondaryAction)
  }

  /**
   * Every key is written even when its value is null, so the output always has all five names.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlertFields) {
    writer.name("title")
    titleAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.title)
    writer.name("message")
    messageAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.message)
    writer.name("errorCode")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorCode)
    writer.name("dismissAction")
    dismissActionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.dismissAction)
    writer.name("secondaryAction")
    secondaryActionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.secondaryAction)
  }

  /**
   * A text object: __typename, then the same object read again through the localizedStringFields
   * fragment.
   */
  private class LocalizedTextAdapter<T : Any>(
    private val build: (String, LocalizedStringFields) -> T,
    private val typename: (T) -> String,
    private val fields: (T) -> LocalizedStringFields,
  ) : Adapter<T> {
    /**
     * The first loop looks only for __typename. rewind then returns to the start of the buffered
     * object, so LocalizedStringFieldsAdapter sees every key, including those the first pass went
     * past.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(listOf("__typename"))) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A text object without __typename throws IllegalStateException with this message instead of
      // building a value.
      check(__typename != null) { "__typename was not found" }
      reader.rewind()
      return build(__typename, LocalizedStringFieldsAdapters.LocalizedStringFieldsAdapter.fromJson(reader, customScalarAdapters))
    }

    /**
     * The fragment adapter writes its keys into the same object right after __typename, so the
     * fragment fields sit flat beside it rather than nested.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, typename(value))
      LocalizedStringFieldsAdapters.LocalizedStringFieldsAdapter.toJson(writer, customScalarAdapters, fields(value))
    }
  }

  /**
   * An action object holding one nullable label.
   */
  private class ActionAdapter<L : Any, T : Any>(
    private val labelAdapter: Adapter<L>,
    private val build: (L?) -> T,
    private val label: (T) -> L?,
  ) : Adapter<T> {
    /**
     * A missing label key and an explicit null label both build the action with a null label.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
      var value: L? = null
      while (true) {
        when (reader.selectName(listOf("label"))) {
          0 -> value = labelAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return build(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
      writer.name("label")
      labelAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, label(value))
    }
  }
}
