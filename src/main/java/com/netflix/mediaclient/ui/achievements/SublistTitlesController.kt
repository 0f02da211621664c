package com.netflix.mediaclient.ui.achievements

/**
 * The sublists of the achievements screen; a card knows which one it is in.
 */
class SublistTitlesController {
    enum class SublistType { UNLOCKED, LOCKED }
}
