/*
 * Listener for stat events: single stats with an immediateSubmit flag, a StatsStatus with a
 * throwable, notices by stat name, and a batch of stats.
 */
package com.netflix.nfgsdk.internal.stats.a

import com.netflix.android.api.stats.StatsStatus
import com.netflix.nfgsdk.internal.stats.db.Stat

internal interface StatsEventListener {

    fun NetworkError(stat: Stat, immediateSubmit: Boolean)
    fun JSONException(stat: Stat, status: String, immediateSubmit: Boolean)

    fun NoConnectionError(status: StatsStatus, throwable: Throwable)

    fun AuthFailureError(statName: String)
    fun ParseError(statName: String, status: String)

    fun NoConnectionError(stats: List<Stat>)
}
