/*
 * Inflates the welcome games layout, checks six child views and keeps a reference only to the
 * button. Unlike the nested bindings, inflate checks each ID in turn and throws at once on the
 * first one absent, then casts the root to NestedScrollView.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class WelcomeGamesLayoutBinding implements ViewBinding {

    private final NestedScrollView rootView;
    /**
     * The only child exposed; the content, image, sign-out, sub-header and second text views are
     * checked by inflate but have no fields.
     */
    public final NetflixTextButton button;

    private WelcomeGamesLayoutBinding(NestedScrollView rootView, NetflixTextButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    public NestedScrollView getRootView() {
        return rootView;
    }

    public static WelcomeGamesLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.welcome_games_layout, parent, false);
        int id = R.id.button;
        NetflixTextButton button = (NetflixTextButton) ViewBindings.findChildViewById(root, id);
        // Each check throws immediately, so the message names exactly the ID just searched and
        // later IDs are never looked up.
        if (button == null)
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        id = R.id.content;
        if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) == null)
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        id = R.id.imageView;
        if ((NetflixImageView) ViewBindings.findChildViewById(root, id) == null)
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        // The signout button is required to exist, yet callers cannot reach it through this
        // binding.
        id = R.id.signout;
        if ((NetflixTextButton) ViewBindings.findChildViewById(root, id) == null)
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        id = R.id.sub_header;
        if ((NetflixTextView) ViewBindings.findChildViewById(root, id) == null)
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        id = R.id.textView2;
        if ((NetflixTextView) ViewBindings.findChildViewById(root, id) == null)
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        // Reached only after all six lookups succeed; a root that is not a NestedScrollView throws
        // ClassCastException here.
        return new WelcomeGamesLayoutBinding((NestedScrollView) root, button);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
