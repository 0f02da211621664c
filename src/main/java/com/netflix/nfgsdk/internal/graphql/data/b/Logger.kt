/*
 * Declares the ID custom scalar, mapped to kotlin.String, and, inside the nested State class, the
 * NGPAuthenticatedUser object type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.ObjectType

public class Logger {
  public companion object ParseError {
    fun AuthFailureError() = id
    public val id: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }

  public class State {
    public companion object AuthFailureError {
      fun ParseError() = ngpAuthenticatedUser
      /**
       * Shares its parent interface with NGPPublicUser in LoggingSource, both taken from
       * UiLocale.ParseError.
       */
      public val ngpAuthenticatedUser: ObjectType = ObjectType("NGPAuthenticatedUser",
          implements = listOf(UiLocale.ParseError.NoConnectionError()))
    }
  }
}
