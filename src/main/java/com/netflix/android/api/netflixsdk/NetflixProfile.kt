package com.netflix.android.api.netflixsdk

/**
 * A snapshot of a user's Netflix profile.
 *
 * You can access the current profile via [NetflixSdkState.currentProfile].
 * The following identifiers can be used as primary keys to save off data in your local or
 * cloud storage:
 *  - [gamerProfileId] [deprecated] (deprecated in favor of using [playerId])
 *  - [playerId]
 */
data class NetflixProfile(
    /**
     * Identifier for the profile unique to the user.
     */
    @Deprecated(
        message = "If an existing game is already using gamerProfileId as a primary key to local or cloud storage, developers can continue using this field. Although this property is deprecated, Netflix is committed to supporting this property for the lifetime of the game where it is already in use. If a game is currently not using the gamerProfileId property, and if the use case arises, please use playerId as your primary key instead of gamerProfileId.",
        replaceWith = ReplaceWith("playerId"),
        level = DeprecationLevel.WARNING
    )

    @JvmField var gamerProfileId: String?,

    /** Identifier used for any logging purposes within the SDK. */
    @Deprecated(
        message = "Assuming that no data, other than logs, should be associated with the loggingId, any references to this field can be safely replaced with playerId. This field will be removed from the Netflix SDK in a future release.",
        replaceWith = ReplaceWith("playerId"),
        level = DeprecationLevel.WARNING
    )
    @JvmField var loggingId: String?,

    /** Access token used for Netflix backend services. */
    @JvmField var netflixAccessToken: String?,

    /**
     * Identifier for the player.
     */
    @JvmField val playerId: String,

    /** An object representing a Netflix [Locale]. */
    @JvmField var locale: Locale
) {
    /**
     * trimIndent strips the shared leading indent so the block starts at column zero. A null field
     * appears as the quoted text "null".
     */
    override fun toString(): String {
        // The mutable var fields are read once into locals before the text is built.
        val profileId = gamerProfileId
        val loggingId = loggingId
        val netflixAccessToken = netflixAccessToken
        return """{
            "gamerProfileId": "$profileId",
            "loggingId": "$loggingId",
            "playerId": "$playerId",
            "netflixAccessToken": "$netflixAccessToken",
            "locale": "$locale"
            }""".trimIndent()
    }

    /**
     * @deprecated If the game is currently using this as a primary key to local or cloud storage,
     *              please continue using this field. Although the field is marked deprecated,
     *              Netflix is committed to supporting this field for the
     *              lifetime of the game. Do not start storing any new data using
     *              the playerId as the primary key due to this deprecation. For existing games that
     *              currently do not consume this field, if theuse case arises in the future,
     *              please use playerId instead as your primary key.  Please do not mix-and-match
     *              gamerProfileId and playerId in your data tables.
     *              The gamerProfileId field will be removed from NetflixProfile in a
     *              future release, however, the SDK will provide an alternate way for existing
     *              games to query it.
     */
    @Deprecated(
        message = "If the game is currently using this as a primary key to local or cloud storage, please continue using this field. Although the field is marked deprecated, Netflix is committed to supporting this field for the lifetime of the game. Do not start storing any new data using the playerId as the primary key due to this deprecation. For existing games that currently do not consume this field, if theuse case arises in the future, please use playerId instead as your primary key. Please do not mix-and-match gamerProfileId and playerId in your data tables. The gamerProfileId field will be removed from NetflixProfile in a future release, however, the SDK will provide an alternate way for existing games to query it.",
        replaceWith = ReplaceWith("playerId"),
        level = DeprecationLevel.WARNING
    )
    fun gamerProfileId(): String? = gamerProfileId
    /** @see loggingId */
    @Deprecated(
        message = "Assuming that no data, other than logs, should be associated with the loggingId, any references to this field can be safely replaced with playerId. This field will be removed from the Netflix SDK in a future release.",
        replaceWith = ReplaceWith("playerId"),
        level = DeprecationLevel.WARNING
    )
    /**
     * Returns the current field value, so a later assignment to loggingId shows up on the next
     * call.
     */
    fun loggingId(): String? = loggingId
    @Deprecated(
        message = "Replace with netflixAccessToken.",
        replaceWith = ReplaceWith("netflixAccessToken"),
        level = DeprecationLevel.WARNING
    )
    /**
     * Reads the var each time, so a replaced token is seen by the next call.
     */
    fun netflixAccessToken(): String? = netflixAccessToken
    @Deprecated(
        message = "Replace with locale.",
        replaceWith = ReplaceWith("locale"),
        level = DeprecationLevel.WARNING
    )
    /**
     * Unlike the other accessors this one never returns null, though the returned Locale may hold
     * only null parts.
     */
    fun locale(): Locale = locale
}
