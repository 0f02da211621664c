/*
 * Declares the UPIConfigurationOutcome union with two member object types taken from
 * RemovedContext and FeatureUnavailableType.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.UnionType

public class LoggingEnvelope {
  public companion object Types {
    public val upiConfigurationOutcome: UnionType = UnionType("UPIConfigurationOutcome",
        RemovedContext.NoConnectionError.JSONException(), FeatureUnavailableType.type)
  }
}
