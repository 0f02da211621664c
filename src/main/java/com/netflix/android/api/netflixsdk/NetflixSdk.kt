package com.netflix.android.api.netflixsdk

/**
 * The SDK itself, as returned by NetflixSdkComponents.getNetflixSdk.
 */
interface NetflixSdk
