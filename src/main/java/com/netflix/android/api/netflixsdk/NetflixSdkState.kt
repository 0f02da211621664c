package com.netflix.android.api.netflixsdk

/**
 * This is an IMMUTABLE snapshot of the current state of the Netflix SDK.
 */
data class NetflixSdkState(
    @JvmField val currentProfile: NetflixProfile?,
    @JvmField val previousProfile: NetflixProfile?
) {
    @Deprecated(
        message = "Replace with currentProfile.",
        replaceWith = ReplaceWith("currentProfile"),
        level = DeprecationLevel.WARNING
    )
    fun currentProfile(): NetflixProfile? = currentProfile
    @Deprecated(
        message = "Replace with previousProfile.",
        replaceWith = ReplaceWith("previousProfile"),
        level = DeprecationLevel.WARNING
    )
    fun previousProfile(): NetflixProfile? = previousProfile
}
