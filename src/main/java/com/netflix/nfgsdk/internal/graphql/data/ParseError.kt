/*
 * Defines the createAutoLoginToken GraphQL mutation, which sends one required tokenScope variable
 * and gets back a single string. serializeVariables() writes tokenScope through the generated
 * variables adapter. adapter() reads the response into NoConnectionError, whose
 * createAutoLoginToken holds the returned string.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.add

import java.io.IOException

/**
 * Mutation that creates an auto-login token for the given scope.
 */
data class ParseError(
    val tokenScope: add,
) : Mutation<ParseError.NoConnectionError> {
    /**
     * Passes this to the variables adapter so it can read tokenScope. The document declares
     * $tokenScope as TokenScope!, and the non-null property type matches that.
     */
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters): Unit =
            com.netflix.nfgsdk.internal.graphql.data.e.CreateAutoLoginTokenMutation_VariablesAdapter.toJson(writer,
            customScalarAdapters, this)

    override fun adapter(): Adapter<NoConnectionError> = com.netflix.nfgsdk.internal.graphql.data.e
            .AuthFailureError.NoConnectionErrorAdapter.obj()

    override fun rootField(): CompiledField =
            CompiledField.Builder("data", com.netflix.nfgsdk.internal.graphql.data.b.getSession.ParseError.NoConnectionError())
                    .selections(com.netflix.nfgsdk.internal.graphql.data.a.JSONException.selections())
                    .build()

    override fun document(): String =
        OPERATION_DOCUMENT

    override fun name(): String =
        OPERATION_NAME

    override fun id(): String =
        OPERATION_ID

    /**
     * Overrides the data-class default, so the printed name is CreateAutoLoginTokenMutation rather
     * than ParseError.
     */
    override fun toString(): String =
        "CreateAutoLoginTokenMutation(tokenScope=$tokenScope)"

    /**
     * The mutation field is a scalar with no sub-selection, so the whole result is one non-null
     * String, and NoConnectionError() returns it.
     */
    data class NoConnectionError(
        val createAutoLoginToken: String
    ) : Mutation.Data {
        fun NoConnectionError() = createAutoLoginToken
    }

    companion object {
        const val OPERATION_ID =
                "e3b8bc1c57161b2e18b482ee1ab41d0d8241f689171bb9f0ba59bf8521291fda"
        /**
         * \$ escapes Kotlin's string templates, so the text sent contains the literal GraphQL
         * variable $tokenScope.
         */
        const val OPERATION_DOCUMENT =
                "mutation createAutoLoginToken(\$tokenScope: TokenScope!) " +
                        "{ " +
                        "createAutoLoginToken(scope: \$tokenScope) " +
                        "}"

        const val OPERATION_NAME: String =
                "createAutoLoginToken"
    }
}
