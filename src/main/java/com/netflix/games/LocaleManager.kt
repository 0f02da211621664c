package com.netflix.games

import android.content.Context
import android.content.res.Resources
import java.util.Locale

/**
 * The app's language: the process default locale, which a profile's language may change and a
 * logout sets back to the device's.
 */
class LocaleManager private constructor() {
    /** A language as a BCP 47 tag. */
    class Language(private val locale: Locale) {
        fun languageTag(): String = locale.toLanguageTag()
    }

    /** The app's current language. */
    fun currentLanguage(): Language = Language(Locale.getDefault())

    /** Sets the app's language back to the device's. */
    fun resetLanguage() {
        Locale.setDefault(Resources.getSystem().configuration.locales[0])
    }

    companion object {
        private val instance = LocaleManager()

        @JvmStatic
        fun getInstance(context: Context): LocaleManager = instance
    }
}
