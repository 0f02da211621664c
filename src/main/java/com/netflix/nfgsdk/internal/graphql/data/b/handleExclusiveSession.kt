package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

/**
 * Represents the type of action that can be taken in response to an access
 * denied occurring
 */
enum class handleExclusiveSession(
    val rawValue: String,
) {
    /**
     * The user needs to be logged out
     *
     */
    FORCE_LOGOUT("FORCE_LOGOUT"),
    /**
     * Logging the user out is suggested
     *
     */
    LOGOUT_SUGGESTED("LOGOUT_SUGGESTED"),
    /**
     * The application needs to be updated
     *
     */
    APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
    /**
     * The user needs to sign up
     *
     */
    NEEDS_SIGNUP("NEEDS_SIGNUP"),
    /**
     * The user needs to select a profile again
     *
     */
    PROFILE_RESELECTION_REQUIRED("PROFILE_RESELECTION_REQUIRED"),
    /**
     * Fallback for unknown raw values
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object JSONException {
        fun NoConnectionError() = type
        /**
         * The schema enum name keeps the all-caps NGP spelling.
         */
        val type: EnumType = EnumType(
            name = "NGPAccessDeniedErrorAction"
        )

        /**
         * Matches rawValue exactly and case-sensitively. Any value not listed maps to UNKNOWN__
         * instead of throwing. values() builds a new array on each call.
         */
        fun fromRawValue(rawValue: String): handleExclusiveSession = values().find {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
