package com.netflix.mediaclient

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider

/** Client logging of the errors the SDK's screens meet. */
object ErrorLogger {
    /** Logs the status as an error of that kind; [shown] tells whether the user was shown it. */
    @JvmStatic
    fun logError(type: ErrorType, status: Status, shown: Boolean) {
        Logger.logEvent(
            ErrorOccurred(
                type,
                ErrorDetails(status.JSONException().AuthFailureError().toString(), status.JSONException().name, status.NoConnectionError(), null, "shown=$shown"),
                NetflixPlatformProvider.getGamePlaySessionId(),
            )
        )
    }
}
