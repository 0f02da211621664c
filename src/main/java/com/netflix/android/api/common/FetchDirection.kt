package com.netflix.android.api.common

/**
 * FetchDirection specifies in which direction leaderboard entries should be returned. Unlike
 * location semantics, BEFORE and AFTER do not refer to the direction as represented on a screen,
 * but the logical direction in the leaderboard (where BEFORE will retrieve logically higher ranked
 * leaderboard entries and AFTER will retrieve logically lower ranked leaderboard entries).
 */
enum class FetchDirection(val value: Int) {
    /**
     * Get the entries listed before the entry specified by the cursor
     */
    BEFORE(0),

    /**
     * Get the entries listed after the entry specified by the cursor
     */
    AFTER(1);

    private companion object {
        @JvmStatic
        fun fromValue(value: Int): FetchDirection {
            // This mapping is lenient, unlike `CloudSaveResolution.fromValue`. Only 0 maps to
            // `BEFORE`; every other value, including negatives and unknown codes, falls back to
            // `AFTER`, so it never throws.
            return when(value) {
                0 -> BEFORE

                else -> AFTER
            }
        }
    }
}
