// Stand-in for the client-logging library's action sessions (see com.netflix.cl.Logger).
package com.netflix.cl.model.event.session.action

import com.netflix.cl.model.AppView
import com.netflix.cl.model.InputKind
import com.netflix.cl.model.ProfileSettings
import com.netflix.cl.model.event.session.SessionEnded

/** A session: what the user types is checked. */
data class ValidateInput(val view: AppView?, val inputKind: InputKind, val value: String?, val trackingInfo: Any?, val context: Any?)

/** A session: the user changes a profile's settings. */
data class EditProfile(
    val view: AppView,
    val profileGuid: String,
    val trackingInfo: Any?,
    val settings: ProfileSettings,
    val previous: ProfileSettings?,
    val context: Any?,
)

/** The action failed, with this error code if one is known. */
data class ActionFailed(val action: Any, val errorCode: String?) : SessionEnded(action)
