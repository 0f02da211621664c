/*
 * Holds a record parsed from JSON: a nested NetworkError plus three strings, with field-by-field
 * equality, matching hashing and a text form. fromJson is the only builder shown here; it reads
 * the nested appid object into a NetworkError, then fills the string fields.
 */
package com.netflix.nfgsdk.internal.h

import org.json.JSONObject

internal class AuthFailureError(val appId: NetworkError, private val kmgm: String, private val bugsnag: String, val backtrace: String) {
    override fun equals(other: Any?): Boolean {
        if(this === other) {
            return true
        }
    if(other !is AuthFailureError) {
        return false
    }
    if(appId != other.appId) {
        return false
    }
    if(kmgm != other.kmgm) {
        return false
    }
    if(bugsnag != other.bugsnag) {
        return false
    }
    if(backtrace != other.backtrace) {
        return false
    }
    return true
}

    override fun hashCode(): Int {
        var result = appId.hashCode()
        // Each field folds in as 31 * previous + next, over the same four fields equals compares,
        // so equal instances always hash alike.
        result = 31 * result + kmgm.hashCode()
        result = 31 * result + bugsnag.hashCode()
        result = 31 * result + backtrace.hashCode()
        return result
    }

    override fun toString(): String {
        return "GameData(appId=$appId, kmgm=$kmgm, bugsnag=$bugsnag, backtrace=$backtrace)"
    }

    companion object {
        fun fromJson(json: JSONObject): AuthFailureError {
            // getJSONObject, getString and getInt throw JSONException when appid or any of its
            // fields is missing or of the wrong type.
            val appId = json.getJSONObject("appid").let {
                NetworkError(
                    id = it.getString("id"),
                    version = it.getInt("version"),
                    key = it.getString("key")
                )
            }

            // Only kmgm may be absent, falling back to the given default through optString; a
            // missing bugsnag or backtrace throws.
            return AuthFailureError(
                appId = appId,
                bugsnag = json.getString("bugsnag"),
                backtrace = json.getString("backtrace"),
                kmgm = json.optString("kmgm", "")
            )
        }
    }
}
