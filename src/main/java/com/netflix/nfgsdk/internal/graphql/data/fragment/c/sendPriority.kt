/*
 * Holds the compiled selection tree for the profileFields fragment, which nests several levels
 * deep. The root selects scalar profile fields, an avatar object, the public identity with its
 * handle, and a publicIdentityConfiguration outcome. That outcome is a type switch:
 * configurationSelections picks UPIConfiguration or FeatureUnavailable by __typename. The
 * UPIConfiguration branch then holds a handleConfiguration outcome that switches between
 * UPIHandleConfiguration and FeatureConfigurationUnavailable, and both unavailable branches share
 * reasonSelections. Each list is declared before any list that embeds it, because object
 * properties initialize in declaration order and a list declared later would still be unset.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.b.GameAppVersion
import com.netflix.nfgsdk.internal.graphql.data.b.Logger
import com.netflix.nfgsdk.internal.graphql.data.b.LoggingEnvelope
import com.netflix.nfgsdk.internal.graphql.data.b.SimpleOperation
import com.netflix.nfgsdk.internal.graphql.data.b.UpiHandleConfigurationOutcomeType
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.eventAdded
import com.netflix.nfgsdk.internal.graphql.data.b.reinitForVppa

/**
 * Selections of the profileFields fragment on Profile.
 */
object sendPriority {

    /**
     * Only isHandleRequired carries notNull(). The two length bounds and the pattern may be
     * absent, so code reading them has to handle null.
     */
    private val upiHandleConfigurationSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "handleMinLength",
                type = reinitForVppa.NoConnectionError.NoConnectionError(),
            )
                .build(),
            CompiledField.Builder(
                name = "handleMaxLength",
                type = reinitForVppa.NoConnectionError.NoConnectionError(),
            )
                .build(),
            CompiledField.Builder(
                name = "handlePattern",
                type = canSendEvent.JSONException.AuthFailureError(),
            )
                .build(),
            CompiledField.Builder(
                name = "isHandleRequired",
                type = eventAdded.NetworkError.AuthFailureError().notNull(),
            )
                .build()
        )

    /**
     * Shared by FeatureConfigurationUnavailable and FeatureUnavailable, and reason is nullable in
     * both.
     */
    private val reasonSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "reason",
                type = canSendEvent.JSONException.AuthFailureError(),
            )
                .build()
        )

    /**
     * This is the inner type switch. It selects __typename first, then one fragment per possible
     * type. A UPIHandleConfiguration response gets the four handle fields, and a
     * FeatureConfigurationUnavailable response gets only reason.
     */
    private val handleConfigurationSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = canSendEvent.JSONException.AuthFailureError().notNull(),
            )
                .build(),
            CompiledFragment.Builder(
                typeCondition = "UPIHandleConfiguration",
                possibleTypes = listOf("UPIHandleConfiguration"),
            )
                .selections(upiHandleConfigurationSelections)
                .build(),
            CompiledFragment.Builder(
                typeCondition = "FeatureConfigurationUnavailable",
                possibleTypes = listOf("FeatureConfigurationUnavailable"),
            )
                .selections(reasonSelections)
                .build()
        )

    /**
     * handleConfiguration has no notNull() wrapper, so this nested outcome may itself be null even
     * when UPIConfiguration matched.
     */
    private val upiConfigurationSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "handleConfiguration",
                type = UpiHandleConfigurationOutcomeType.type,
            )
                .selections(handleConfigurationSelections)
                .build()
        )

    /**
     * This is the outer type switch for publicIdentityConfiguration. It must stay below
     * upiConfigurationSelections and reasonSelections, because it embeds both.
     */
    private val configurationSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = canSendEvent.JSONException.AuthFailureError().notNull(),
            )
                .build(),
            CompiledFragment.Builder(
                typeCondition = "UPIConfiguration",
                possibleTypes = listOf("UPIConfiguration"),
            )
                .selections(upiConfigurationSelections)
                .build(),
            CompiledFragment.Builder(
                typeCondition = "FeatureUnavailable",
                possibleTypes = listOf("FeatureUnavailable"),
            )
                .selections(reasonSelections)
                .build()
        )

    /**
     * The avatar url is nullable, so an avatar object may arrive without one.
     */
    private val avatarSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "url",
                type = canSendEvent.JSONException.AuthFailureError(),
            )
                .build()
        )

    /**
     * fullHandle is nullable.
     */
    private val handleSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "fullHandle",
                type = canSendEvent.JSONException.AuthFailureError(),
            )
                .build()
        )

    /**
     * Neither handle nor publicIdentity is wrapped in notNull(), so an identity without a handle
     * still parses. Unlike the leaderboard entry identity list, this one selects no __typename
     * next to handle.
     */
    private val publicIdentitySelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "handle",
                type = SimpleOperation.NoConnectionError.NoConnectionError(),
            )
                .selections(handleSelections)
                .build()
        )

    /**
     * guid and userId are the only non-null fields here; the name, language and profile flags may
     * be null. avatar takes a dimension argument bound to the avatarDimension variable, so any
     * operation that uses this fragment must declare and supply that variable, as GraphQL
     * requires.
     */
    private val root: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "guid",
                type = Logger.ParseError.AuthFailureError().notNull(),
            )
                .build(),
            CompiledField.Builder(
                name = "userId",
                type = Logger.ParseError.AuthFailureError().notNull(),
            )
                .build(),
            CompiledField.Builder(
                name = "name",
                type = canSendEvent.JSONException.AuthFailureError(),
            )
                .build(),
            CompiledField.Builder(
                name = "isAccountOwner",
                type = eventAdded.NetworkError.AuthFailureError(),
            )
                .build(),
            CompiledField.Builder(
                name = "isKids",
                type = eventAdded.NetworkError.AuthFailureError(),
            )
                .build(),
            CompiledField.Builder(
                name = "isPinLocked",
                type = eventAdded.NetworkError.AuthFailureError(),
            )
                .build(),
            CompiledField.Builder(
                name = "primaryLanguage",
                type = canSendEvent.JSONException.AuthFailureError(),
            )
                .build(),
            CompiledField.Builder(
                name = "avatar",
                type = ExtLogger.image,
            )
                .arguments(listOf(CompiledArgument("dimension", CompiledVariable("avatarDimension"))))
                .selections(avatarSelections)
                .build(),
            CompiledField.Builder(
                name = "publicIdentity",
                type = GameAppVersion.ParseError.ParseError(),
            )
                .selections(publicIdentitySelections)
                .build(),
            CompiledField.Builder(
                name = "publicIdentityConfiguration",
                type = LoggingEnvelope.upiConfigurationOutcome,
            )
                .selections(configurationSelections)
                .build()
        )

    /**
     * Returns the single list built at initialization, so every caller shares it.
     */
    fun NoConnectionError(): List<CompiledSelection> = root
}
