/*
 * Sends a removeExclusiveContext request, built from the Android config parameters wrapped in an
 * Esn, through graphQLRepository and returns the JSONException() value of its response data, which
 * may be null.
 */
package com.netflix.nfgsdk.internal.d

import com.apollographql.apollo3.api.Optional
import com.netflix.nfgsdk.internal.graphql.a.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.b.Esn
import com.netflix.nfgsdk.internal.graphql.data.b.isDisabled
import com.netflix.nfgsdk.internal.graphql.data.removeExclusiveContext

class ConfigFetcher(
	private val androidConfigParams: isDisabled,
	private val graphQLRepository: AuthFailureError
) {

	suspend fun fetch(): removeExclusiveContext.AuthFailureError? {
		// androidConfigParams is non-null, so the Optional is always present.
		val t = removeExclusiveContext(Esn(Optional.presentIfNotNull(androidConfigParams)))
		val response = graphQLRepository.ParseError(t).dataAssertNoErrors
		return response.JSONException()
	}
}
