/*
 * Declares the AcquisitionRecaptchaConfiguration object type with no parent interfaces;
 * NetworkError() returns the shared property.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

public class JSONException {
  public companion object NoConnectionError {
    fun NetworkError() = acquisitionRecaptchaConfiguration
    public val acquisitionRecaptchaConfiguration: ObjectType = ObjectType("AcquisitionRecaptchaConfiguration")
  }
}
