/*
 * Declares the Apollo object type descriptor NGPSdkConfig, which NetworkError.JSONException
 * returns as one shared instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.ObjectType

object DeviceLocale {
    val sdkConfig = ObjectType(
        name = "NGPSdkConfig"
    )

    object NetworkError {
        fun JSONException() = DeviceLocale.sdkConfig
    }
}
