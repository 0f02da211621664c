/*
 * Holds a user fragment as immutable values: a required id and an optional public identity. The
 * public identity has a required __typename and an optional handle, and the handle carries an
 * optional fullHandle. Equality and hashing go field by field and treat null as a value of its
 * own.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class addContext(
    val id: String,
    val publicIdentity: AuthFailureError?,
) : Fragment.Data {
    fun JSONException() = id
    fun NetworkError() = publicIdentity
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is addContext) return false
        if (id != other.id) return false
        if (publicIdentity != other.publicIdentity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null publicIdentity adds 0, so id "a" (hash 97) with no identity gives 31 × 97 + 0 =
        // 3007.
        result = 31 * result + (publicIdentity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PublicUser(id=$id, publicIdentity=$publicIdentity)"

    class NetworkError(
        val fullHandle: String?,
    ) {
        fun AuthFailureError() = fullHandle
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NetworkError) return false
            if (fullHandle != other.fullHandle) return false

            return true
        }

        /**
         * Returns 0 when fullHandle is null, so all handles without a value hash alike and compare
         * equal.
         */
        override fun hashCode(): Int = fullHandle?.hashCode() ?: 0
        override fun toString(): String = "Handle(fullHandle=$fullHandle)"
    }

    class AuthFailureError(
        val __typename: String,
        val handle: NetworkError?,
    ) {
        fun JSONException() = __typename
        fun NetworkError() = handle
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AuthFailureError) return false
            if (__typename != other.__typename) return false
            if (handle != other.handle) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // A missing handle contributes 0 after the __typename hash is multiplied by 31.
            result = 31 * result + (handle?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "PublicIdentity(__typename=$__typename, handle=$handle)"
    }
}
