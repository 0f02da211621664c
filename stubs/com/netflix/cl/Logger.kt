// Stand-in for the maker's client-logging library (com.netflix.cl), which no registry serves: the
// called members only. It keeps the events, contexts and sessions it is given and writes each event
// to the log when it is flushed; nothing is sent anywhere.
package com.netflix.cl

import android.util.Log
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.SessionEnded

object Logger {
    private const val TAG = "nf_cl"

    /** Every event logged, in order. */
    val events: MutableList<DiscreteEvent> = mutableListOf()
    /** The contexts added and not yet removed; later events are logged with them. */
    val contexts: MutableList<Any> = mutableListOf()
    /** Open sessions by id. */
    val sessions: MutableMap<Long, Any> = linkedMapOf()
    private val pending = mutableListOf<DiscreteEvent>()
    private var nextId = 1L

    @Synchronized
    fun logEvent(event: DiscreteEvent): Long {
        events += event
        pending += event
        return nextId++
    }

    /** An event the library would send at once, to the given path; kept like the others. */
    fun logPriorityEvent(event: DiscreteEvent, path: String): Long = logEvent(event)

    @Synchronized
    fun addContext(context: Any): Long {
        contexts += context
        return nextId++
    }

    @Synchronized
    fun removeAllContexts() = contexts.clear()

    @Synchronized
    fun startSession(session: Any): Long {
        val id = nextId++
        sessions[id] = session
        return id
    }

    @Synchronized
    fun endSession(id: Long?): Boolean = sessions.remove(id) != null

    /** Ends the session of [ending] as it says (rejected, failed), kept as an event. */
    @Synchronized
    fun endSession(ending: SessionEnded): Boolean {
        logEvent(ending)
        return sessions.entries.removeIf { it.value === ending.session }
    }

    @Synchronized
    fun cancelSession(id: Long): Boolean = sessions.remove(id) != null

    @Synchronized
    fun hasPendingEvents(): Boolean = pending.isNotEmpty()

    /** Writes the events not yet written to the log. */
    @Synchronized
    fun flush() {
        pending.forEach { Log.i(TAG, "$it contexts=$contexts") }
        pending.clear()
    }
}
