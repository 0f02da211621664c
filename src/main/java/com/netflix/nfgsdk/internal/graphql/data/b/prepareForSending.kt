package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

/**
 * Represents the cause of an SSO login failure
 */
enum class prepareForSending(
    val rawValue: String,
) {
    /**
     * User is ineligible
     *
     */
    INELIGIBLE("INELIGIBLE"),
    /**
     * The app needs to be updated
     *
     */
    APP_UPDATE_REQUIRED("APP_UPDATE_REQUIRED"),
    /**
     * The token provided was invalid
     *
     */
    TOKEN_INVALID("TOKEN_INVALID"),
    /**
     * Fallback for unknown raw values
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object AuthFailureError {
        fun NoConnectionError() = type
        /**
         * The schema enum name spells NGP and SSO in capitals.
         */
        val type: EnumType = EnumType(
            name = "NGPSSOLoginFailureCause"
        )

        /**
         * Matches rawValue exactly and case-sensitively. Unlisted causes fall back to UNKNOWN__
         * rather than throwing.
         */
        fun fromRawValue(rawValue: String): prepareForSending = values().find {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
