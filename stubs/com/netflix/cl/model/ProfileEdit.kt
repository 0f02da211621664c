// Stand-in for the client-logging library's model (see com.netflix.cl.Logger).
package com.netflix.cl.model

/** The kind of text a user types in. */
enum class InputKind { publicHandle }

/** A profile's settings as a change to them is logged; null for what is left as it is. */
data class ProfileSettings(
    val name: String?,
    val language: String?,
    val handle: String?,
    val isKids: Boolean?,
    val maturity: Any?,
    val avatar: Any?,
    val pin: Any?,
    val autoplay: Any?,
)
