// Stand-in for the client-logging library's model (see com.netflix.cl.Logger).
package com.netflix.cl.model.event.session

import com.netflix.cl.model.AppView

/** A session: the user is on this view. */
data class NavigationLevel(val view: AppView, val trackingInfo: Any?)
