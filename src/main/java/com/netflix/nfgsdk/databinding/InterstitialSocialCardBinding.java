/*
 * Inflates the interstitial social card layout and wraps it in typed references to its root scroll
 * view and its title text. inflate checks five child views in a fixed order, keeps only the title,
 * and throws on the first one that is absent. getRoot and getRootView return the same root.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class InterstitialSocialCardBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final NetflixTextView socialCardTitle;

    private InterstitialSocialCardBinding(NestedScrollView rootView, NetflixTextView socialCardTitle) {
        this.rootView = rootView;
        this.socialCardTitle = socialCardTitle;
    }

    public NestedScrollView getRootView() {
        return this.rootView;
    }

    /**
     * Passing false for attachToRoot leaves adding the view to viewGroup to the caller; viewGroup
     * only supplies layout parameters.
     */
    public static InterstitialSocialCardBinding inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.interstitial_social_card, viewGroup, false);
        int id = R.id.social_card_invite;
        // The invite, online, play and subtitle views are checked for presence only and are not
        // stored in the binding.
        if ((NetflixTextView) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.social_card_online;
            if ((NetflixTextView) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.social_card_play;
                if ((NetflixTextView) ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.social_card_subtitle;
                    if ((NetflixTextView) ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.social_card_title;
                        NetflixTextView socialCardTitle = (NetflixTextView) ViewBindings.findChildViewById(view, id);
                        if (socialCardTitle != null) {
                            return new InterstitialSocialCardBinding((NestedScrollView) view, socialCardTitle);
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; id still holds that lookup's ID, so if the play view is
        // absent the message names social_card_play.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
