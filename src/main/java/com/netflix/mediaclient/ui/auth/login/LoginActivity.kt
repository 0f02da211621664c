/*
 * onCreate wires the form and asks the user agent for the login configuration. If that request
 * succeeds, useConfiguration applies the length and pattern rules, the country list, the reCAPTCHA
 * notice and the support phone. signIn checks the fields and calls loginUser. The same callback
 * object then handles the sign-in result and, when one profile is selected here, the selection
 * result. Until the configuration arrives, checks fall back to the defaults in valid.
 */
package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.core.view.isVisible
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.deviceauth.d.ErrorCodes
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.ui.NetflixActivityStateManager.NetflixActivityName
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.profiles_gate.platformUserAgent
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.LoginLayoutBinding
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * The password sign-in screen: the user types an email address or a phone number and the password,
 * checked against the login configuration's rules, and the user agent signs in with them. Once
 * signed in, an account with one profile that no PIN guards gets it selected; any other opens the
 * profiles gate.
 */
class LoginActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityName.LoginActivity
    private lateinit var binding: LoginLayoutBinding
    /**
     * Null until the configuration request succeeds. Until then signIn checks only that each field
     * is non-empty.
     */
    private var config: NgpLoginConfigurationQuery.Data.NgpLoginConfiguration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginLayoutBinding.inflate(layoutInflater, null)
        setContentView(binding.root)
        val form = binding.loginForm
        form.loginActionButton.setOnClickListener { signIn() }
        form.showPassword.setOnClickListener {
            // The current transformation tells whether the password is shown. The label is
            // switched to offer the opposite action.
            val shown = form.loginPassword.transformationMethod is HideReturnsTransformationMethod
            form.loginPassword.transformationMethod =
                if (shown) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
            form.showPassword.setText(if (shown) R.string.login_show_password else R.string.login_hide_password)
        }
        form.recaptchaDisclaimerCta.setOnClickListener { form.recaptchaDisclaimer.isVisible = !form.recaptchaDisclaimer.isVisible }
        // Starts with no status message and the send button enabled.
        showStatus(null)
        platformUserAgent().getNgpLoginConfiguration { status, data ->
            if (status.NetworkError() && data != null) useConfiguration(data)
        }
    }

    private fun useConfiguration(data: NgpLoginConfigurationQuery.Data) {
        val form = binding.loginForm
        config = data.ngpLoginConfiguration
        form.countryPicker.setCountries(data.countries.orEmpty().filterNotNull())
        form.recaptchaDisclaimerCta.isVisible = config?.recaptchaConfiguration != null
        val phoneNumber = config?.customerSupport?.phoneNumber
        form.loginActionHelp.isVisible = phoneNumber != null
        // Dials the support number from the configuration.
        form.loginActionHelp.setOnClickListener { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))) }
    }

    private fun signIn() {
        val form = binding.loginForm
        // Only the login id is trimmed; spaces in the password are kept.
        val loginId = form.loginEmail.text.toString().trim()
        val password = form.loginPassword.text.toString()
        val rules = config
        val loginIdValid = valid(loginId, rules?.userLoginId?.minLength, rules?.userLoginId?.maxLength, rules?.userLoginId?.validationPattern)
        val passwordValid = valid(password, rules?.password?.minLength, rules?.password?.maxLength, rules?.password?.validationPattern)
        // Both inline errors are reset on each attempt, so a field fixed since the last try loses
        // its error.
        showInlineErrors(
            if (loginIdValid) null else getString(R.string.login_error_user_login_id),
            if (passwordValid) null else getString(R.string.login_error_password),
        )
        if (!loginIdValid || !passwordValid) return
        // An optional plus, a digit, then digits, spaces, brackets or dashes over the whole id.
        // Example: "+44 (20) 123-4" counts as a phone number, and any id with a letter does not.
        val isPhoneNumber = PHONE_NUMBER.matches(loginId)
        // A message makes the status busy, which disables the button so the form can't be sent
        // twice.
        showStatus(getString(R.string.login_signing_in))
        val userAgent = platformUserAgent()
        userAgent.loginUser(LoginParams(loginId, password, isPhoneNumber, form.countryPicker.country?.code), object : UserAgentCallback {
            override fun onLoginComplete(status: Status, accountOwnerGuid: String?) {
                Log.NetworkError(TAG, "onLoginComplete ${status.JSONException()}")
                if (!status.NetworkError()) {
                    showFailure(status)
                    return
                }
                // singleOrNull gives null for zero profiles or several. A lone profile that has a
                // PIN lock also gives null. In all these cases the profiles gate opens.
                val profile = userAgent.allProfiles.orEmpty().singleOrNull()?.takeUnless { it.isPinLocked }
                if (profile == null) {
                    userAgent.NoConnectionError().values().showProfileGate(ProfileGateReason.currentProfileIncomplete)
                    finish()
                } else {
                    // Passes this same callback, so its onProfileSelected closes the screen or
                    // shows the failure.
                    userAgent.selectProfile(profile.profileGuid, null, this)
                }
            }

            override fun onProfileSelected(status: Status) {
                if (status.NetworkError()) finish() else showFailure(status)
            }
        })
    }

    /** A wrong login id or password is shown under its field; any other failure under the form. */
    private fun showFailure(status: Status) {
        showStatus(null)
        // Example: INCORRECT_PASSWORD marks only the password field and leaves the status hidden,
        // with the button enabled again.
        when (status.JSONException()) {
            StatusCode.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD -> showInlineErrors(null, getString(R.string.login_error_incorrect_password))
            StatusCode.USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID, StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER ->
                showInlineErrors(getString(R.string.login_error_incorrect_user_login_id), null)
            else -> {
                showInlineErrors(null, null)
                // busy = false keeps the button enabled while the failure and its error code stay
                // on screen.
                showStatus(getString(R.string.login_error_failed) + " " + getString(R.string.error_code, ErrorCodes.errorCodeOf(status.JSONException())), busy = false)
            }
        }
    }

    private fun showInlineErrors(loginIdError: String?, passwordError: String?) {
        val form = binding.loginForm
        form.emailInlineError.text = loginIdError
        form.emailInlineError.isVisible = loginIdError != null
        form.passwordInlineError.text = passwordError
        form.passwordInlineError.isVisible = passwordError != null
    }

    /** A message under the form; while [busy], the form can't be sent again. */
    private fun showStatus(message: String?, busy: Boolean = message != null) {
        binding.loginStatusGroup.isVisible = message != null
        binding.loginStatusMessage.text = message
        binding.loginForm.loginActionButton.isEnabled = !busy
    }

    companion object {
        private const val TAG = "nf_login"
        private val PHONE_NUMBER = Regex("\\+?[0-9][0-9 ()-]*")

        /**
         * min defaults to 1, so an empty value always fails. max and pattern apply only when
         * given, and the pattern must match the whole value. Example: min 4 with no max or pattern
         * rejects "abc" and accepts "abcd".
         */
        private fun valid(value: String, min: Int?, max: Int?, pattern: String?) =
            value.length >= (min ?: 1) && (max == null || value.length <= max) && (pattern == null || Regex(pattern).matches(value))

        fun start(context: Context) {
            // NEW_TASK is always added, so a context that is not an activity can start the screen.
            context.startActivity(Intent(context, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
