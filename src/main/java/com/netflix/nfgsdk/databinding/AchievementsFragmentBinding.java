/*
 * Inflates the achievements screen layout without attaching it to the parent and wraps its child
 * views in typed fields. The inflate factory checks required views in a fixed order and keeps in i
 * the ID of the view being checked, so a single throw at the end can report which one is missing.
 * Several views are looked up but allowed to be null: the three recycler views, both list titles,
 * the offline group and the sublist container. Callers must null-check those fields.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class AchievementsFragmentBinding implements ViewBinding {
    public final NetflixTextView achievementCount;
    public final EpoxyRecyclerView allAchievementsRecyclerView;
    public final NetflixImageView backButton;
    public final ListTitleBinding listTitleLocked;
    public final ListTitleBinding listTitleUnlocked;
    public final EpoxyRecyclerView lockedAchievementsRecyclerView;
    public final LinearLayout offlineGroup;
    public final FrameLayout sublistTitlesContainer;
    private final NestedScrollView rootView;
    public final EpoxyRecyclerView unlockedAchievementsRecyclerView;

    /**
     * The nullable parameters mirror the optional lookups in inflate. Since inflate is the only
     * caller, the root, count text and back button are always non-null once the binding is
     * constructed.
     */
    private AchievementsFragmentBinding(@NonNull NestedScrollView nestedScrollView, @NonNull NetflixTextView netflixTextView, @Nullable EpoxyRecyclerView epoxyRecyclerView, @NonNull NetflixImageView netflixImageView, @Nullable ListTitleBinding listTitleBinding, @Nullable ListTitleBinding listTitleBinding2, @Nullable EpoxyRecyclerView epoxyRecyclerView2, @Nullable LinearLayout linearLayout, @Nullable FrameLayout frameLayout, @Nullable EpoxyRecyclerView epoxyRecyclerView3) {
        rootView = nestedScrollView;
        achievementCount = netflixTextView;
        allAchievementsRecyclerView = epoxyRecyclerView;
        backButton = netflixImageView;
        listTitleLocked = listTitleBinding;
        listTitleUnlocked = listTitleBinding2;
        lockedAchievementsRecyclerView = epoxyRecyclerView2;
        offlineGroup = linearLayout;
        sublistTitlesContainer = frameLayout;
        unlockedAchievementsRecyclerView = epoxyRecyclerView3;
    }

    @NonNull
    public static AchievementsFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout params and the caller must add
        // getRoot() to a container itself.
        View inflate = layoutInflater.inflate(R.layout.achievements_fragment, viewGroup, false);
        int i = R.id.achievement_count;
        NetflixTextView netflixTextView = (NetflixTextView) ViewBindings.findChildViewById(inflate, i);
        if (netflixTextView != null) {
            // The trophy image must exist but is not kept in a field; if it is missing, control
            // falls to the else that sets i to its ID.
            if (((NetflixImageView) ViewBindings.findChildViewById(inflate, R.id.achievement_count_trophy)) != null) {
                // Optional lookup: a null result here does not stop inflation.
                EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(inflate, R.id.all_achievements_recycler_view);
                i = R.id.back_button;
                NetflixImageView netflixImageView = (NetflixImageView) ViewBindings.findChildViewById(inflate, i);
                if (netflixImageView != null) {
                    if (((NetflixTextView) ViewBindings.findChildViewById(inflate, R.id.body)) != null) {
                        if (((NetflixImageView) ViewBindings.findChildViewById(inflate, R.id.centered_logo)) != null) {
                            // A list title that is found is wrapped by ListTitleBinding.bind;
                            // otherwise its field stays null.
                            View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.list_title_locked);
                            ListTitleBinding bind = findChildViewById != null ? ListTitleBinding.bind(findChildViewById) : null;
                            View findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.list_title_unlocked);
                            return new AchievementsFragmentBinding((NestedScrollView) inflate, netflixTextView, epoxyRecyclerView, netflixImageView, bind, findChildViewById2 != null ? ListTitleBinding.bind(findChildViewById2) : null,
                                    (EpoxyRecyclerView) ViewBindings.findChildViewById(inflate, R.id.locked_achievements_recycler_view),
                                    (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.offline_group),
                                    (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.sublist_titles_container),
                                    (EpoxyRecyclerView) ViewBindings.findChildViewById(inflate, R.id.unlocked_achievements_recycler_view));
                        }
                        // Reached only when body was found but the centered logo lookup failed, so
                        // the throw below names the logo ID.
                        i = R.id.centered_logo;
                    } else {
                        i = R.id.body;
                    }
                }
            } else {
                i = R.id.achievement_count_trophy;
            }
        }
        // Example: if back_button is absent, i was set to its ID just before the failed lookup, so
        // the message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Returns the same NestedScrollView as getRoot, typed as the concrete root class.
     */
    @NonNull
    public final NestedScrollView getLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
