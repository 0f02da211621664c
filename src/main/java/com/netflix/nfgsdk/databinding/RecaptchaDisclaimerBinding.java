/*
 * Inflates the reCAPTCHA disclaimer layout into the given parent, which then serves as the
 * binding's root, and binds its info text and button. Both children are required, and the info
 * text is checked before the button. If either is absent, inflate throws naming the first missing
 * ID.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class RecaptchaDisclaimerBinding implements ViewBinding {
    public final NetflixTextView recaptchaInfo;

    public final NetflixTextButton recaptchaNotbot;
    private final View rootView;

    private RecaptchaDisclaimerBinding(@NonNull View view, @NonNull NetflixTextView netflixTextView, @NonNull NetflixTextButton netflixTextButton) {
        rootView = view;
        recaptchaInfo = netflixTextView;
        recaptchaNotbot = netflixTextButton;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecaptchaDisclaimerBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Once the layout is attached, lookups run over the whole viewGroup, not only over the
        // newly inflated views.
        layoutInflater.inflate(R.layout.recaptcha_disclaimer, viewGroup);
        int i = R.id.recaptcha_info;
        NetflixTextView netflixTextView = (NetflixTextView) ViewBindings.findChildViewById(viewGroup, i);
        if (netflixTextView != null) {
            i = R.id.recaptcha_notbot;
            NetflixTextButton netflixTextButton = (NetflixTextButton) ViewBindings.findChildViewById(viewGroup, i);
            if (netflixTextButton != null) {
                // viewGroup itself is stored as the root, so getRoot returns the caller's parent
                // rather than a new view.
                return new RecaptchaDisclaimerBinding(viewGroup, netflixTextView, netflixTextButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(i)));
    }
}
