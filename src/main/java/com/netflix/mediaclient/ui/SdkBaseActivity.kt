package com.netflix.mediaclient.ui

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.fragment.app.FragmentActivity
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.R

/**
 * Base of the SDK's own screens. The app visibility tracker counts started instances to tell when
 * the SDK UI is shown or hidden.
 */
abstract class SdkBaseActivity : FragmentActivity() {
    abstract val netflixActivityName: NetflixActivityStateManager.NetflixActivityName

    /** The network came or went; a screen that shows what needs it overrides this. */
    open fun onNetworkChange() {}

    private val networkChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = onNetworkChange()
    }

    override fun onStart() {
        super.onStart()
        registerReceiver(networkChangeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onStop() {
        unregisterReceiver(networkChangeReceiver)
        super.onStop()
    }

    /** A message with an OK button that runs [action]. */
    fun displayServiceAgentDialog(message: String, action: () -> Unit, cancelable: Boolean) =
        displayServiceAgentDialog(null, message, getString(R.string.label_ok), action, cancelable)

    /** A titled message with one button. */
    fun displayServiceAgentDialog(title: String?, message: String, label: String, action: () -> Unit, cancelable: Boolean) =
        displayServiceAgentDialog(title, message, label, action, null, null, cancelable)

    /** A titled message with a button and, when [secondLabel] is given, a second one. */
    fun displayServiceAgentDialog(
        title: String?, message: String, label: String, action: () -> Unit,
        secondLabel: String?, secondAction: (() -> Unit)?, cancelable: Boolean,
    ) {
        AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(cancelable)
            .setPositiveButton(label) { _, _ -> action() }
            .apply { if (secondLabel != null) setNegativeButton(secondLabel) { _, _ -> secondAction?.invoke() } }
            .show()
    }

    /** Ends the app's screens and its process. */
    fun killApp(reason: String) {
        Log.JSONException("nf_sdkActivity", "killApp: $reason")
        finishAffinity()
        android.os.Process.killProcess(android.os.Process.myPid())
    }
}
