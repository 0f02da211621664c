/*
 * Converts GraphQL response JSON to and from nested ExtLogger types, with one stateless Apollo
 * Adapter object for each type. Reading starts at NgpPublicUsersDataAdapter, which reads the
 * "ngpPublicUsers" list and buffers each element for NgpPublicUserAdapter. That adapter reads
 * "__typename" first, then rewinds and reads the same object again through whichever of
 * PublicUserAdapter, NotFoundErrorAdapter or LookupErrorAdapter matches. Those adapters go on into
 * PublicIdentityAdapter, HandleAdapter and the two description adapters. Writing follows the same
 * tree, and each toJson writes its keys in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.ExtLogger

/** Adapter for [ExtLogger.JSONException] */
object LookupErrorDescriptionAdapter : Adapter<ExtLogger.JSONException> {
    /**
     * The position of each name in this list is the index selectName returns, so 0 means "value";
     * keys not in the list are skipped, and the loop ends when selectName reports no more names.
     */
    private val RESPONSE_NAMES = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtLogger.JSONException {
      // Stays null when "value" is absent or JSON null, so the result never fails on a missing
      // description.
      var value: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ExtLogger.JSONException(
          value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtLogger.JSONException) {
      writer.name("value")
      // Writes the JSONException property under "value"; a null property is written as JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.JSONException)
    }
}
/** Adapter for [ExtLogger.NoConnectionError] */
object NgpPublicUsersDataAdapter : Adapter<ExtLogger.NoConnectionError> {
    private val RESPONSE_NAMES = listOf("ngpPublicUsers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtLogger.NoConnectionError {
      var ngpPublicUsers: List<ExtLogger.ServerError>? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each list element so NgpPublicUserAdapter can call rewind on it. The
          // list itself may be null, but each element must be an object, because the element
          // adapter is not nullable.
          0 -> ngpPublicUsers = NgpPublicUserAdapter.obj(
              true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ExtLogger.NoConnectionError(
          ngpPublicUsers
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtLogger.NoConnectionError) {
      writer.name("ngpPublicUsers")
      // Must use the same obj(true).list().nullable() chain as fromJson so that a null ParseError
      // is written as JSON null under "ngpPublicUsers".
      NgpPublicUserAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.ParseError)
    }
}
/** Adapter for [ExtLogger.NetworkError] */
object HandleAdapter : Adapter<ExtLogger.NetworkError> {
    private val RESPONSE_NAMES = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtLogger.NetworkError {
      // Optional: an absent "fullHandle" gives a NetworkError holding null.
      var fullHandle: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ExtLogger.NetworkError(
          fullHandle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtLogger.NetworkError) {
      writer.name("fullHandle")
      // The NoConnectionError property is what appears as "fullHandle" in the JSON.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError)
    }
}
/** Adapter for [ExtLogger.AuthFailureError] */
object NotFoundErrorDescriptionAdapter : Adapter<ExtLogger.AuthFailureError> {
    private val RESPONSE_NAMES = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtLogger.AuthFailureError {
      // Read the same way as LookupErrorDescriptionAdapter: a single optional "value" string.
      var value: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ExtLogger.AuthFailureError(
          value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtLogger.AuthFailureError) {
      writer.name("value")
      // Writes the NetworkError property under "value".
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.NetworkError)
    }
}
/** Adapter for [ExtLogger.Request] */
object PublicIdentityAdapter : Adapter<ExtLogger.Request> {
    /**
     * "__typename" is required and "handle" is optional. The list order gives the selectName
     * indices used in the when branches below.
     */
    private val RESPONSE_NAMES = listOf("__typename", "handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtLogger.Request {
      var __typename: String? = null
      var handle: ExtLogger.NetworkError? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter does not accept JSON null, so a null "__typename" fails here instead of
          // at the !! below.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // A null or absent "handle" leaves handle null. An object is decoded by HandleAdapter
          // without buffering.
          1 -> handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The !! throws NullPointerException if "__typename" never appeared in the object.
      return ExtLogger.Request(
          __typename!!,
          handle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtLogger.Request) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError)
      writer.name("handle")
      // The ParseError property is written as the nested "handle" object, or as null.
      HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ParseError)
    }
  }

/** Adapter for [ExtLogger.ResourceLocationType] */
object LookupErrorAdapter : Adapter<ExtLogger.ResourceLocationType> {
    /**
     * Index 0 is "__typename", 1 is "userId" and 2 is "localizedDescription"; only the last may be
     * missing.
     */
    private val RESPONSE_NAMES = listOf("__typename", "userId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtLogger.ResourceLocationType {
      var __typename: String? = null
      var userId: String? = null
      var localizedDescription: ExtLogger.JSONException? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> localizedDescription = LookupErrorDescriptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Both !! checks throw if "__typename" or "userId" was absent. A missing
      // "localizedDescription" is allowed.
      return ExtLogger.ResourceLocationType(
          __typename!!,
          userId!!,
          localizedDescription
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtLogger.ResourceLocationType) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError)
      writer.name("userId")
      StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError)
      writer.name("localizedDescription")
      // Writes the AuthFailureError property through LookupErrorDescriptionAdapter as the nested
      // "localizedDescription" object.
      LookupErrorDescriptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.AuthFailureError)
    }
  }

/** Adapter for [ExtLogger.values] */
object NotFoundErrorAdapter : Adapter<ExtLogger.values> {
    /**
     * Same keys as LookupErrorAdapter, but the description is decoded by
     * NotFoundErrorDescriptionAdapter into a different type.
     */
    private val RESPONSE_NAMES = listOf("__typename", "userId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtLogger.values {
      var __typename: String? = null
      var userId: String? = null
      var localizedDescription: ExtLogger.AuthFailureError? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> localizedDescription = NotFoundErrorDescriptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The !! checks on "__typename" and "userId" make both keys required.
      return ExtLogger.values(
          __typename!!,
          userId!!,
          localizedDescription
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtLogger.values) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError)
      writer.name("userId")
      // The ParseError property supplies the "userId" string.
      StringAdapter.toJson(writer, customScalarAdapters, value.ParseError)
      writer.name("localizedDescription")
      NotFoundErrorDescriptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.AuthFailureError)
    }
  }

/** Adapter for [ExtLogger.valueOf] */
object PublicUserAdapter : Adapter<ExtLogger.valueOf> {
    /**
     * "id" is required; "publicIdentity" may be absent or null.
     */
    private val RESPONSE_NAMES = listOf("id", "publicIdentity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtLogger.valueOf {
      var id: String? = null
      var publicIdentity: ExtLogger.Request? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> publicIdentity = PublicIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The !! throws if "id" was absent.
      return ExtLogger.valueOf(
          id!!,
          publicIdentity
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtLogger.valueOf) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.JSONException)
      writer.name("publicIdentity")
      // The NoConnectionError property is written as the nested "publicIdentity" object.
      PublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.NoConnectionError)
    }
  }

/** Adapter for [ExtLogger.ServerError] */
object NgpPublicUserAdapter : Adapter<ExtLogger.ServerError> {
    /**
     * The first pass selects only "__typename" and skips every other key.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtLogger.ServerError {
      var typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Fails with an explicit message, unlike the !! checks in the other adapters, because every
      // later branch depends on the typename.
      val __typename = typename ?: throw IllegalStateException("__typename was not found")

      var ngpPublicUser: ExtLogger.valueOf? = null
      var ngpPublicUserNotFoundError: ExtLogger.values? = null
      var ngpPublicUserLookupError: ExtLogger.ResourceLocationType? = null
    // Moves the reader back to the start of the buffered object so the branch adapter sees all its
    // keys. This works only because the caller wrapped this adapter in obj(true); a streaming
    // reader could not rewind.
    reader.rewind()
      // For example, "__typename" = "NGPPublicUserNotFoundError" gives false here and true at the
      // second check, so only ngpPublicUserNotFoundError is filled and the other two stay null.
      val __OnNGPPublicUser = possibleTypes("NGPPublicUser").evaluate(customScalarAdapters.variables(), __typename)
      if (__OnNGPPublicUser) {
        ngpPublicUser = PublicUserAdapter.fromJson(reader, customScalarAdapters)
      }
    // Rewinds again before each check, because a branch that did read has left the reader at the
    // end of the object.
    reader.rewind()
      val __OnNGPPublicUserNotFoundError = possibleTypes("NGPPublicUserNotFoundError").evaluate(customScalarAdapters.variables(), __typename)
      if (__OnNGPPublicUserNotFoundError) {
        ngpPublicUserNotFoundError = NotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
      }
    reader.rewind()
      val __OnNGPPublicUserLookupError = possibleTypes("NGPPublicUserLookupError").evaluate(customScalarAdapters.variables(), __typename)
      // Whichever branch matches also reads "__typename" and stores it in its own result.
      if (__OnNGPPublicUserLookupError) {
        ngpPublicUserLookupError = LookupErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      // A branch that did not match stays null, so callers find the concrete type by checking
      // which of the three is non-null.
      return ExtLogger.ServerError(
          __typename,
          ngpPublicUser,
          ngpPublicUserNotFoundError,
          ngpPublicUserLookupError
      )
    }

    /**
     * Writes "__typename" from the NetworkError property. Each non-null branch then writes its
     * fields directly into the same JSON object, because the branch adapters do not open a nested
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtLogger.ServerError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError)
      // inline fragments
      if (value.NoConnectionError != null) {
        // The NoConnectionError branch contributes "id" and "publicIdentity".
        PublicUserAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError)
      }
      if (value.ParseError != null) {
        // The ParseError branch writes "__typename", "userId" and "localizedDescription".
        NotFoundErrorAdapter.toJson(writer, customScalarAdapters, value.ParseError)
      }
      if (value.AuthFailureError != null) {
        // The AuthFailureError branch writes the same three keys through LookupErrorAdapter.
        LookupErrorAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError)
      }
    }
  }
