/*
 * Hosts the profile selection screen and turns events from two view models into UI actions.
 * onCreate builds ProfilesGateViewModel and ProfilePinViewModel, observes their navigateTo
 * streams, and then adds ProfilesGateFragment to R.id.container only on a fresh start. Both
 * observers reach the fragment and the PIN dialog through tag lookups, so the tags used when
 * adding them must match the tags in profilesGateFragment and pinDialogFragment. The profile list
 * is reloaded on every resume, after a RESULT_OK handle creation result, and from the retry
 * actions of error dialogs.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ErrorLogger
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.deviceauth.d.ErrorCodes
import com.netflix.mediaclient.ui.NetflixActivityStateManager.NetflixActivityName
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateViewModel.Event
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModel
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModelFactory
import com.netflix.mediaclient.util.StringUtil
import com.netflix.nfgsdk.R

class ProfilesGateActivity : SdkBaseActivity() {
    companion object {
        const val TAG = "ProfilesGateActivity"
        const val EXTRA_REASON = "reason"
        /**
         * The NEW_TASK flag lets callers pass a non-activity Context. The reason is stored as its
         * enum name under EXTRA_REASON, and no extra is added when reason is null.
         */
        fun startProfilesGatesActivity(
            context: Context,
            reason: ProfileGateReason? = null
        ) {
            val intent = Intent(context, ProfilesGateActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                reason?.let {
                    putExtra(EXTRA_REASON, it.name)
                }
            }
            context.startActivity(intent)
        }
    }

    override val netflixActivityName = NetflixActivityName.ProfilesGateActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are assigned here, before onResume first reads viewModel. Their
        // observers use this activity as lifecycle owner, so events are handled only while the
        // activity is active.
        viewModel = ViewModelProvider(this, ProfilesGateViewModelFactory())[ProfilesGateViewModel::class.java]
        viewModel.navigateTo.observe(this) { event ->
            when (event) {
                is Event.Close -> finish()
                is Event.NavigateToHandleFlow -> {
                    Log.d(TAG, "showHandleCreationFlow and wait for activity result")
                    IdentityActivity.startIdentityCreationActivity(this)
                }
                is Event.ShowPinDialog -> {
                    // The dialog is shown under the same tag that pinDialogFragment looks up. If
                    // the two tags differ, every pin observer call on the dialog silently does
                    // nothing.
                    ProfilePinDialogFragment.newInstance(event.profile.profileGuid)
                        .show(supportFragmentManager, "ProfilePinDialogFragment_TAG")
                }
                is Event.ShowLoading -> profilesGateFragment()?.showProgress(true)
                is Event.ShowError -> {
                    // The spinner is hidden before any dialog appears. The dialog is chosen by
                    // status code. For example, NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR shows a
                    // login-required dialog whose only button kills the app.
                    profilesGateFragment()?.showProgress(false)
                    when (event.status.JSONException()) {
                        StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR -> {
                            displayServiceAgentDialog(
                                getString(R.string.error_title_login_required),
                                getString(R.string.nflx_membership_changed_error) + StringUtil.NEWLINE + getString(R.string.error_code, ErrorCodes.errorCodeOf(StatusCode.NGP_PROFILE_SWITCH_AUTHENTICATION_ERROR)),
                                getString(R.string.label_ok),
                                { killApp("Log in required") },
                                false
                            )
                        }
                        // The maturity error offers two ways out: log out, or try again by
                        // reloading the profile list. The error code is shown after a blank line.
                        StatusCode.SWITCH_PROFILE_NOT_MATURE_ENOUGH -> {
                            displayServiceAgentDialog(
                                getString(R.string.error_maturity_rating_title),
                                getString(R.string.error_maturity_rating_message) + StringUtil.NEWLINE + StringUtil.NEWLINE + getString(R.string.error_code, ErrorCodes.errorCodeOf(StatusCode.SWITCH_PROFILE_NOT_MATURE_ENOUGH)),
                                getString(R.string.logout_confirmation_dialog_cta),
                                { viewModel.logout() },
                                getString(R.string.error_cta_try_again),
                                { viewModel.refreshProfilesList() },
                                false
                            )
                        }
                        else -> {
                            // Any other status uses the event's localized message when it is
                            // present, otherwise the generic switch error text, and retries by
                            // reloading the list.
                            displayServiceAgentDialog(
                                event.localizedMessage ?: getString(R.string.nflx_switch_profile_error),
                                { viewModel.refreshProfilesList() },
                                true
                            )
                        }
                    }
                    // Every ShowError is logged, whichever dialog branch ran.
                    ErrorLogger.logError(ErrorType.identity, event.status, true)
                }
            }
        }

        pinViewModel = ViewModelProvider(this, ProfilePinViewModelFactory())[ProfilePinViewModel::class.java]
        pinViewModel.navigateTo.observe(this) { event ->
            when (event) {
                is ProfilePinViewModel.Event.Close -> {
                    // If no PIN dialog is found, the activity still finishes.
                    pinDialogFragment()?.dismiss()
                    finish()
                }
                is ProfilePinViewModel.Event.ShowError -> {
                    // A PIN error reloads the profile list and also passes the status to the open
                    // dialog.
                    viewModel.refreshProfilesList()
                    pinDialogFragment()?.handlePinError(event.status)
                }
                is ProfilePinViewModel.Event.Loading -> {
                    pinDialogFragment()?.showProgress(true)
                }
                is ProfilePinViewModel.Event.NavigateToHandleCreationFlow -> {
                    IdentityActivity.startIdentityCreationActivity(this)
                    pinDialogFragment()?.dismiss()
                }
            }
        }

        setContentView(R.layout.profiles_gate_activity)
        // On recreation the FragmentManager restores ProfilesGateFragment itself, so it is added
        // only when there is no saved state. commitNow makes the fragment findable by tag as soon
        // as onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ProfilesGateFragment.newInstance(), "ProfilesGateFragment_TAG")
                .commitNow()
        }
    }

    override fun onResume() {
        // The list reloads before super.onResume on each resume, including when returning from
        // IdentityActivity.
        viewModel.refreshProfilesList()
        super.onResume()
    }


    /**
     * Back presses are ignored, so the screen closes only through finish() in the Close handlers.
     */
    override fun onBackPressed() {
        // Do nothing.
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the handle creation flow
        if (requestCode == IdentityActivity.REQUEST_CODE) {
            when (resultCode) {
                // Only IdentityActivity.REQUEST_CODE results are handled. RESULT_OK reloads the
                // list, RESULT_CANCELED just hides the spinner, and any other result code does
                // nothing.
                Activity.RESULT_OK -> {
                    viewModel.refreshProfilesList()
                }
                Activity.RESULT_CANCELED -> {
                    (supportFragmentManager.findFragmentByTag("ProfilesGateFragment_TAG") as? ProfilesGateFragment)?.apply {
                        showProgress(false)
                    }
                }
            }
        }
    }

    /**
     * Both are lateinit and set in onCreate. Reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ProfilesGateViewModel
    private lateinit var pinViewModel: ProfilePinViewModel

    /**
     * Returns null when no fragment has the tag or it has another type. Callers use ?. so the
     * action is skipped in that case.
     */
    private fun profilesGateFragment(): ProfilesGateFragment? {
        return supportFragmentManager.findFragmentByTag("ProfilesGateFragment_TAG") as? ProfilesGateFragment
    }

    private fun pinDialogFragment(): ProfilePinDialogFragment? {
        return supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG") as? ProfilePinDialogFragment
    }
}
