/*
 * Inflates profile_view into itself and fills it from a UserProfile in bind, keeping that profile
 * so callers can read which one the tile shows.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.ProfileView as ProfileViewBinding

/** A profile's tile: its avatar, name, handle when it has one, and a lock when a PIN guards it. */
class ProfileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Inflated with attachToRoot false and then added, so the layout keeps its own root inside
     * this FrameLayout.
     */
    private val binding = ProfileViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.profile_view, this, false).also(::addView))

    var profile: UserProfile? = null
        private set

    fun bind(profile: UserProfile) {
        this.profile = profile
        binding.profileName.text = profile.profileName
        binding.avatarPinLock.isVisible = profile.isPinLocked
        binding.profileHandle.text = profile.fullHandle
        // The handle row hides only when fullHandle is null; an empty handle still shows the row.
        binding.profileHandleContainer.isVisible = profile.fullHandle != null
    }
}
