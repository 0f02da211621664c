/*
 * Pairs an optional local slot with an optional remote slot.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

data class ServerError(
    val local : Slot?,
    val remote: Slot?
) {
    fun NoConnectionError() = local
    fun NetworkError() = remote
}
