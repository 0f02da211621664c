package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.netflix.nfgsdk.databinding.RecaptchaDisclaimerBinding

/**
 * The notice that the sign-in is guarded by a bot check, shown when the login configuration asks
 * for one; its button unfolds the full text.
 */
class RecaptchaDisclaimer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
        val binding = RecaptchaDisclaimerBinding.inflate(LayoutInflater.from(context), this)
        binding.recaptchaNotbot.setOnClickListener { binding.recaptchaInfo.isVisible = !binding.recaptchaInfo.isVisible }
    }
}
