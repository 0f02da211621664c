package com.netflix.android.api.netflixsdk

data class Locale(
    @JvmField var language: String? = null,
    @JvmField var country: String? = null,
    @JvmField var variant: String? = null
) {
    /**
     * Kotlin templates print a null field as the text null inside the quotes, e.g.
     * Locale{language='en', country='null', variant='null'}.
     */
    override fun toString(): String {
        val s = "language='$language', "
        val s1 = "country='$country', "
        val s2 = "variant='$variant'"
        return "Locale{$s$s1$s2}"
    }

    /** Get the language of the current [Locale]. */
    @Deprecated(
        message = "Replace with language.",
        level = DeprecationLevel.WARNING,
        replaceWith = kotlin.ReplaceWith("language")
    )
    fun language(): String? = language

    /** Get the country of the current [Locale]. */
    @Deprecated(
        message = "Replace with country.",
        level = DeprecationLevel.WARNING,
        replaceWith = kotlin.ReplaceWith("country")
    )
    fun country(): String? = country

    /** Get the variant code for the current [Locale]. */
    @Deprecated(
        message = "Replace with variant.",
        level = DeprecationLevel.WARNING,
        replaceWith = kotlin.ReplaceWith("variant")
    )
    fun variant(): String? = variant
}
