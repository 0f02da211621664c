/*
 * Inflates the SDK error screen and binds its title, message and two action buttons. inflate first
 * checks a center guideline, then four views in order, and throws naming the first absent ID. The
 * root is exposed through getRootLayout here rather than a getRootView method.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class SdkErrorFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView messageTextView;

    public final NetflixTextButton primaryActionButton;

    public final NetflixTextButton secondaryActionButton;

    public final TextView titleTextView;

    private SdkErrorFragmentBinding(ConstraintLayout rootView, TextView messageTextView, NetflixTextButton primaryActionButton, NetflixTextButton secondaryActionButton, TextView titleTextView) {
        this.rootView = rootView;
        this.messageTextView = messageTextView;
        this.primaryActionButton = primaryActionButton;
        this.secondaryActionButton = secondaryActionButton;
        this.titleTextView = titleTextView;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout.
     */
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Passing false for attachToRoot means viewGroup only supplies layout parameters; the caller
     * attaches the returned root.
     */
    public static SdkErrorFragmentBinding inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.sdk_error_fragment, viewGroup, false);
        int id = R.id.centerGuideline;
        // The guideline must exist but is not stored, making it the only checked view without a
        // field; a layout lacking it fails before any text view is looked up.
        if ((Guideline) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.messageTextView;
            TextView messageTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (messageTextView != null) {
                id = R.id.primaryActionButton;
                NetflixTextButton primaryActionButton = (NetflixTextButton) ViewBindings.findChildViewById(view, id);
                if (primaryActionButton != null) {
                    id = R.id.secondaryActionButton;
                    NetflixTextButton secondaryActionButton = (NetflixTextButton) ViewBindings.findChildViewById(view, id);
                    if (secondaryActionButton != null) {
                        id = R.id.titleTextView;
                        TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (titleTextView != null) {
                            return new SdkErrorFragmentBinding((ConstraintLayout) view, messageTextView, primaryActionButton, secondaryActionButton, titleTextView);
                        }
                    }
                }
            }
        }
        // Reached from whichever lookup returned null; if titleTextView alone is absent, the other
        // four checks pass and the message names titleTextView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
