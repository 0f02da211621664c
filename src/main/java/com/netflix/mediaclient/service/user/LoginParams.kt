package com.netflix.mediaclient.service.user

/**
 * What the user typed to sign in: an email address or a phone number (with the code of the
 * country picked for it), and the password.
 */
data class LoginParams(val userLoginId: String, val password: String, val isPhoneNumber: Boolean = false, val countryCode: String? = null)
