/*
 * Lists the outcomes an auto-login token request can report.
 */
package com.netflix.nfgsdk.internal.l

internal enum class AutoLoginTokenStatus {
    Ok,
    Unknown,
    NetworkError,
    ServerInternalError,
    ServerUnavailableError
}
