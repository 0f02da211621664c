/*
 * Defines a GraphQL mutation that renews an SSO token, holding the current token as its only
 * variable, plus the data classes for the reply. Variables are written through
 * getAllSnapshotsToSend, and the reply is read by an adapter built from cancelSession.ParseError.
 * In the reply, renewSSOToken's __typename chooses between two branches: a renewed branch with a
 * non-null new ssoToken, or a not-renewed branch with an optional reason.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.removeExclusiveContext
import com.netflix.nfgsdk.internal.graphql.data.b.CompactConsolidatedLoggingEnvelope
import com.netflix.nfgsdk.internal.graphql.data.b.getSession
import com.netflix.nfgsdk.internal.graphql.data.e.cancelSession
import com.netflix.nfgsdk.internal.graphql.data.e.getAllSnapshotsToSend

public data class init(
  public val ssoToken: String
) : Mutation<init.Data> {
  public override fun id(): String = "69646c0461edceb9e4f7976a14162120e12ec601daec7c37a1980b37f8c76b53"

  public override fun document(): String =
      "mutation NgpRenewSSOToken(\$ssoToken: String!) { renewSSOToken(ssoToken: \$ssoToken) { __typename ... on SSOTokenRenewed { ssoToken } ... on SSOTokenNotRenewed { reason } } }"

  public override fun name(): String = "NgpRenewSSOToken"

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    // Passes this instance to getAllSnapshotsToSend.toJson. The document declares $ssoToken as
    // String!, matching the non-null ssoToken property.
    getAllSnapshotsToSend.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = cancelSession.ParseError.obj()

  public override fun rootField(): CompiledField {
      return CompiledField.Builder(
      name = "data",
      type = getSession.ParseError.NoConnectionError()
      ).selections(removeExclusiveContext.JSONException()).build()
  }

  // Reports the operation's schema name rather than the class name
  public override fun toString(): String = "NgpRenewSSOTokenMutation(ssoToken=$ssoToken)"

  public data class Data(
    public val renewSSOToken: RenewSSOToken?
  ) : Mutation.Data

  /**
   * Both branch properties are nullable, so test each one before reading it.
   */
  public data class RenewSSOToken(
    public val __typename: String,
    public val onSSOTokenRenewed: OnSSOTokenRenewed?,
    public val onSSOTokenNotRenewed: OnSSOTokenNotRenewed?
  )

  public data class OnSSOTokenNotRenewed(
    public val reason: CompactConsolidatedLoggingEnvelope?
  )

  public data class OnSSOTokenRenewed(
    public val ssoToken: String
  )

  public companion object
}
