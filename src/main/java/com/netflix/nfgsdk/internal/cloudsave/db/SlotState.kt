package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * Slot values are compared against these ordinals, so reordering the entries changes what each
 * stored value means.
 */
enum class SlotState {
    REMOTE,
    LOCAL,
    CONFLICT;

    companion object {
        // null when no entry has the given ordinal
        fun NetworkError(ordinal: Int): SlotState? =
            values().firstOrNull { it.ordinal == ordinal }
    }
}
