/*
 * Nests the NGPLeaderboard_EntriesOutcome union inside a singleton; its two members come from the
 * getPlatform and getLoggingSchema companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

public object NetflixAppPlatform {
  public class NetflixAppPlatformImpl {
    public companion object NetworkError {
      fun JSONException() = ngpLeaderboardEntriesOutcome
      /**
       * Reached as NetflixAppPlatform.NetflixAppPlatformImpl.ngpLeaderboardEntriesOutcome or
       * through JSONException().
       */
      public val ngpLeaderboardEntriesOutcome: UnionType =
          UnionType("NGPLeaderboard_EntriesOutcome", getPlatform.AuthFailureError.ParseError(),
          getLoggingSchema.ParseError.ParseError())
    }
  }
}
