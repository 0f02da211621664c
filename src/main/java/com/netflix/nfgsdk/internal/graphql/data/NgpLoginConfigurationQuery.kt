/*
 * Defines a GraphQL query that takes no variables and fetches the login configuration and the
 * country list in one request, together with the typed classes its response is read into. Apollo
 * calls document(), name() and id() to send the operation, serializeVariables() to write its
 * variables, and adapter() to turn the JSON response into Data. rootField() gives the same
 * selection as a CompiledField tree. The nested data classes mirror the selection set in
 * OPERATION_DOCUMENT field for field, so the two must change together.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class NgpLoginConfigurationQuery(

) : Query<NgpLoginConfigurationQuery.Data> {
    override fun document(): String =
        OPERATION_DOCUMENT

    override fun name(): String =
        OPERATION_NAME

    override fun id(): String =
        OPERATION_ID

    /**
     * Writes nothing because the query text declares no $ variables, which matches the empty
     * constructor.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
            CustomScalarAdapters): Unit {
    }

    /**
     * obj() wraps the generated adapter so it reads and writes a whole JSON object as Data.
     */
    override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.e
            .removeContext.DataAdapter.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = com.netflix.nfgsdk.internal.graphql.data.b.GameTextLocale.NoConnectionError.JSONException()
        )
        .selections(
            selections = com.netflix.nfgsdk.internal.graphql.data.a.EventSender.selections()
        )
        .build()

    /**
     * Both top-level fields have nullable types, so callers must handle a missing configuration or
     * a missing country list separately.
     */
    data class Data(
        val ngpLoginConfiguration: NgpLoginConfiguration?,
        val countries: List<Country?>?
    ) : Query.Data {
        // flowKey is the only non-null field in this group, and each of the four nested groups may
        // be null on its own.
        data class NgpLoginConfiguration(
            val flowKey: String,
            val recaptchaConfiguration: RecaptchaConfiguration?,
            val userLoginId: UserLoginId?,
            val password: Password?,
            val customerSupport: CustomerSupport?
        ) {
            /**
             * When the recaptcha group is present, siteKey and timeoutMs are both non-null.
             */
            data class RecaptchaConfiguration(
                val siteKey: String,
                val timeoutMs: Int
            )

            /**
             * UserLoginId and Password have the same three nullable fields but stay separate
             * types, matching the two separate selections in the query.
             */
            data class UserLoginId(
                val minLength: Int?,
                val maxLength: Int?,
                val validationPattern: String?
            )

            data class Password(
                val minLength: Int?,
                val maxLength: Int?,
                val validationPattern: String?
            )

            data class CustomerSupport(
                val phoneNumber: String?
            )
        }

        // countries is a nullable list of nullable entries, so both the list and each element need
        // a null check; within an entry only code is non-null.
        data class Country(
            val phoneCodePrefix: String?,
            val code: String,
            val name: Name?
        ) {
            /**
             * Name wraps its value in an object because the query selects name { value } and not a
             * plain string.
             */
            data class Name(
                val value: String?
            )
        }
    }

    companion object {
        /**
         * This is a fixed constant returned by id(). It is not computed from OPERATION_DOCUMENT,
         * so editing the document does not change it.
         */
        const val OPERATION_ID: String =
                "4e0a49654df00ff68f883f79007b5163e6b6904eb10521eb5a00b3fc334b41f9"

        /**
         * Each piece ends with a space so adjacent names stay apart. Without it, "flowKey " +
         * "recaptchaConfiguration" would join into the single name flowKeyrecaptchaConfiguration.
         */
        const val OPERATION_DOCUMENT: String =
                "query NgpLoginConfiguration { " +
                        "ngpLoginConfiguration { " +
                        "flowKey " +
                        "recaptchaConfiguration { " +
                        "siteKey " +
                        "timeoutMs " +
                        "} " +
                        "userLoginId { " +
                        "minLength " +
                        "maxLength " +
                        "validationPattern " +
                        "} " +
                        "password { " +
                        "minLength " +
                        "maxLength " +
                        "validationPattern " +
                        "} " +
                        "customerSupport { " +
                        "phoneNumber " +
                        "} " +
                        "} " +
                        "countries { " +
                        "phoneCodePrefix " +
                        "code " +
                        "name { " +
                        "value " +
                        "} " +
                        "} " +
                        "}"

        /**
         * This must equal the name that follows the word query in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String =
                "NgpLoginConfiguration"
    }
}
