package com.netflix.games.achievements.uiInfra.api.models

/**
 * Interface representing reasons for an achievement to be locked.
 *
 * Subclasses:
 * - [Default]: The locked state is the default.
 */
interface LockReason {
    /**
     * The locked state is the default.
     */
    object Default : LockReason
}
