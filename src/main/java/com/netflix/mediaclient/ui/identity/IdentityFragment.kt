/*
 * Drives the handle screen through IdentityViewModel: each edit of the input runs local length and
 * character checks, and only a handle that passes them is sent for an availability check. The save
 * button stays disabled until an availability result for the exact text now in the field comes
 * back Ok, and saving disables it again while the request runs. Results arrive as events from
 * uiEvents; the binding is dropped in onDestroyView, so every handler returns early once the view
 * is gone.
 */
package com.netflix.mediaclient.ui.identity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.IdentityFragment as IdentityFragmentBinding
import com.netflix.nfgsdk.internal.playeridentity.ParseError

/**
 * The handle screen: shows the current profile, checks each handle typed against the profile's
 * rules and then the server, and sets the handle the user saves.
 */
class IdentityFragment : Fragment() {
    /**
     * Null between onDestroyView and the next onCreateView; handlers read it into a local first,
     * so late callbacks do nothing.
     */
    private var binding: IdentityFragmentBinding? = null
    private lateinit var viewModel: IdentityViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val userAgent = NetflixPlatformProvider.netflixPlatform?.NoConnectionError()?.NetworkError(UserAgent::class.java)
        // The factory builds the view model over a repository wrapping the platform's user agent,
        // which may be null; ViewModelProvider reuses an existing view model for this fragment, so
        // the factory runs only when none exists yet.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = IdentityViewModel(IdentityRepository(userAgent)) as T
        })[IdentityViewModel::class.java]
        return IdentityFragmentBinding.inflate(inflater, container).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val views = binding ?: return
        views.handleToolbar.setNavigationOnClickListener { activity?.finish() }
        views.handleCreationButton.isEnabled = false
        views.handleInputField.doAfterTextChanged { onHandleChanged(it.toString()) }
        views.handleCreationButton.setOnClickListener {
            views.handleCreationButton.isEnabled = false
            views.loadingIndicator.visibility = View.VISIBLE
            viewModel.setHandle(currentHandle())
        }
        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            views.profileAvatar.profileName.text = profile.profileName
            views.profileAvatar.profileHandle.text = profile.fullHandle
            // The counter is reset from the text now in the field whenever the profile changes.
            views.handleTextCounter.text = getString(R.string.identity_counter, currentHandle().length, viewModel.maxLength)
        }
        viewModel.uiEvents.observe(viewLifecycleOwner) { onEvent(it) }
        viewModel.fetchProfilesList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** With the network back, the handle typed is checked again. */
    fun onNetworkChange() {
        // An empty field is left alone, so no check or error runs for it.
        if (currentHandle().isNotEmpty()) onHandleChanged(currentHandle())
    }

    private fun currentHandle(): String = binding?.handleInputField?.text?.toString().orEmpty()

    private fun onHandleChanged(handle: String) {
        val views = binding ?: return
        views.handleCreationButton.isEnabled = false
        views.handleTextCounter.text = getString(R.string.identity_counter, handle.length, viewModel.maxLength)
        // Checks run in this order, so a handle over maxLength reports too long even if it also
        // has bad characters; with, say, minLength 3 and maxLength 16, "ab" gives TOO_SHORT_COUNT
        // and a 17-character handle gives MAX_COUNT_EXCEEDED.
        val error = when {
            handle.length > viewModel.maxLength -> IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED
            handle.length < viewModel.minLength -> IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT
            !viewModel.regex.matches(handle) -> IdentityViewModel.HandleCheckError.INVALID_CHAR
            else -> null
        }
        if (error != null) {
            // A pending server check is cancelled so its result cannot enable saving for text that
            // failed locally.
            viewModel.cancelHandleAvailabilityCheck()
            showError(error)
        } else {
            showError(IdentityViewModel.HandleCheckError.HIDE_ERROR)
            viewModel.checkHandleAvailability(handle)
        }
    }

    private fun onEvent(event: IdentityViewModel.Event) {
        val views = binding ?: return
        when (event) {
            is IdentityViewModel.Event.HandleAvailabilityResult -> if (event.handle == currentHandle()) {
                if (event.status?.status == ParseError.Ok) {
                    views.handleHelperText.text = getString(R.string.identity_available, event.handle)
                    views.handleCreationButton.isEnabled = true
                } else {
                    // The server's localized message, when present, replaces the generic
                    // not-available text.
                    showError(IdentityViewModel.HandleCheckError.NOT_AVAILABLE, event.status?.alert?.message?.localizedStringFields?.value)
                }
            }
            is IdentityViewModel.Event.SetHandleResult -> {
                views.loadingIndicator.visibility = View.GONE
                // A successful save returns RESULT_OK to the host activity and closes it; on
                // failure the button stays disabled until the text changes and passes the checks
                // again.
                if (event.status?.status == ParseError.Ok) {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                } else {
                    showError(IdentityViewModel.HandleCheckError.NOT_AVAILABLE, event.status?.alert?.message?.localizedStringFields?.value)
                }
            }
            IdentityViewModel.Event.Loading -> views.loadingIndicator.visibility = View.VISIBLE
            IdentityViewModel.Event.Error -> views.handleHelperText.setText(R.string.identity_error)
            IdentityViewModel.Event.Finish -> activity?.finish()
        }
    }

    private fun showError(error: IdentityViewModel.HandleCheckError, message: String? = null) {
        val views = binding ?: return
        views.handleHelperText.text = message ?: when (error) {
            IdentityViewModel.HandleCheckError.NOT_AVAILABLE -> getString(R.string.identity_not_available)
            IdentityViewModel.HandleCheckError.INVALID_CHAR -> getString(R.string.identity_invalid_char)
            IdentityViewModel.HandleCheckError.MAX_COUNT_EXCEEDED -> getString(R.string.identity_too_long, viewModel.maxLength)
            IdentityViewModel.HandleCheckError.TOO_SHORT_COUNT -> getString(R.string.identity_too_short, viewModel.minLength)
            IdentityViewModel.HandleCheckError.HIDE_ERROR -> ""
        }
    }

    companion object {
        fun newInstance(): IdentityFragment = IdentityFragment()
    }
}
