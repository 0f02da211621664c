package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * Slot values are compared against these ordinals, so reordering the entries changes what each
 * stored value means.
 */
enum class JSONException {
    REMOTE,
    LOCAL,
    CONFLICT;

    companion object {
        // null when no entry has the given ordinal
        fun NetworkError(ordinal: Int): JSONException? =
            values().firstOrNull { it.ordinal == ordinal }
    }
}
