/*
 * Declares Apollo ObjectTypes for NGPLeaderboard_Entry on the outer companion, and for three more
 * GraphQL types in nested classes. Each one is built once, when its own companion initializes, and
 * is then returned unchanged by its accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

class Platform {
  companion object JSONException {
    private val type: ObjectType = ObjectType("NGPLeaderboard_Entry")

    fun ParseError(): ObjectType = type
  }

  /**
   * Each nested class has its own companion, so reading one type does not build the others.
   */
  class ErrorReporter {
    companion object Type {
      private val type: ObjectType = ObjectType("NGPLogoutFailure")

      fun getType(): ObjectType = type
    }
  }

  class LocalLogger {
    companion object Type {
      private val type: ObjectType = ObjectType("NGPLimitsExceededError")

      fun getType(): ObjectType = type
    }
  }

  class PlatformImpl {
    companion object Type {
      /**
       * NGPPlayer lists the same implemented type as Account, taken from
       * UiLocale.ParseError.NoConnectionError().
       */
      private val type: ObjectType = ObjectType("NGPPlayer",
          implements = listOf(UiLocale.ParseError.NoConnectionError()))

      fun getType(): ObjectType = type
    }
  }
}
