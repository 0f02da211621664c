package com.netflix.games.player.profiles

import com.netflix.android.api.common.NetflixSdkComponents
import com.netflix.android.api.netflixsdk.NetflixProfile
import com.netflix.games.GamesResult

/** The current player's profile. */
class CurrentProfile(profile: NetflixProfile) {
    val playerId = profile.playerId

    val legacyGamerAccessToken = profile.netflixAccessToken?.let { GamesResult(it, null) }

    /** The app's language tag, "language-COUNTRY" (e.g. "pt-BR"), without the script the locale may add to the language. */
    val preferredLanguage = profile.locale.language?.let {
        listOfNotNull(it.substringBefore('-'), profile.locale.country).joinToString("-")
    }
}

class ProfilesApi internal constructor(private val components: NetflixSdkComponents) {
    /** Null while nobody is signed in. */
    val currentProfile: GamesResult<CurrentProfile>?
        get() = components.netflixSdk.currentProfile?.let { GamesResult(CurrentProfile(it), null) }
}
