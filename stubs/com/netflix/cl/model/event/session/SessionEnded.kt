// Stand-in for the client-logging library's sessions (see com.netflix.cl.Logger).
package com.netflix.cl.model.event.session

import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.session.action.ValidateInput

/** Ends [session] with an outcome other than success; the Logger keeps it as an event. */
abstract class SessionEnded(val session: Any) : DiscreteEvent()

/** The input was refused by the server, with this error code. */
data class ValidateInputRejected(val input: ValidateInput, val errorCode: String) : SessionEnded(input)
