/*
 * Mirrors the schema's LoginFailureCause enum. fromRawValue maps a server string onto its
 * constant, and NoConnectionError returns the enum's schema type.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

enum class start(val rawValue: String) {
   INCORRECT_USER_LOGIN_ID("INCORRECT_USER_LOGIN_ID"),
   INCORRECT_PHONE_NUMBER("INCORRECT_PHONE_NUMBER"),
   INCORRECT_PASSWORD("INCORRECT_PASSWORD"),
   INACTIVE_SUBSCRIPTION("INACTIVE_SUBSCRIPTION"),
   THROTTLING("THROTTLING"),
   INELIGIBLE("INELIGIBLE"),
   APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
   UNKNOWN_ERROR("UNKNOWN_ERROR"),
   /**
    * fromRawValue falls back here for any string not listed above; the string "UNKNOWN_ERROR" maps
    * to UNKNOWN_ERROR instead.
    */
   UNKNOWN__("UNKNOWN__");

   companion object JSONException {
      fun NoConnectionError() = type
      val type: EnumType = EnumType(
        name = "LoginFailureCause"
      )

      fun fromRawValue(rawValue: String): start = values().firstOrNull { it.rawValue ==
          rawValue } ?: UNKNOWN__
   }
}
