package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.InterfaceType

/**
 * The interface that accounts, players, public users, authenticated users, countries and handle
 * configurations implement.
 */
class UiLocale {
  companion object ParseError {
    private val type: InterfaceType = InterfaceType("Node")

    fun NoConnectionError(): InterfaceType = type
  }
}
