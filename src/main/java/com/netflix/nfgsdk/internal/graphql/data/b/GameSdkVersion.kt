/*
 * Declares the RegisterPushConsentResponse object type, exposed both as a property and through
 * AuthFailureError().
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class GameSdkVersion {
  public companion object JSONException {
    fun AuthFailureError() = registerPushConsentResponse
    public val registerPushConsentResponse: ObjectType = ObjectType("RegisterPushConsentResponse")
  }
}
