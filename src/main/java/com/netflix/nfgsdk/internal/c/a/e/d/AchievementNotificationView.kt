/*
 * Inflates the notification layout into itself and lets the presenter set its title and body text,
 * hiding either line when given null.
 */
package com.netflix.nfgsdk.internal.c.a.e.d

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

internal class AchievementNotificationView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : BaseNotificationView(context, attrs, defStyleAttr) {
        private val binding =
            com.netflix.nfgsdk.databinding.AuthFailureError
                .NoConnectionError(LayoutInflater.from(context), this)

        // Starts INVISIBLE so nothing shows until animationIn moves it off screen and makes it
        // VISIBLE.
        init {
            this.visibility = INVISIBLE
        }

        // A null value hides the body with GONE so it takes no space; any earlier text stays in
        // the view.
        fun setBody(value: String?) {
            if (value != null) {
                binding.NetworkError.setText(value)
                binding.NetworkError.visibility = VISIBLE
            } else {
                binding.NetworkError.visibility = GONE
            }
        }

        fun setTitle(value: String?) {
            if (value != null) {
                binding.AuthFailureError.setText(value)
                binding.AuthFailureError.visibility = VISIBLE
            } else {
                binding.AuthFailureError.visibility = GONE
            }
        }
    }
