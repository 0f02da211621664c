package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry

/** The credentials of the profile with that guid. */
class ProfileCredentialRegistry(private val profileGuid: String?) : MSLUserCredentialRegistry {
    override fun AuthFailureError(): String? = profileGuid
}
