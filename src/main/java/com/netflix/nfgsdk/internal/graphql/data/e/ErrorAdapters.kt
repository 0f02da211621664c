/*
 * Converts a three-level GraphQL response shape to and from JSON: a NetworkError holds one
 * JSONException under revokePushConsent, which holds a nullable list of nullable AuthFailureError
 * entries under infos, each holding a nullable success Boolean. Each fromJson loops over the
 * current object's fields and fills a local for its single known key. Each toJson writes just that
 * one field, and nested objects pass through obj(), which supplies the braces.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.start.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.start.JSONException
import com.netflix.nfgsdk.internal.graphql.data.start.NetworkError

class ErrorAdapters {
    object NetworkErrorAdapter : Adapter<NetworkError> {

        /**
         * selectName returns a field's index in this list, so the constant 0 below stands for
         * revokePushConsent.
         */
        private val names = listOf("revokePushConsent")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkError {
            var networkError: JSONException? =  null
            val atomicExceptionName =  0
            // Loops until selectName reports no further matching field; a repeated key simply
            // overwrites the earlier value.
            while (true) {
                 when (reader.selectName(names)) {
                    atomicExceptionName -> {
                        networkError = JSONExceptionAdapter.obj(false).fromJson(reader, customScalarAdapters)
                    }
                    else -> break
                }
            }
            // The field is required: if it never appeared, the !! throws a NullPointerException
            // rather than building a NetworkError.
            return NetworkError(networkError!!)
        }

        /**
         * Writes only the name and value, not braces, so the enclosing object must already be
         * open.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetworkError) {
            writer.name("revokePushConsent")
            JSONExceptionAdapter.obj(false).toJson(writer, customScalarAdapters, value.AuthFailureError())
        }
    }

    object JSONExceptionAdapter  : Adapter<JSONException> {

        private val names =  listOf("infos")

        override fun  fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JSONException {
            var infos: List<AuthFailureError?>? = null
            val networkErrorName = 0
            while (true) {
                when (reader.selectName(names)) {
                    // Reads infos as a nullable list of nullable objects, so JSON null for the
                    // whole list or for any element stays null.
                    networkErrorName -> infos = AuthFailureErrorAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return JSONException(infos)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JSONException) {
            writer.name("infos")
            AuthFailureErrorAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.AuthFailureError())
        }
    }

    object AuthFailureErrorAdapter  : Adapter<AuthFailureError> {

        private val names = listOf("success")

        override fun  fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthFailureError {
            var atomicException: Boolean? = null
            val error = 0
            while (true) {
                when (reader.selectName(names)) {
                    error -> atomicException = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing success key leaves the value null, unlike the required field in
            // NetworkErrorAdapter.
            return AuthFailureError(atomicException)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthFailureError) {
            writer.name("success")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ParseError())
        }
    }
}
