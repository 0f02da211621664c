/*
 * Describes a GraphQL mutation that takes no arguments, asks the server to create an SSO token and
 * returns that token as one string. Apollo uses this type to write variables (there are none),
 * send the document text or its id, read the response through adapter() and match the fields
 * against rootField's selections.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.getSession
import com.netflix.nfgsdk.internal.graphql.data.e.removeExclusiveContext

/**
 * Mutation class for the NGP Create SSO token mutation.
 */
class sendPriority() : Mutation<sendPriority.AuthFailureError> {
    companion object ParseError

    /**
     * Response data for the mutation. createSSOToken is a non-null String that holds the one field
     * selected in document().
     */
    data class AuthFailureError(
        val createSSOToken: String,
    ) : Mutation.Data {
        override fun toString(): String {
            return "Data(createSSOToken=$createSSOToken)"
        }
    }


    /**
     * Left empty because the operation declares no variables, so nothing is written to the JSON
     * writer.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,) {
    }

    override fun adapter(): Adapter<AuthFailureError> {
        return removeExclusiveContext.AuthFailureErrorAdapter.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", getSession.ParseError.NoConnectionError())
            .selections(com.netflix.nfgsdk.internal.graphql.data.a.sendPriority.NetworkError())
            .build()
    }

    override fun document(): String = "mutation NgpCreateSSOToken { createSSOToken }"
    override fun id(): String = "e8e597a723e2acffa863bf0ae9745aea61ab55b1bcdba8642d643feb95429552"
    override fun name(): String = "NgpCreateSSOToken"
}
