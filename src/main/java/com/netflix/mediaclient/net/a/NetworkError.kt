/*
 * Saves a network speed through eventAdded under the debug network speed key, then calls
 * eventAdded.NoConnectionError with that context.
 */
package com.netflix.mediaclient.net.a

import android.content.Context
import com.netflix.mediaclient.util.eventAdded

class NetworkError {
    companion object NetworkError {
        @JvmStatic
        fun ParseError(context: Context, networkSpeed: Int) {
            eventAdded.NetworkError(context, "debug_network_speed_key", networkSpeed)
            eventAdded.NoConnectionError(context)
        }
    }
}
