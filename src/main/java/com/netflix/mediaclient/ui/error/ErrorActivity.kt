/*
 * Shows one message built from the Status passed in the intent and closes when the primary button
 * is tapped; start adds FLAG_ACTIVITY_NEW_TASK so it can be launched from a context that is not an
 * activity.
 */
package com.netflix.mediaclient.ui.error

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.SdkErrorFragmentBinding

/** The error screen: a status's message (or a general one) with its code, and OK to close it. */
class ErrorActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.ErrorActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SdkErrorFragmentBinding.inflate(layoutInflater, null)
        setContentView(binding.root)
        val status = intent.getSerializableExtra(EXTRA_STATUS) as Status
        // The message is the status's NoConnectionError() text, or the generic sdk_error_message
        // when that is null, followed by the code formatted from the name of
        // status.JSONException().
        binding.messageTextView.text = (status.NoConnectionError() ?: getString(R.string.sdk_error_message)) +
            " " + getString(R.string.sdk_error_code, status.JSONException().name)
        binding.primaryActionButton.setOnClickListener { finish() }
    }

    companion object {
        private const val EXTRA_STATUS = "status"

        fun start(context: Context, status: Status) {
            context.startActivity(Intent(context, ErrorActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(EXTRA_STATUS, status))
        }
    }
}
