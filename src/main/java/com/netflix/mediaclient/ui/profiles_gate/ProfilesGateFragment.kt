/*
 * Observes the profiles of the activity-scoped ProfilesGateViewModel and rebuilds one ProfileView
 * per profile inside the layout's root, listing their ids in profilesFlow for placement. Because
 * the view model is scoped to the activity, other parts of that activity share the same profiles
 * and selection. showProgress dims and disables the current tiles.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.databinding.ProfilesGateLayout

/** The account's profiles, one tile each; a tap on a tile selects its profile. */
class ProfilesGateFragment : Fragment() {
    private var binding: ProfilesGateLayout? = null
    private var tiles = listOf<ProfileView>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = ViewModelProvider(requireActivity(), ProfilesGateViewModelFactory())[ProfilesGateViewModel::class.java]
        binding = ProfilesGateLayout.inflate(inflater, container)
        viewModel.profiles.observe(viewLifecycleOwner) { showProfiles(it, viewModel) }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Clearing the list drops references to the views of the destroyed view hierarchy.
        tiles = emptyList()
    }

    private fun showProfiles(profiles: List<UserProfile>, viewModel: ProfilesGateViewModel) {
        val b = binding ?: return
        // Old tiles are removed first, so each update replaces them instead of adding duplicates.
        tiles.forEach(b.constraintLayoutRoot::removeView)
        tiles = profiles.map { profile ->
            ProfileView(requireContext()).apply {
                // A generated id is needed because profilesFlow places views by id.
                id = View.generateViewId()
                bind(profile)
                setOnClickListener { viewModel.selectProfile(profile) }
            }
        }
        tiles.forEach(b.constraintLayoutRoot::addView)
        b.profilesFlow.referencedIds = tiles.map { it.id }.toIntArray()
    }

    /** While a profile is being selected the tiles can't be tapped. */
    fun showProgress(show: Boolean) {
        tiles.forEach {
            it.isEnabled = !show
            it.alpha = if (show) 0.5f else 1f
        }
    }

    companion object {
        fun newInstance() = ProfilesGateFragment()
    }
}
