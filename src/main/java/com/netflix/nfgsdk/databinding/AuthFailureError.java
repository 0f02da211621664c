/*
 * Inflates a notification layout directly into the given parent and binds its body text and title
 * text, checking that a trophy icon exists. Because the layout is attached to viewGroup, the
 * parent itself serves as the root and all child lookups search it, so viewGroup must be non-null.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class AuthFailureError implements ViewBinding {
    private final View rootView;
    public final NetflixTextView NetworkError;
    public final NetflixTextView AuthFailureError;

    private AuthFailureError(@NonNull View view, @NonNull NetflixTextView netflixTextView, @NonNull NetflixTextView netflixTextView2) {
        rootView = view;
        // NetworkError holds the body text view and AuthFailureError holds the title view,
        // following the order in which the factory passes them.
        NetworkError = netflixTextView;
        AuthFailureError = netflixTextView2;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthFailureError NoConnectionError(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Calling inflate with a parent and no attach flag attaches the inflated views to
        // viewGroup instead of returning a detached root.
        layoutInflater.inflate(R.layout.achievement_notifications, viewGroup);
        int i = R.id.body;
        NetflixTextView netflixTextView = (NetflixTextView) ViewBindings.findChildViewById(viewGroup, i);
        if (netflixTextView != null) {
            i = R.id.title;
            NetflixTextView netflixTextView2 = (NetflixTextView) ViewBindings.findChildViewById(viewGroup, i);
            if (netflixTextView2 != null) {
                // The trophy icon must exist but is not stored; if it is absent, i is switched to
                // its ID so the message names it.
                if (((NetflixImageView) ViewBindings.findChildViewById(viewGroup, R.id.trophy_icon)) != null) {
                    return new AuthFailureError(viewGroup, netflixTextView, netflixTextView2);
                }
                i = R.id.trophy_icon;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(i)));
    }
}
