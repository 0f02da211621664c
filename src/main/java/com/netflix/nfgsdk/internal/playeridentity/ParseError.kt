/*
 * Eight fixed outcome constants, Ok first, then the error kinds of a parse.
 */
package com.netflix.nfgsdk.internal.playeridentity

public enum class ParseError {
    Ok,
    Unknown,
    NetworkError,
    ModerationError,
    UnavailableError,
    ValidationError,
    ServerInternalError,
    ServerUnavailableError
}
