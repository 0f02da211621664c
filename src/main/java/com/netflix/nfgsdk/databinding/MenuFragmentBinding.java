/*
 * Inflates the menu screen layout detached from its parent and binds its buttons, profile view,
 * close button and two nested sub-layouts. inflate walks the required views in a fixed order and
 * stores each ID in i just before its lookup, so the single throw at the end names the first view
 * found missing. The aboutDevice and achievement count children are found by ID and passed to
 * their own binding factories. A guideline is looked up without being required, and one image is
 * required but not stored.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.profiles_gate.ProfileView;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class MenuFragmentBinding implements ViewBinding {

    /**
     * Binding for the aboutDevice sub-layout, produced by VolleyError.AuthFailureError from the
     * found child view.
     */
    public final VolleyError aboutDevice;
    public final NetflixTextButton accountSettings;
    /**
     * Sub-binding whose root is the card found under achievement_count_group;
     * AchievementCountGroupBinding.bind throws if that card's count text is missing.
     */
    public final AchievementCountGroupBinding achievementCountGroup;

    public final NetflixImageView closeButton;
    public final NetflixTextButton communityGuidelinesSettings;
    public final NetflixTextButton helpSettings;

    public final NetflixTextButton manageGameHandleButton;
    /**
     * ConstraintLayout found under the menu ID inside the scroll root; it is a different view from
     * the root itself.
     */
    public final ConstraintLayout menu;
    public final ProfileView profileView;

    public final NetflixTextButton signOutSetting;
    public final NetflixTextButton switchProfileButton;
    /**
     * Root of the inflated layout, returned by both getLayout and getRoot.
     */
    private final NestedScrollView rootView;

    private MenuFragmentBinding(@NonNull NestedScrollView nestedScrollView, @NonNull VolleyError volleyError, @NonNull NetflixTextButton netflixTextButton, @NonNull AchievementCountGroupBinding achievementCountGroupBinding, @NonNull NetflixImageView netflixImageView, @NonNull NetflixTextButton netflixTextButton2, @NonNull NetflixTextButton netflixTextButton3, @NonNull NetflixTextButton netflixTextButton4, @NonNull ConstraintLayout constraintLayout, @NonNull ProfileView profileView2, @NonNull NetflixTextButton netflixTextButton5, @NonNull NetflixTextButton netflixTextButton6) {
        rootView = nestedScrollView;
        aboutDevice = volleyError;
        accountSettings = netflixTextButton;
        achievementCountGroup = achievementCountGroupBinding;
        closeButton = netflixImageView;
        communityGuidelinesSettings = netflixTextButton2;
        helpSettings = netflixTextButton3;
        manageGameHandleButton = netflixTextButton4;
        menu = constraintLayout;
        profileView = profileView2;
        signOutSetting = netflixTextButton5;
        switchProfileButton = netflixTextButton6;
    }

    @NonNull
    public static MenuFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup may be null, and the caller must add the returned
        // root to the view hierarchy.
        View inflate = layoutInflater.inflate(R.layout.menu_fragment, viewGroup, false);
        int i = R.id.aboutDevice;
        View findChildViewById = ViewBindings.findChildViewById(inflate, i);
        if (findChildViewById != null) {
            // The found child is turned into its own binding right away, before the remaining
            // lookups. Any exception thrown inside that factory comes from there, not from the
            // throw at the end.
            VolleyError aboutDeviceBinding = VolleyError.AuthFailureError(findChildViewById);
            i = R.id.account_settings;
            NetflixTextButton netflixTextButton = (NetflixTextButton) ViewBindings.findChildViewById(inflate, i);
            if (netflixTextButton != null) {
                i = R.id.achievement_count_group;
                View findChildViewById2 = ViewBindings.findChildViewById(inflate, i);
                if (findChildViewById2 != null) {
                    // The nested bind uses this child as the card root and looks up the count text
                    // inside it, so it throws its own exception if that text view is absent.
                    AchievementCountGroupBinding bind = AchievementCountGroupBinding.bind(findChildViewById2);
                    // Looked up without requiring it to be present
                    ViewBindings.findChildViewById(inflate, R.id.centerGuideline);
                    i = R.id.closeButton;
                    NetflixImageView netflixImageView = (NetflixImageView) ViewBindings.findChildViewById(inflate, i);
                    if (netflixImageView != null) {
                        i = R.id.community_guidelines_settings;
                        NetflixTextButton netflixTextButton2 = (NetflixTextButton) ViewBindings.findChildViewById(inflate, i);
                        if (netflixTextButton2 != null) {
                            i = R.id.help_settings;
                            NetflixTextButton netflixTextButton3 = (NetflixTextButton) ViewBindings.findChildViewById(inflate, i);
                            if (netflixTextButton3 != null) {
                                i = R.id.manage_game_handle_button;
                                NetflixTextButton netflixTextButton4 = (NetflixTextButton) ViewBindings.findChildViewById(inflate, i);
                                if (netflixTextButton4 != null) {
                                    i = R.id.menu;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, i);
                                    if (constraintLayout != null) {
                                        // This image must exist but no field keeps it; only the
                                        // else branch below sets i to its ID, so the final message
                                        // names it.
                                        if (((NetflixImageView) ViewBindings.findChildViewById(inflate, R.id.netflixImageView)) != null) {
                                            i = R.id.profile_view;
                                            ProfileView profileView2 = (ProfileView) ViewBindings.findChildViewById(inflate, i);
                                            if (profileView2 != null) {
                                                i = R.id.signOutSetting;
                                                NetflixTextButton netflixTextButton5 = (NetflixTextButton) ViewBindings.findChildViewById(inflate, i);
                                                if (netflixTextButton5 != null) {
                                                    i = R.id.switch_profile_button;
                                                    NetflixTextButton netflixTextButton6 = (NetflixTextButton) ViewBindings.findChildViewById(inflate, i);
                                                    if (netflixTextButton6 != null) {
                                                        // Reached only when every required lookup found a
                                                        // view; the cast assumes the layout's root is a
                                                        // NestedScrollView.
                                                        return new MenuFragmentBinding((NestedScrollView) inflate, aboutDeviceBinding, netflixTextButton, bind, netflixImageView, netflixTextButton2, netflixTextButton3, netflixTextButton4, constraintLayout, profileView2, netflixTextButton5, netflixTextButton6);
                                                    }
                                                }
                                            }
                                        } else {
                                            i = R.id.netflixImageView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if switch_profile_button is the only missing view, i holds its ID from the last
        // assignment and the message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Returns the same NestedScrollView as getRoot, typed as the concrete class.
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
