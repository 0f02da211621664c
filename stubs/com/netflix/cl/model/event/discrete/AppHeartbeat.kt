// Stand-in for the client-logging library's model (see com.netflix.cl.Logger).
package com.netflix.cl.model.event.discrete

class AppHeartbeat : DiscreteEvent() {
    override fun toString() = "AppHeartbeat"
}
