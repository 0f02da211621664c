/*
 * Converts JSON to and from NetworkError objects made of an owner GUID and a list of profiles,
 * using Apollo's Adapter interface. AccountFieldsAdapter handles the two top-level fields and
 * hands each list element to ProfileAdapter through obj(true).list(). ProfileAdapter first reads
 * __typename, then rewinds the reader so FragmentAdapters.CanSendEventAdapter can read the same
 * object again for its own fields. Both toJson methods write names and values straight into an
 * object the caller has already opened.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

class AccountFieldsAdapters {
  object AccountFieldsAdapter : Adapter<NetworkError> {
    private val RESPONSE_NAMES: List<String> = listOf("ownerGuid", "profiles")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkError {
      var ownerGuid: String? = null
      var profiles: List<NetworkError.Profile>? = null
      while (true) {
        // selectName gives the index of the next name found in RESPONSE_NAMES; any result other
        // than 0 or 1 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ownerGuid = StringAdapter.fromJson(reader, customScalarAdapters)
          // The buffered object wrapper is what lets ProfileAdapter rewind the reader inside each
          // list element.
          1 -> profiles = ProfileAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If ownerGuid or profiles never appeared, the !! here throws NullPointerException.
      return NetworkError(
        ownerGuid = ownerGuid!!,
        profiles = profiles!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NetworkError,
    ) {
      writer.name("ownerGuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.ownerGuid)
      writer.name("profiles")
      ProfileAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.profiles)
    }
  }

  object ProfileAdapter : Adapter<NetworkError.Profile> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkError.Profile {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException when the object has no __typename, before the reader is
      // rewound.
      check(__typename != null) { "__typename was not found" }

      // The fragment fields live in the same object, so read it again from the start.
      reader.rewind()
      val profileFields = FragmentAdapters.CanSendEventAdapter.fromJson(reader, customScalarAdapters)

      return NetworkError.Profile(
        __typename = __typename,
        profileFields = profileFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NetworkError.Profile,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written flat into the same object as __typename, with no nested
      // name of their own.
      FragmentAdapters.CanSendEventAdapter.toJson(writer, customScalarAdapters, value.profileFields)
    }
  }
}
