package com.netflix.mediaclient.service.msl

/** The credentials the message-security layer holds for one user. */
interface MSLUserCredentialRegistry {
    /** The id of the user (profile) they belong to. */
    fun AuthFailureError(): String?
}
