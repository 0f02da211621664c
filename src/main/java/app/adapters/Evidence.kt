/*
 * Formats text and evidenceKey between two shared strings that the companion assigns when the
 * class loads.
 */
package app.adapters

data class Evidence(val text: String?, val evidenceKey: String?) {
    companion object {
        lateinit var prefix: String
        lateinit var suffix: String
        init {initStrings(false)}
        fun initStrings(deob: Boolean) {
            if (deob) initStrings(false)
            prefix = LiteralDecoder.decode("""""")
            suffix = LiteralDecoder.decode("""""")
        }
    }
    override fun toString(): String {
        // For example, text "a" and key "k" give prefix + "a" + suffix + "k)"; a null value shows
        // as "null".
        return StringBuilder(prefix)
            .append(text)
            .append(suffix)
            .append(evidenceKey)
            .append(')')
            .toString()
    }
}
