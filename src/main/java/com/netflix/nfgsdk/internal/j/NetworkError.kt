/*
 * Turns a list of allocations into a map, wraps it as a JSONObject and adds it to the logger
 * context.
 */
package com.netflix.nfgsdk.internal.j

import com.netflix.cl.Logger
import com.netflix.cl.model.context.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.JSONException.NoConnectionError

import org.json.JSONObject

internal object NetworkError {
    fun logAllocations(allocations: List<NoConnectionError>) {
        // Keys are the string form of each ParseError() result; associate keeps the last entry
        // when keys repeat.
        val testAllocations = allocations.associate {
            it.ParseError().toString() to it.AuthFailureError()
        }
        Logger.addContext(TestAllocations(JSONObject(testAllocations)))
    }
}
