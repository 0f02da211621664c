/*
 * Shows AchievementsFragment in a bare frame layout and passes it the strings from the starting
 * intent, which the fragment compares with each achievement's id to choose which cards to
 * highlight. A missing extra becomes an empty list, so nothing is highlighted.
 */
package com.netflix.mediaclient.ui.achievements

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity

/**
 * The achievements screen: hosts [AchievementsFragment], which lists the current profile's
 * achievements with the given names highlighted.
 */
class AchievementsActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.AchievementsActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER_ID })
        // Add the fragment only on a fresh start. After a re-creation the fragment manager
        // restores the fragment itself, and adding it again would stack a second copy. commitNow
        // adds it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(CONTAINER_ID, AchievementsFragment.newInstance(intent.getStringArrayListExtra(EXTRA_HIGHLIGHT).orEmpty()))
                .commitNow()
        }
    }

    companion object {
        private const val EXTRA_HIGHLIGHT = "highlightedAchievements"
        /**
         * The same id is given to the frame layout and used as the fragment's container.
         */
        private const val CONTAINER_ID = 0x0a0c0001

        /** Opens the screen from [context], highlighting the achievements named in [names]. */
        @JvmStatic
        fun startAchievementsActivity(context: Context, names: List<String>) {
            val intent = Intent(context, AchievementsActivity::class.java)
                .putStringArrayListExtra(EXTRA_HIGHLIGHT, ArrayList(names))
            // Starting from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK;
            // without it startActivity throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
