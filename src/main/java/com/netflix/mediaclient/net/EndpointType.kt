package com.netflix.mediaclient.net

/**
 * The kinds of endpoint a request goes to. Each finds its address in a setting (a system
 * property), never in code.
 */
enum class EndpointType(private val setting: String) {
    /** The game server's GraphQL endpoint. */
    BROWSE("ngp.server.url");

    /** The endpoint's URL, or null while its setting is not set. */
    fun url(): String? = System.getProperty(setting)
}
