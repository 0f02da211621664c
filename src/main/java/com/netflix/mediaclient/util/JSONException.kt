package com.netflix.mediaclient.util

/** True when the string has at least one character. */
fun String?.JSONException(): Boolean = !isNullOrEmpty()
