// Stand-in for the client-logging library's model (see com.netflix.cl.Logger).
package com.netflix.cl.model.event.discrete

/** Base of every event the Logger takes. */
abstract class DiscreteEvent
