/*
 * Holds one parsed achievement result as immutable GraphQL fragment data: a name, an optional
 * definition wrapper and a required status wrapper. Each wrapper pairs a __typename string with an
 * inner fragment object. Instances compare by value, so two built from the same fields are equal
 * and hash alike, and toString labels them Achievement, Definition and Status.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class NoConnectionError(
    val name: String,
    val definition: JSONException?,
    val status: NoConnectionError_2
) : Fragment.Data {
    /**
     * These three functions return the constructor properties unchanged; NoConnectionError() gives
     * back the status wrapper, not a new instance.
     */
    fun NetworkError() = name
    fun AuthFailureError() = definition
    fun NoConnectionError() = status
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoConnectionError) return false
        if (name != other.name) return false
        if (definition != other.definition) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Combines the field hashes with the usual 31 multiplier, and a null definition adds 0: with a
     * name hash of 2 and a status hash of 5, the result is (31*2+0)*31+5 = 1927.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (definition?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String = "Achievement(name=$name, definition=$definition, status=$status)"

    /**
     * Pairs __typename with the package-level JSONException, which is written fully qualified
     * because the bare name here would resolve to this nested class itself.
     */
    class JSONException(
        val __typename: String,
        val achievementDefinition: com.netflix.nfgsdk.internal.graphql.data.fragment.JSONException
    ) {
        fun ParseError() = __typename
        fun JSONException() = achievementDefinition
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is JSONException) return false
            if (__typename != other.__typename) return false
            if (achievementDefinition != other.achievementDefinition) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + achievementDefinition.hashCode()
            return result
        }

        override fun toString(): String = "Definition(__typename=$__typename, achievementDefinition=$achievementDefinition)"
    }

    /**
     * Wraps the required status as __typename plus a ServerError value; both are non-null and both
     * take part in equality.
     */
    class NoConnectionError_2(
        val __typename: String,
        val achievementStatus: ServerError
    ) {
        fun JSONException() = __typename
        fun AuthFailureError() = achievementStatus
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoConnectionError_2) return false
            if (__typename != other.__typename) return false
            if (achievementStatus != other.achievementStatus) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + achievementStatus.hashCode()
            return result
        }

        override fun toString(): String = "Status(__typename=$__typename, achievementStatus=$achievementStatus)"
    }
}
