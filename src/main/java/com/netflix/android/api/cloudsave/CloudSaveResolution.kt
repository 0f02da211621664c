package com.netflix.android.api.cloudsave

/**
 * Conflict resolution options returned to the cloudsave API
 */
enum class CloudSaveResolution(val value: Int) {
    /**
     * Resolve the cloud save conflict by keeping the device save
     */
    KEEP_LOCAL(0),

    /**
     * Resolve the cloud save conflict by selecting the cloud save
     */
    KEEP_REMOTE(1);

    /**
     * `fromValue` is strict. Any code other than 0 or 1 throws `IndexOutOfBoundsException`, so it
     * must be extended together with new constants.
     */
    private companion object {
        @JvmStatic
        fun fromValue(value: Int) = when(value) {
            0 -> KEEP_LOCAL
            1 -> KEEP_REMOTE
            else -> throw IndexOutOfBoundsException("Invalid value $value for CloudSaveResolution")
        }
    }
}
