/*
 * Value type holding an id, an integer version and a key, compared and hashed field by field;
 * AuthFailureError.fromJson builds it from the nested appid object.
 */
package com.netflix.nfgsdk.internal.h

internal class NetworkError(val id: String, val version: Int, val key: String) {
    override fun equals(other: Any?): Boolean {
        if(this === other) {
            return true
        }
    if(other !is NetworkError) {
        return false
    }
    if(id != other.id) {
        return false
    }
    if (version != other.version) {
        return false
    }
    if(key != other.key) {
        return false
    }
    return true
}

    override fun hashCode(): Int {
        // Same 31-multiplier fold as AuthFailureError, over all three fields.
        var result = id.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + key.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppId(id=$id, version=$version, key=$key)"
    }
}
