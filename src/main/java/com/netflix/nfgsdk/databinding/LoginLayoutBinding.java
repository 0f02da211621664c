/*
 * Inflates the login screen layout and binds its nested login form plus a status group and status
 * message. inflate finds the login_form child, hands it to LoginFormBinding.bind, then checks the
 * two status views. The nested binding is built before the status views are searched.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class LoginLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Nested binding whose own fields give access to the form's inputs and buttons.
     */
    public final LoginFormBinding loginForm;

    public final LinearLayout loginStatusGroup;

    public final NetflixTextView loginStatusMessage;

    private LoginLayoutBinding(FrameLayout rootView, LoginFormBinding loginForm, LinearLayout loginStatusGroup, NetflixTextView loginStatusMessage) {
        this.rootView = rootView;
        this.loginForm = loginForm;
        this.loginStatusGroup = loginStatusGroup;
        this.loginStatusMessage = loginStatusMessage;
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }

    public static LoginLayoutBinding inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.login_layout, viewGroup, false);
        int id = R.id.login_form;
        View loginFormView = ViewBindings.findChildViewById(view, id);
        if (loginFormView != null) {
            // bind throws its own NullPointerException naming a form child, so a broken form is
            // reported before the status views are checked.
            LoginFormBinding loginForm = LoginFormBinding.bind(loginFormView);
            id = R.id.login_status_group;
            LinearLayout loginStatusGroup = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (loginStatusGroup != null) {
                id = R.id.login_status_message;
                NetflixTextView loginStatusMessage = (NetflixTextView) ViewBindings.findChildViewById(view, id);
                if (loginStatusMessage != null) {
                    return new LoginLayoutBinding((FrameLayout) view, loginForm, loginStatusGroup, loginStatusMessage);
                }
            }
        }
        // Only reached when a lookup here returns null; id names that view, e.g.
        // login_status_message if the status group exists but the message does not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
