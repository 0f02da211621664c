/*
 * Binds an already-inflated card layout whose root is a MaterialCardView, keeping references to
 * that card and to its count text view. bind casts the given view to the card root and looks up
 * the count child by ID. If the count child is absent, bind throws with the missing ID's resource
 * name.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class AchievementCountGroupBinding implements ViewBinding {
    public final NetflixTextView achievementCount;

    public final MaterialCardView achievementCountGroup;
    private final MaterialCardView rootView;

    private AchievementCountGroupBinding(@NonNull MaterialCardView materialCardView, @NonNull NetflixTextView netflixTextView, @NonNull MaterialCardView materialCardView2) {
        rootView = materialCardView;
        achievementCount = netflixTextView;
        achievementCountGroup = materialCardView2;
    }

    @NonNull
    public static AchievementCountGroupBinding bind(@NonNull View view) {
        int i = R.id.achievement_count;
        NetflixTextView netflixTextView = (NetflixTextView) ViewBindings.findChildViewById(view, i);
        if (netflixTextView != null) {
            MaterialCardView materialCardView = (MaterialCardView) view;
            // The same card instance fills both rootView and achievementCountGroup, since the
            // group view is the root itself.
            return new AchievementCountGroupBinding(materialCardView, netflixTextView, materialCardView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
