// Stand-in for the client-logging library's model (see com.netflix.cl.Logger).
package com.netflix.cl.model

import org.json.JSONObject

/** What an event is tracked by, as JSON. */
interface TrackingInfo {
    fun toJSONObject(): JSONObject
}
