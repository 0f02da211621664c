/*
 * onCreateView reads the highlight ids from the arguments and starts two collectors in a
 * main-thread scope tied to the view. One writes the unlocked/total counts into the header. The
 * other redraws the whole card list on each emission of the filtered achievements. Cards keep the
 * order the repository emits. onDestroyView cancels the scope, so neither collector outlives the
 * views it writes to.
 */
package com.netflix.mediaclient.ui.achievements

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.netflix.games.achievements.Request
import com.netflix.games.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.games.achievements.uiInfra.api.models.JSONException as AchievementCategory
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.ui.achievements.epoxy_models.OfflineModel_
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.AchievementsFragmentBinding
import java.text.DateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Lists the current profile's achievements, unlocked ones first, under the count of unlocked of
 * all; an offline banner leads the list while the device is offline.
 */
class AchievementsFragment : Fragment() {
    /**
     * The scope is set only between onCreateView and onDestroyView, and is null outside that span.
     */
    private var scope: CoroutineScope? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AchievementsFragmentBinding.inflate(inflater, container)
        val highlighted = requireArguments().getStringArrayList(ARG_HIGHLIGHT).orEmpty()
        binding.backButton.setOnClickListener { activity?.finish() }
        val repo = com.netflix.games.achievements.uiInfra.b.AchievementsRepoFactory.create()
        // The Main dispatcher lets the collectors touch views directly. The Job makes one cancel
        // stop both launches.
        val scope = CoroutineScope(Dispatchers.Main + Job()).also { scope = it }
        scope.launch {
            repo.achievementCounts().collect {
                binding.achievementCount.text = getString(R.string.achievements_count, it.unlocked, it.total)
            }
        }
        scope.launch {
            // The filter is built from two categories. Each emitted list replaces every model in
            // the recycler view.
            repo.filteredAchievements(AchievementFilter(listOf(AchievementCategory.ParseError, AchievementCategory.JSONException_2))).collect {
                showAchievements(binding, it, highlighted)
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelling here stops the collectors before the binding's views are dropped. Without it
        // they would keep writing to detached views and hold the fragment.
        scope?.cancel()
        scope = null
        super.onDestroyView()
    }

    private fun showAchievements(binding: AchievementsFragmentBinding, achievements: List<Achievement>, highlighted: List<String>) {
        val context = requireContext()
        // The check runs on each rebuild, so the banner appears or goes only when a new list is
        // emitted.
        val offline = Request.ResourceLocationType.AuthFailureError.JSONException(context)
        // Holds a running count per sublist, which gives each card its index within its sublist.
        val positions = mutableMapOf<SublistTitlesController.SublistType, Int>()
        // If the binding has no such view, nothing is drawn.
        binding.allAchievementsRecyclerView?.withModels {
            if (offline) OfflineModel_().id("offline").addTo(this)
            achievements.forEach { achievement ->
                val status = achievement.status
                val unlocked = status is AchievementStatus.Unlocked
                // Only a locked achievement flagged hidden shows the placeholder title and
                // description; an unlocked one is always shown in full.
                val hidden = status is AchievementStatus.Locked && status.hidden
                val sublist = if (unlocked) SublistTitlesController.SublistType.UNLOCKED else SublistTitlesController.SublistType.LOCKED
                val highlight = achievement.achievementId in highlighted
                AchievementCardModel_()
                    .id(achievement.achievementId)
                    .title(if (hidden) getString(R.string.achievements_hidden_title) else achievement.localizedTitle)
                    .description(if (hidden) getString(R.string.achievements_hidden_description) else achievement.localizedDescription)
                    .achievementImageUrl(achievement.imageUrl)
                    .fallbackImage(ContextCompat.getDrawable(context, if (unlocked) R.drawable.achievement_unlocked else R.drawable.achievement_locked))
                    .statusText(
                        if (status is AchievementStatus.Unlocked) {
                            // The unlock date uses the default locale's date style; a missing date
                            // leaves the detail empty.
                            Pair(getString(R.string.achievements_status_unlocked), status.unlockedDate?.let { DateFormat.getDateInstance().format(it) } ?: "")
                        } else {
                            Pair(getString(R.string.achievements_status_locked), "")
                        }
                    )
                    .background(ColorDrawable(ContextCompat.getColor(context, if (highlight) R.color.achievement_card_highlight else R.color.achievement_card_background)))
                    .sublistType(sublist)
                    .opacity(if (unlocked) 1f else 0.6f)
                    .highlight(highlight)
                    .posInSublist(positions.merge(sublist, 1, Int::plus)!! - 1)
                    .addTo(this)
            }
        }
    }

    companion object {
        private const val ARG_HIGHLIGHT = "highlighted"

        fun newInstance(highlighted: List<String>) = AchievementsFragment().apply {
            // The ids go through the arguments bundle, so they are still there when the system
            // re-creates the fragment.
            arguments = Bundle().apply { putStringArrayList(ARG_HIGHLIGHT, ArrayList(highlighted)) }
        }
    }
}
