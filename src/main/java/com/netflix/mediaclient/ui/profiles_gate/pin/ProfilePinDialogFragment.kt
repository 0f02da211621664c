/*
 * Takes the PIN for a locked profile and passes it to the activity's ProfilePinViewModel once the
 * field holds four characters. newInstance puts the profile guid into the arguments, and
 * onCreateView reads it back. The binding exists only between onCreateView and onDestroyView, so
 * handlePinError and showProgress do nothing outside that span.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.PinDialogBinding

/** Asks for the PIN of a locked profile; the profile is selected once all its digits are typed. */
class ProfilePinDialogFragment : DialogFragment() {
    private var binding: PinDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is scoped to the activity, not the fragment, so it outlives this dialog's
        // view.
        val viewModel = ViewModelProvider(requireActivity(), ProfilePinViewModelFactory())[ProfilePinViewModel::class.java]
        // Throws if the dialog was built without newInstance, because the guid argument is then
        // missing.
        val profileGuid = requireArguments().getString(PROFILE_GUID)!!
        return PinDialogBinding.inflate(inflater, container).also { b ->
            binding = b
            // Submits only when a change leaves exactly four characters. Typing a fifth character
            // submits nothing, and neither does the clear after an error, which leaves zero.
            b.pinInput.doAfterTextChanged { pin ->
                if (pin?.length == PIN_LENGTH) viewModel.submitPin(profileGuid, pin.toString())
            }
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The PIN was refused: the reason is shown and the PIN can be typed again. */
    fun handlePinError(status: Status) {
        val b = binding ?: return
        showProgress(false)
        b.pinIcInputError.isVisible = true
        // The status's own message is shown when it has one; a null message falls back to
        // pin_error.
        b.pinMessage.text = status.NoConnectionError() ?: getString(R.string.pin_error)
        b.pinInput.text.clear()
    }

    fun showProgress(show: Boolean) {
        val b = binding ?: return
        b.dialogPinProgressSpinner.isVisible = show
        // The field is disabled while the spinner shows, so no second PIN can be typed during a
        // pending submit.
        b.pinInput.isEnabled = !show
    }

    companion object {
        private const val PROFILE_GUID = "profileGuid"
        private const val PIN_LENGTH = 4

        fun newInstance(profileGuid: String) = ProfilePinDialogFragment().apply { arguments = bundleOf(PROFILE_GUID to profileGuid) }
    }
}
