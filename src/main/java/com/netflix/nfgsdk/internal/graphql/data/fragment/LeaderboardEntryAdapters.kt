/*
 * Converts a leaderboard entry, of type send, to and from Apollo JSON: position and rank are ints,
 * statValue is any JSON value, and player is a required object. The player object is buffered so
 * that PlayerAdapter can read __typename, rewind, and then have AddContextAdapters read id and
 * publicIdentity from that same object. As a result, the fragment's fields sit beside __typename
 * rather than in a nested object, and writing follows the same flat layout.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class LeaderboardEntryAdapters {

  object LeaderboardEntryAdapter : Adapter<send> {
    private val FIELD_NAMES = listOf(
      "position",
      "rank",
      "statValue",
      "player",
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): send = readLeaderboardEntry(reader, adapters)

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: send
    ) {
      writeLeaderboardEntry(writer, adapters, value)
    }

    fun readLeaderboardEntry(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        send {
      var position: Int? = null
      var rank: Int? = null
      var statValue: Any? = null
      var player: send.Player? = null

      // Every field is required, so any missing key makes its !! below throw. For example,
      // {"position":3,"rank":2,"statValue":1500,"player":{...}} yields send(3, 2, 1500, player).
      loop@ while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 ->
            position = IntAdapter.fromJson(
                reader,
                customScalarAdapters
            )
          1 ->
            rank = IntAdapter.fromJson(
                reader,
                customScalarAdapters
            )
          2 ->
            statValue = AnyAdapter.fromJson(
                reader,
                customScalarAdapters
            )
          // obj(true) buffers the whole player object, which is what allows reader.rewind() inside
          // readPlayer.
          3 ->
            player = PlayerAdapter.obj(
                true
            ).fromJson(
                reader,
                customScalarAdapters
            )
          else -> break@loop
        }
      }

      return send(
          position = position!!,
          rank = rank!!,
          statValue = statValue!!,
          player = player!!
      )
    }

    fun writeLeaderboardEntry(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: send
    ) {
      writer.name("position")
      IntAdapter.toJson(
          writer,
          customScalarAdapters,
          value.position
      )
      writer.name("rank")
      IntAdapter.toJson(
          writer,
          customScalarAdapters,
          value.rank
      )
      writer.name("statValue")
      AnyAdapter.toJson(
          writer,
          customScalarAdapters,
          value.statValue
      )
      writer.name("player")
      // obj(true) opens and closes the player object, so the flat fields from writePlayer land
      // inside it.
      PlayerAdapter.obj(
          true
      ).toJson(
          writer,
          customScalarAdapters,
          value.player
      )
    }
  }

  object PlayerAdapter : Adapter<send.Player> {
    private val FIELD_NAMES = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): send.Player = readPlayer(reader, adapters)

    override fun toJson(
        writer: JsonWriter,
        adapters: CustomScalarAdapters,
        value: send.Player
    ) {
      writePlayer(writer, adapters, value)
    }

    fun readPlayer(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        send.Player {
      var __typename: String? = null

      // This first pass picks out only __typename and stops on the first result other than 0.
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException with this message if the player object had no __typename.
      val typename = checkNotNull(__typename) {
        "__typename was not found"
      }

      // Read the same object again for the fragment's own fields
      reader.rewind()

      // Because of the rewind, readAddContext starts from the object's first field rather than
      // from where the loop above stopped.
      return send.Player(
        typename,
        AddContextAdapters.AddContextAdapter.readAddContext(reader, customScalarAdapters)
      )
    }

    fun writePlayer(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: send.Player
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No new object is opened here, so id and publicIdentity are written next to __typename,
      // matching what readPlayer expects.
      AddContextAdapters.AddContextAdapter.writeAddContext(writer, customScalarAdapters, value.publicUser)
    }
  }
}
