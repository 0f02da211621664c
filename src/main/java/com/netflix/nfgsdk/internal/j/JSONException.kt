/*
 * Runs one synthetic allocation fetch on the IO dispatcher. It builds an Operation from a game id,
 * an app start status, the OS release and a client id, then sends it through the injected
 * repository. Any allocation list that comes back goes to the allocation logger. The start status
 * compares install, update and stored last-update times. Computing it also overwrites the stored
 * time, so each fetch moves that baseline.
 */
package com.netflix.nfgsdk.internal.j

import android.content.Context
import android.os.Build

import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.ParseError
import com.netflix.mediaclient.util.eventAdded
import com.netflix.nfgsdk.internal.graphql.a.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.JSONException.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.b.Operation
import com.netflix.nfgsdk.internal.graphql.data.b.ServerError

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The default lambdas read install time, update time and the stored last_app_update_time with 0 as
 * its default; passing other lambdas replaces those reads and the logging.
 */
internal class JSONException(
    private val context: Context,
    private val graphQLRepository: AuthFailureError,
    private val allocationLogger: (List<NoConnectionError>) -> Unit = {
        NetworkError.logAllocations(it)
    },
    private val appInstallTimeProvider: () -> Long = {
        ParseError.NoConnectionError(context)
    },
    private val appUpdateTimeProvider: () -> Long = {
        ParseError.NetworkError(context)
    },
    private val lastAppUpdateTimeProvider: () -> Long = {
        eventAdded.NetworkError(
            context = context,
            key = "last_app_update_time",
            defaultValue = 0
        )
    }
) {
    // The returned Int is the value of whichever Log call ends the try or catch block, not
    // anything from the fetched data; every Exception is caught and logged instead of thrown.
    suspend fun doSyntheticAllocation(): Int = withContext(Dispatchers.IO) {
            try {
                Log.NetworkError(
                    "DoSyntheticAllocation", "Starting synthetic allocation."
                )
                // appUpdateStatus runs while the Operation is built, so the stored update time is
                // written before the request is sent, even if the request then fails; a null from
                // the final JSONException() call skips the logger.
                graphQLRepository.JSONException(
                    com.netflix.nfgsdk.internal.graphql.data.JSONException(
                        Operation(
                            gameId = Optional.Present(ParseError.JSONException()),
                            startStatus = Optional.Present(appUpdateStatus()),
                            systemVersion = Optional.Present(Build.VERSION.RELEASE),
                            clientId = Optional.Present(ParseError.AuthFailureError(context))
                        )
                    )
                ).dataAssertNoErrors.JSONException()?.let(allocationLogger)

                Log.NetworkError("DoSyntheticAllocation", "Synthetic Allocations Fetch - End")
            } catch (e: Exception) {
                Log.NetworkError(
                    "DoSyntheticAllocation",
                    "Failed to fetch Synthetic Allocations.",
                    e
                )
            }
    }

    // Stores the current update time so a later launch can tell whether the app was updated.
    private fun appUpdateStatus(): ServerError {
        val appInstallTime = appInstallTimeProvider()
        val appUpdateTime = appUpdateTimeProvider()
        val lastAppUpdateTime = lastAppUpdateTimeProvider()

        // lastAppUpdateTime was already read above, so overwriting the stored value here does not
        // change the result below.
        eventAdded.NoConnectionError(
            context = context,
            key = "last_app_update_time",
            value = appUpdateTime
        )

        // Example: install 1000, update 1000, stored 0 gives NEW_INSTALL; install 1000, update
        // 2000, stored 1000 gives APP_UPDATED; update 2000, stored 2000 gives NORMAL. An update
        // differing from install with stored 0 gives APP_UPDATED.
        return when {
            appUpdateTime == appInstallTime && lastAppUpdateTime <= 0L -> ServerError.NEW_INSTALL
            appUpdateTime > lastAppUpdateTime -> ServerError.APP_UPDATED
            else -> ServerError.NORMAL
        }
    }
}
