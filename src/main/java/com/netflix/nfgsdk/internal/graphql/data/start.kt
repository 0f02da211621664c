/*
 * Describes the NgpRevokePushConsent GraphQL mutation, which revokes push consent for one device
 * token. flushPriorityEvent writes the token as $pushDeviceToken.
 * ErrorAdapters.NetworkErrorAdapter reads the reply into NetworkError, which wraps JSONException.
 * JSONException holds a list of AuthFailureError entries, and each entry carries a success flag.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.init
import com.netflix.nfgsdk.internal.graphql.data.b.getSession
import com.netflix.nfgsdk.internal.graphql.data.e.ErrorAdapters
import com.netflix.nfgsdk.internal.graphql.data.e.flushPriorityEvent

data class start(
    val pushDeviceToken: String,
) : Mutation<start.NetworkError> {
    companion object NoConnectionError

    data class NetworkError(
        val revokePushConsent: JSONException,
    ) : Mutation.Data {
        fun AuthFailureError() = revokePushConsent
        override fun toString(): String {
            return "Data(revokePushConsent=$revokePushConsent)"
        }
    }

    data class JSONException(
        val infos: List<AuthFailureError?>?,
    ) {
        fun AuthFailureError() = infos
        override fun toString(): String {
            return "RevokePushConsent(infos=$infos)"
        }
    }

    data class AuthFailureError(
        val success: Boolean?,
    ) {
        fun ParseError() = success
        override fun toString(): String {
            return "Info(success=$success)"
        }
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        flushPriorityEvent.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<NetworkError> {
        return ErrorAdapters.NetworkErrorAdapter.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", getSession.ParseError.NoConnectionError())
            .selections(init.NetworkError())
            .build()
    }

    /**
     * osType is a literal in the document, not a variable, so every call revokes with ANDROID
     * whatever the token.
     */
    override fun document(): String = "mutation NgpRevokePushConsent(\$pushDeviceToken: String!) { revokePushConsent(revoke: { token: \$pushDeviceToken osType: ANDROID } ) { infos { success } } }"
    override fun id(): String = "5d6801c82ae558fea831281b8f8641126f86c81ed5cc765b3dcd1b794cd671e8"
    override fun name(): String = "NgpRevokePushConsent"

    override fun toString(): String {
        return "NgpRevokePushConsentMutation(pushDeviceToken=$pushDeviceToken)"
    }
}
