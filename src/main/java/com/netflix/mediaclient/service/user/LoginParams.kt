package com.netflix.mediaclient.service.user

/** What the user typed to sign in: an email address or a phone number, and the password. */
data class LoginParams(val userLoginId: String, val password: String, val isPhoneNumber: Boolean = false)
