/*
 * Binds an already inflated login form view to typed references for its country picker, email and
 * password inputs, inline errors, action buttons and reCAPTCHA disclaimer. Unlike the
 * inflate-based bindings, bind receives the view from its caller, as LoginLayoutBinding.inflate
 * does with its login_form child. bind looks up sixteen child IDs in a fixed order and throws on
 * the first absent one. It builds the binding only when all are present, and getRoot and
 * getRootView return the same root layout.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.auth.login.RecaptchaDisclaimer;
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * Fields are final and assigned once in the private constructor, so each binding keeps the
 * references found by the single bind call that created it.
 */
public final class LoginFormBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CountryFlagPicker countryPicker;

    public final LinearLayout emailHolder;

    public final NetflixTextView emailInlineError;

    public final NetflixTextButton loginActionButton;

    public final NetflixTextButton loginActionForgotPass;

    public final NetflixTextButton loginActionHelp;

    /**
     * loginEmail and loginPassword are the edit texts; the two TextInputLayout views that bind
     * checks are not kept as fields.
     */
    public final TextInputEditText loginEmail;

    public final TextInputEditText loginPassword;

    public final LinearLayout passwordHolder;

    public final NetflixTextView passwordInlineError;

    public final RecaptchaDisclaimer recaptchaDisclaimer;

    public final NetflixTextButton recaptchaDisclaimerCta;

    public final NetflixTextButton showPassword;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private LoginFormBinding(ConstraintLayout rootView, CountryFlagPicker countryPicker, LinearLayout emailHolder, NetflixTextView emailInlineError, NetflixTextButton loginActionButton, NetflixTextButton loginActionForgotPass, NetflixTextButton loginActionHelp, TextInputEditText loginEmail, TextInputEditText loginPassword, LinearLayout passwordHolder, NetflixTextView passwordInlineError, RecaptchaDisclaimer recaptchaDisclaimer, NetflixTextButton recaptchaDisclaimerCta, NetflixTextButton showPassword) {
        this.rootView = rootView;
        this.countryPicker = countryPicker;
        this.emailHolder = emailHolder;
        this.emailInlineError = emailInlineError;
        this.loginActionButton = loginActionButton;
        this.loginActionForgotPass = loginActionForgotPass;
        this.loginActionHelp = loginActionHelp;
        this.loginEmail = loginEmail;
        this.loginPassword = loginPassword;
        this.passwordHolder = passwordHolder;
        this.passwordInlineError = passwordInlineError;
        this.recaptchaDisclaimer = recaptchaDisclaimer;
        this.recaptchaDisclaimerCta = recaptchaDisclaimerCta;
        this.showPassword = showPassword;
    }

    /**
     * Returns the root with its concrete ConstraintLayout type, while getRoot returns the same
     * object typed as View for the ViewBinding interface.
     */
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * Each lookup assigns id before the search so that, on failure, the throw at the end reports
     * the ID that was not found. Because of the nesting, later IDs are not searched once one
     * fails.
     */
    public static LoginFormBinding bind(View view) {
        int id = R.id.country_picker;
        // findChildViewById searches the descendants of view for the ID and returns null when none
        // matches, which drives every branch below.
        CountryFlagPicker countryPicker = (CountryFlagPicker) ViewBindings.findChildViewById(view, id);
        if (countryPicker != null) {
            id = R.id.email_holder;
            LinearLayout emailHolder = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (emailHolder != null) {
                id = R.id.email_inline_error;
                NetflixTextView emailInlineError = (NetflixTextView) ViewBindings.findChildViewById(view, id);
                if (emailInlineError != null) {
                    // The image view is checked for presence only and not kept.
                    id = R.id.imageView;
                    if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.login_action_btn;
                        NetflixTextButton loginActionButton = (NetflixTextButton) ViewBindings.findChildViewById(view, id);
                        if (loginActionButton != null) {
                            id = R.id.login_action_forgot_pass;
                            NetflixTextButton loginActionForgotPass = (NetflixTextButton) ViewBindings.findChildViewById(view, id);
                            if (loginActionForgotPass != null) {
                                id = R.id.login_action_help;
                                NetflixTextButton loginActionHelp = (NetflixTextButton) ViewBindings.findChildViewById(view, id);
                                if (loginActionHelp != null) {
                                    id = R.id.login_email;
                                    TextInputEditText loginEmail = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                    if (loginEmail != null) {
                                        id = R.id.login_password;
                                        TextInputEditText loginPassword = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                        if (loginPassword != null) {
                                            id = R.id.password_holder;
                                            LinearLayout passwordHolder = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (passwordHolder != null) {
                                                id = R.id.password_inline_error;
                                                NetflixTextView passwordInlineError = (NetflixTextView) ViewBindings.findChildViewById(view, id);
                                                if (passwordInlineError != null) {
                                                    // The password TextInputLayout is required to exist
                                                    // but is not stored in the binding.
                                                    id = R.id.password_text_input_layout;
                                                    if ((TextInputLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                        id = R.id.recaptcha_disclaimer;
                                                        RecaptchaDisclaimer recaptchaDisclaimer = (RecaptchaDisclaimer) ViewBindings.findChildViewById(view, id);
                                                        if (recaptchaDisclaimer != null) {
                                                            id = R.id.recaptcha_disclaimer_cta;
                                                            NetflixTextButton recaptchaDisclaimerCta = (NetflixTextButton) ViewBindings.findChildViewById(view, id);
                                                            if (recaptchaDisclaimerCta != null) {
                                                                id = R.id.show_password;
                                                                NetflixTextButton showPassword = (NetflixTextButton) ViewBindings.findChildViewById(view, id);
                                                                if (showPassword != null) {
                                                                    // Last check: the username TextInputLayout, again
                                                                    // required but not stored.
                                                                    id = R.id.username_text_input_layout;
                                                                    if ((TextInputLayout) ViewBindings.findChildViewById(view, id) != null) {
                                                                        // The cast assumes the view passed to bind is a
                                                                        // ConstraintLayout; any other root type throws
                                                                        // ClassCastException here, after all children were
                                                                        // found.
                                                                        return new LoginFormBinding((ConstraintLayout) view, countryPicker, emailHolder, emailInlineError, loginActionButton, loginActionForgotPass, loginActionHelp, loginEmail, loginPassword, passwordHolder, passwordInlineError, recaptchaDisclaimer, recaptchaDisclaimerCta, showPassword);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. For example, if login_password is absent, id was set to
        // login_password just before the search, so getResourceName reports that name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
