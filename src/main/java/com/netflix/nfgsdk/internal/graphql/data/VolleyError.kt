/*
 * Defines the NgpLogin GraphQL mutation for the Apollo client. The outer class holds the three
 * request variables and returns a constant id, the operation name and the query text. It passes
 * variable writing to VolleyErrorAdapter and response reading to NgpLoginAdapters. The nested
 * classes model the parsed response. NetworkError is the data root holding a nullable ngpLogin
 * result, and JSONException carries that result's __typename with nullable success and failure
 * branches. ResourceLocationType wraps the account, AuthFailureError holds the account fragment,
 * and every class compares and hashes by value over all its fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.EngagementState
import java.io.IOException

/**
 * These are the variables of one login request. recaptchaResult is the only optional one, matching
 * the missing ! on its type in the query text. avatarDimension is not passed to ngpLogin itself
 * but to the avatar field inside the profileFields fragment.
 */
class VolleyError(
    val credentials: com.netflix.nfgsdk.internal.graphql.data.b.removeExclusiveContext,
    val recaptchaResult: com.netflix.nfgsdk.internal.graphql.data.b.AuthFailureError?,
    val avatarDimension: EngagementState
) : Mutation<VolleyError.NetworkError> {
    /**
     * These accessors return the constructor values unchanged, one per variable.
     */
    fun NetworkError() = credentials
    fun ParseError() = recaptchaResult
    fun NoConnectionError() = avatarDimension
    /**
     * This identifier is a constant and is not derived from the variables or from document(), so
     * editing the query text leaves it unchanged.
     */
    override fun id(): String = "a5a976c25fc584f17cc9ef9a4a6aee0558bcc4ede045766a3789b31332db7a33"

    override fun name(): String = "NgpLogin"

    /**
     * The accountFields and profileFields fragments are appended after the operation.
     * $avatarDimension is referenced only inside profileFields, so dropping that fragment would
     * leave a declared variable unused.
     */
    override fun document(): String =
        "mutation NgpLogin(\$credentials: LoginCredentials!, \$recaptchaResult: AcquisitionRecaptchaResult, \$avatarDimension: ProfileAvatarDimension!) { ngpLogin(credentials: \$credentials, recaptchaResult: \$recaptchaResult) { __typename ... on LoginSuccess { account { __typename ...accountFields } } ... on LoginFailure { cause __typename } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage avatar(dimension: \$avatarDimension) { url } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } }  fragment accountFields on Account { ownerGuid profiles { __typename ...profileFields } }"

    /**
     * obj() wraps the generated DataAdapter so that it reads a JSON object into a NetworkError.
     */
    override fun adapter(): Adapter<NetworkError> =
        com.netflix.nfgsdk.internal.graphql.data.e.NgpLoginAdapters.DataAdapter.obj()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // VolleyErrorAdapter receives this instance and reads the three variables from it. Any
        // IOException from the writer propagates to the caller.
        com.netflix.nfgsdk.internal.graphql.data.e.VolleyErrorAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The root field is named data, with its type and selections taken from the generated b and a
     * packages. addContext uses the same root type object with different selections.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.b.getSession.ParseError.NoConnectionError())
            .selections(com.netflix.nfgsdk.internal.graphql.data.a.TimeoutError.NoConnectionError())
            .build()

    /**
     * Equality covers all three variables, so two requests built from equal inputs are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VolleyError) return false

        if (credentials != other.credentials) return false
        if (recaptchaResult != other.recaptchaResult) return false
        if (avatarDimension != other.avatarDimension) return false

        return true
    }

    override fun hashCode(): Int {
        // A null recaptchaResult contributes 0. For example, a credentials hash of 1, no recaptcha
        // and an avatarDimension hash of 2 give (1*31+0)*31+2 = 963.
        var result = credentials.hashCode()
        result = 31 * result + (recaptchaResult?.hashCode() ?: 0)
        result = 31 * result + avatarDimension.hashCode()
        return result
    }

    /**
     * trimIndent drops the leading and trailing blank lines and the shared indent, so the result
     * is a single line.
     */
    override fun toString(): String =
    """
    NgpLoginMutation(credentials=$credentials, recaptchaResult=$recaptchaResult, avatarDimension=$avatarDimension)
    """.trimIndent()

    /** The ngpLogin result: either a login success or a login failure. */
    class JSONException(
        val __typename: String,
        val onLoginSuccess: ResourceLocationType?,
        val onLoginFailure: NoConnectionError?
    ) {
        // These accessors return the typename and the two branch values as stored.
        fun AuthFailureError() = __typename
        fun ParseError() = onLoginSuccess
        fun NetworkError() = onLoginFailure
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is JSONException) return false

            if (__typename != other.__typename) return false
            if (onLoginSuccess != other.onLoginSuccess) return false
            if (onLoginFailure != other.onLoginFailure) return false

            return true
        }

        override fun hashCode(): Int {
            // Either branch being null contributes 0, so a result with neither branch hashes from
            // __typename alone.
            var result = __typename.hashCode()
            result = 31 * result + (onLoginSuccess?.hashCode() ?: 0)
            result = 31 * result + (onLoginFailure?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
        """
        NgpLogin(__typename=$__typename, onLoginSuccess=$onLoginSuccess, onLoginFailure=$onLoginFailure)
        """.trimIndent()
    }

    /**
     * This is the failure branch. cause is required, and __typename is kept as it came in the
     * response.
     */
    class NoConnectionError(
        val cause: com.netflix.nfgsdk.internal.graphql.data.b.start,
        val __typename: String
    ) {
        fun JSONException() = cause
        fun NetworkError() = __typename
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoConnectionError) return false

            if (cause != other.cause) return false
            if (__typename != other.__typename) return false

            return true
        }

        override fun hashCode(): Int {
            var result = cause.hashCode()
            result = 31 * result + __typename.hashCode()
            return result
        }

        override fun toString(): String = "OnLoginFailure(cause=$cause, __typename=$__typename)"
    }

    /**
     * This is the success branch, and its account is required.
     */
    class ResourceLocationType(
        val account: AuthFailureError
    ) {
        fun NoConnectionError() = account
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResourceLocationType) return false

            if (account != other.account) return false

            return true
        }

        override fun hashCode(): Int = account.hashCode()

        override fun toString(): String = "OnLoginSuccess(account=$account)"
    }

    /**
     * This is the account, holding its __typename and the parsed accountFields fragment, which
     * covers ownerGuid and the profiles.
     */
    class AuthFailureError(
        val __typename: String,
        val accountFields: com.netflix.nfgsdk.internal.graphql.data.fragment.NetworkError
    ) {
        fun JSONException() = __typename
        fun ParseError() = accountFields
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AuthFailureError) return false

            if (__typename != other.__typename) return false
            if (accountFields != other.accountFields) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + accountFields.hashCode()
            return result
        }

        override fun toString(): String = "Account(__typename=$__typename, accountFields=$accountFields)"
    }

    /**
     * This is the data root returned by adapter(). ngpLogin is nullable, so a response carrying
     * null for that field can still be represented.
     */
    class NetworkError(
        val ngpLogin: JSONException?
    ) : Mutation.Data {
        fun ParseError() = ngpLogin
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NetworkError) return false

            if (ngpLogin != other.ngpLogin) return false

            return true
        }

        override fun hashCode(): Int {
            return ngpLogin?.hashCode() ?: 0
        }

        override fun toString(): String = "Data(ngpLogin=$ngpLogin)"
    }

    /**
     * This is a named companion object with no members.
     */
    companion object ParseError
}
