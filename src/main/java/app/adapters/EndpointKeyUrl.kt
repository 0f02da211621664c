/*
 * Pairs a nullable key with a nullable url, compares both fields for equality, and builds its text
 * form from two companion strings decoded once at class initialization.
 */
package app.adapters

internal class EndpointKeyUrl(
    val key: String?,
    val url: String?,
) {
    override fun toString(): String = StringBuilder().apply {
        append(prefix)
        append(key)
        append(suffix)
        append(url)
        append(')')
    }.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EndpointKeyUrl) return false

        if (key != other.key) return false

        if (url != other.url) return false

        return true
    }

    /**
     * Each null field counts as 0, so key "a" with a null url hashes to 97 * 31 = 3007. Equal
     * objects get equal hashes because equals compares the same two fields.
     */
    override fun hashCode(): Int = (key?.hashCode() ?: 0) * 31 + (url?.hashCode() ?: 0)

    companion object {
        // Decoded text placed before the key and between key and url in toString().
        private lateinit var prefix: String

        private lateinit var suffix: String

        init {
            initConstants(false)
        }

        @JvmStatic
        fun initConstants(reload: Boolean) {
            if (reload) {
                initConstants(false)
            }
            suffix = StringDecoder.decode("")

            prefix = StringDecoder.decode("")
        }
    }
}
