/*
 * Holds a player id and an optional handle as a public PlayerIdentity.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.android.api.player.PlayerIdentity

public class PlayerIdentityImpl (
    override val playerId: String,
    override val handle: String?
) : PlayerIdentity
