package com.netflix.mediaclient.ui.game

/**
 * The menu behind the access button. Only the reset that logout calls is written so far; the menu
 * itself comes with the screens, and until then there is nothing to drop.
 */
class GamesMenuPopupWindow {
    companion object {
        @JvmStatic
        fun reset() {
        }
    }
}
