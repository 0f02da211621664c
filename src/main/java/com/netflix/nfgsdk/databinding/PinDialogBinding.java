/*
 * Inflates the PIN dialog layout and binds its progress spinner, forgot-PIN text, input error
 * icon, PIN input field and message text. inflate looks up five IDs in order, stores each one
 * found, and throws naming the first ID that is absent. Every view it checks is kept as a field.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class PinDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ProgressBar dialogPinProgressSpinner;

    /**
     * The field name forgotPin differs from its layout ID pin_forgot, which inflate uses for the
     * lookup.
     */
    public final NetflixTextView forgotPin;

    public final ImageView pinIcInputError;

    public final EditText pinInput;

    public final NetflixTextView pinMessage;

    private PinDialogBinding(ConstraintLayout rootView, ProgressBar dialogPinProgressSpinner, NetflixTextView forgotPin, ImageView pinIcInputError, EditText pinInput, NetflixTextView pinMessage) {
        this.rootView = rootView;
        this.dialogPinProgressSpinner = dialogPinProgressSpinner;
        this.forgotPin = forgotPin;
        this.pinIcInputError = pinIcInputError;
        this.pinInput = pinInput;
        this.pinMessage = pinMessage;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * attachToRoot is false, so the returned root is not yet in viewGroup and the caller adds it.
     */
    public static PinDialogBinding inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.pin_dialog, viewGroup, false);
        int id = R.id.dialog_pin_progress_spinner;
        ProgressBar dialogPinProgressSpinner = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (dialogPinProgressSpinner != null) {
            id = R.id.pin_forgot;
            NetflixTextView forgotPin = (NetflixTextView) ViewBindings.findChildViewById(view, id);
            if (forgotPin != null) {
                id = R.id.pin_ic_input_error;
                ImageView pinIcInputError = (ImageView) ViewBindings.findChildViewById(view, id);
                if (pinIcInputError != null) {
                    id = R.id.pin_input;
                    EditText pinInput = (EditText) ViewBindings.findChildViewById(view, id);
                    if (pinInput != null) {
                        id = R.id.pin_message;
                        NetflixTextView pinMessage = (NetflixTextView) ViewBindings.findChildViewById(view, id);
                        if (pinMessage != null) {
                            // The root view is cast to ConstraintLayout, so the pin_dialog
                            // layout's top-level element has to be that type or this line throws
                            // ClassCastException.
                            return new PinDialogBinding((ConstraintLayout) view, dialogPinProgressSpinner, forgotPin, pinIcInputError, pinInput, pinMessage);
                        }
                    }
                }
            }
        }
        // id keeps the last ID tried, so the message names the failed lookup; for example, an
        // absent pin_input gives its resource name after the spinner, forgot text and error icon
        // were found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
