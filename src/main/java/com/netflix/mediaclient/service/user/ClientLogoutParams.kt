package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry

/** Whom a client logout is for: the user id, an optional message, and the user's credentials. */
data class ClientLogoutParams(val userId: String?, val message: String?, val credentials: MSLUserCredentialRegistry)
