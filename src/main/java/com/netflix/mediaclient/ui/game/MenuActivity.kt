/*
 * Builds the menu screen from the shared user agent: it shows the current profile, wires each
 * button to the screen it opens, and streams the achievement counts into the count label for as
 * long as the activity lives. The coroutine scope is created with the activity and cancelled in
 * onDestroy, which ends the collection. Without a platform the user agent is null, so the profile
 * stays unbound and sign out only closes the menu.
 */
package com.netflix.mediaclient.ui.game

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.service.InitState
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.MenuFragmentBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The menu behind the access button (menu_fragment): the current profile; switch profile opens the
 * profiles gate, game handle the handle screen, the achievement count the achievements panel; about this
 * device; sign out logs out. Close goes back to the game.
 */
class MenuActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.MenuActivity
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MenuFragmentBinding.inflate(layoutInflater, null)
        setContentView(binding.root)
        val userAgent = NetflixPlatformProvider.netflixPlatform?.NoConnectionError()?.NetworkError(UserAgent::class.java)
        userAgent?.currentProfile?.let(binding.profileView::bind)
        binding.closeButton.setOnClickListener { finish() }
        binding.switchProfileButton.setOnClickListener { ProfilesGateActivity.startProfilesGatesActivity(this) }
        binding.manageGameHandleButton.setOnClickListener { IdentityActivity.startIdentityCreationActivity(this) }
        // Collects on the main thread through MainScope, so each emitted count can update the
        // label directly, formatted from its unlocked and total values.
        scope.launch {
            com.netflix.games.achievements.uiInfra.b.AchievementsRepoFactory.create().achievementCounts().collect {
                binding.achievementCountGroup.achievementCount.text = getString(R.string.achievements_count, it.unlocked, it.total)
            }
        }
        binding.achievementCountGroup.root.setOnClickListener { InitState.clientContext?.values()?.showAchievementsPanel() }
        binding.signOutSetting.setOnClickListener {
            // Logs out before finishing; the call is skipped when there is no user agent.
            userAgent?.logoutUser(null)
            finish()
        }
        binding.aboutDevice.deviceEsn.text = getString(R.string.menu_device_esn, InitState.clientContext?.uniqueId())
        // versionName can be null, so orEmpty keeps the format argument a string.
        binding.aboutDevice.gameAppVersion.text = getString(R.string.menu_app_version, packageManager.getPackageInfo(packageName, 0).versionName.orEmpty())
        binding.aboutDevice.ngpUserVer.text = getString(R.string.menu_sdk_version, com.netflix.mediaclient.service.Request.ResourceLocationType.SDK_VERSION)
    }

    /**
     * Cancelling before super stops the collection, so it no longer writes to this activity's
     * views.
     */
    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        fun start(activity: Activity) = activity.startActivity(Intent(activity, MenuActivity::class.java))
    }
}
