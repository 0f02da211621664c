// Stand-in for the client-logging library's model (see com.netflix.cl.Logger).
package com.netflix.cl.model.event.discrete

import org.json.JSONObject

class DebugEvent(val data: JSONObject) : DiscreteEvent() {
    override fun toString() = "DebugEvent($data)"
}
