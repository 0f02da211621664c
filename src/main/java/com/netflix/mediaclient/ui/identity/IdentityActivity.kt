/*
 * Hosts the screen where the user sets a public handle. onCreate inflates the layout and, on a
 * first start only, puts an IdentityFragment into the container under a fixed tag. onStart and
 * onStop open and close a logging session for the editPublicHandle view, and network changes are
 * passed on to the tagged fragment. Callers open the screen through the companion helper, which
 * launches it for a result with REQUEST_CODE.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R

class IdentityActivity : SdkBaseActivity() {
    private var sessionId: Long? = null
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.IdentityActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.identity_activity)
        // After recreation the fragment manager restores the existing fragment, so it is added
        // only when there is no saved state; commitNow makes it findable by tag right away.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.container,
                    IdentityFragment.newInstance(),
                    IDENTITY_FRAGMENT
                )
                .commitNow()
        }
    }

    override fun onStart() {
        super.onStart()
        // Any session still open is ended first, so at most one is open at a time.
        if (sessionId != null) {
            Logger.endSession(sessionId)
            sessionId = null
        }
        sessionId = Logger.startSession(NavigationLevel(AppView.editPublicHandle, null))
    }

    override fun onStop() {
        super.onStop()
        if (sessionId != null) {
            Logger.endSession(sessionId)
        }
        sessionId = null
    }

    /**
     * The as? cast gives null when no IdentityFragment has the tag, and then nothing is passed on.
     */
    override fun onNetworkChange() {
        super.onNetworkChange()
        (supportFragmentManager.findFragmentByTag(IDENTITY_FRAGMENT) as? IdentityFragment)
            ?.onNetworkChange()
    }

    companion object {
        const val REQUEST_CODE = 1001
        private const val IDENTITY_FRAGMENT = "IdentityFragment"
        fun startIdentityCreationActivity(activity: Activity) {
            val intent = Intent(
                activity, IdentityActivity::class.java
            )
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
