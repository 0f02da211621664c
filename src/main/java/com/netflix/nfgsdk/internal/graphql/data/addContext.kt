/*
 * Defines the NgpRegisterPushConsent GraphQL mutation, which registers a push device token for an
 * Android client. The outer class carries the token and app version and returns a constant id, the
 * operation name and the query text. It delegates variable writing to dumpSession and response
 * reading to RegisterPushConsentAdapters. NetworkError is the data root, AuthFailureError holds
 * the nullable list of infos, and ParseError holds each info's nullable success flag. All of these
 * compare and hash by value.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.e.RegisterPushConsentAdapters
import com.netflix.nfgsdk.internal.graphql.data.e.dumpSession
import java.io.IOException

/**
 * Both variables are required Strings. In the query, appVersion fills both the appVersion and
 * uiVersion inputs.
 */
class addContext(
    val pushDeviceToken: String,
    val appVersion: String
) : Mutation<addContext.NetworkError> {
    fun JSONException() = pushDeviceToken
    fun AuthFailureError() = appVersion
    /**
     * This identifier is a constant and does not change when document() is edited.
     */
    override fun id(): String = "0c7f529f40e281cb59b138ae6767e5f1c621470a2f6ede086fa39a7a74f824e9"

    override fun name(): String = "NgpRegisterPushConsent"

    /**
     * osType is fixed to ANDROID in the query text rather than passed as a variable, so only the
     * token and version vary between requests.
     */
    override fun document(): String =
        "mutation NgpRegisterPushConsent(\$pushDeviceToken: String!, \$appVersion: String!) { registerPushConsent(register: { pushDeviceInfo: { deviceToken: \$pushDeviceToken osType: ANDROID appVersion: \$appVersion uiVersion: \$appVersion }  } ) { infos { success } } }"

    /**
     * obj() wraps the generated DataAdapter so that it reads a JSON object into a NetworkError.
     */
    override fun adapter(): Adapter<NetworkError> = RegisterPushConsentAdapters.DataAdapter.obj()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // dumpSession reads pushDeviceToken and appVersion from this instance. Any IOException
        // from the writer propagates.
        dumpSession.toJson(writer, customScalarAdapters, this)
    }

    /**
     * This uses the same root type as the login mutation, but with its selections taken from
     * a.start.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.b.getSession.ParseError.NoConnectionError())
            .selections(com.netflix.nfgsdk.internal.graphql.data.a.start.NoConnectionError())
            .build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is addContext) return false

        if (pushDeviceToken != other.pushDeviceToken) return false
        if (appVersion != other.appVersion) return false

        return true
    }

    override fun hashCode(): Int {
        // Both fields feed the hash in order, so equal token and version pairs always hash alike.
        var result = pushDeviceToken.hashCode()
        result = 31 * result + appVersion.hashCode()
        return result
    }

    override fun toString(): String =
    """
    NgpRegisterPushConsentMutation(pushDeviceToken=$pushDeviceToken, appVersion=$appVersion)
    """.trimIndent()

    /**
     * The list can be null and so can each of its elements, so a caller must check both before
     * reading success.
     */
    class AuthFailureError(
        val infos: List<ParseError?>?
    ) {
        fun NoConnectionError() = infos
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AuthFailureError) return false

            if (infos != other.infos) return false

            return true
        }

        override fun hashCode(): Int = infos?.hashCode() ?: 0

        override fun toString(): String = "RegisterPushConsent(infos=$infos)"
    }

    /**
     * registerPushConsent is non-null, so this root cannot be built without a parsed
     * AuthFailureError.
     */
    class NetworkError(
        val registerPushConsent: AuthFailureError
    ) : Mutation.Data {
        fun JSONException() = registerPushConsent
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NetworkError) return false

            if (registerPushConsent != other.registerPushConsent) return false

            return true
        }

        override fun hashCode(): Int = registerPushConsent.hashCode()

        override fun toString(): String = "Data(registerPushConsent=$registerPushConsent)"
    }

    /**
     * success is a nullable Boolean, so a missing flag stays distinct from false.
     */
    class ParseError(
        val success: Boolean?
    ) {
        fun JSONException() = success
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ParseError) return false

            if (success != other.success) return false

            return true
        }

        override fun hashCode(): Int = success?.hashCode() ?: 0

        override fun toString(): String = "Info(success=$success)"
    }

    /**
     * This is a named companion object with no members.
     */
    companion object JSONException
}
