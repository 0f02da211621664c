package com.netflix.games.achievements.db

/**
 * The state of pending achievement unlock events to notify/sync with server.
 * */
enum class AchievementState(val value: Int) {

    /**
     * The achievement is locked and hidden.
     */
    LOCKED_HIDDEN(0),

    /**
     * The achievement is locked.
     */
    LOCKED(2),

    /**
     * The achievement is unlocked on the device, waiting for the server to unlock it.
     */
    LOCKED_AWAIT_SERVER_UNLOCK(3),

    /**
     * The user has unlocked the achievement, but the system has not notified the user yet.
     * */
    UNLOCKED_NOTIFY_USER(4),

    /**
     * The achievement has been unlocked, waiting for the server to be notified.
     * */
    UNLOCKED_AWAIT_SERVER_NOTIFY(5),


    /**
     * The achievement has been unlocked and the user has been notified.
     * */
    UNLOCKED_NOTIFIED(6);

    companion object AuthFailureError {

        /**
         * Keyed by the stored int. A value with no matching constant gives null on lookup.
         */
        private val byValueMap = values().associateBy { it.value }

        private val hiddenList = listOf(LOCKED_HIDDEN.value)
        private val lockedList = listOf(LOCKED.value, LOCKED_AWAIT_SERVER_UNLOCK.value)
        private val notUnlockedList =
            listOf(LOCKED_HIDDEN.value, LOCKED.value, LOCKED_AWAIT_SERVER_UNLOCK.value)
        private val unlockedList =
            listOf(
                UNLOCKED_NOTIFY_USER.value,
                UNLOCKED_AWAIT_SERVER_NOTIFY.value,
                UNLOCKED_NOTIFIED.value
            )
        /**
         * Unlike notUnlockedList, this leaves out LOCKED_AWAIT_SERVER_UNLOCK, so an achievement
         * unlocked on the device but not yet on the server does not count as hidden or locked.
         */
        private val hiddenOrLockedList = listOf(LOCKED_HIDDEN.value, LOCKED.value)

        fun byValue() = byValueMap
        fun hiddenStateValues() = hiddenList
        fun lockedStateValues() = lockedList
        fun notUnlockedStateValues() = notUnlockedList
        fun unlockedStateValues() = unlockedList
        fun JSONException() = unlockedList
        fun NoConnectionError() = notUnlockedList


        /**
         * The flags are checked in order: hidden first, then notified, then locked. For example,
         * locked and notified both true gives UNLOCKED_NOTIFIED. This never returns either
         * awaiting state.
         */
        fun NetworkError(hidden: Boolean, locked:Boolean, notified:Boolean): AchievementState {
            return when {
                hidden -> LOCKED_HIDDEN
                notified -> UNLOCKED_NOTIFIED
                locked -> LOCKED
                else -> UNLOCKED_NOTIFY_USER
            }
        }

        fun JSONException(inState: AchievementState) = hiddenOrLockedList.contains(inState.value)


        /**
         * True for 0, 2 and 3, which together form the hidden and locked groups.
         */
        fun NetworkError(inState: AchievementState) = notUnlockedStateValues().contains(inState.value)
        fun isHidden(inState: AchievementState) = hiddenStateValues().contains(inState.value)
        fun ParseError(inState: AchievementState):Boolean {
            return unlockedStateValues().contains(inState.value)
        }
        fun isUnlockedNotified(inState: AchievementState): Boolean = UNLOCKED_NOTIFIED.value == inState.value
        fun values(inState: AchievementState): Boolean = LOCKED_AWAIT_SERVER_UNLOCK.value == inState.value
        fun isAwaitingServerNotify(inState: AchievementState): Boolean = UNLOCKED_AWAIT_SERVER_NOTIFY.value == inState.value
        fun ServerError(inState: AchievementState): Boolean = UNLOCKED_NOTIFY_USER.value == inState.value
    }

}
