/*
 * Inflates a scrolling card that shows a title and a nested profile avatar, binding the avatar
 * subtree through ProfileView.bind. inflate checks the title, then the avatar, and throws a
 * NullPointerException naming the first of them that is missing. The binding keeps the root, the
 * title view and the nested ProfileView.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class InterstitialHandleCard implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NetflixTextView handleCardTitle;

  @NonNull
  public final ProfileView profileAvatar;

  private InterstitialHandleCard(@NonNull NestedScrollView rootView,
      @NonNull NetflixTextView handleCardTitle, @NonNull ProfileView profileAvatar) {
    this.rootView = rootView;
    this.handleCardTitle = handleCardTitle;
    this.profileAvatar = profileAvatar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same root as getRoot, typed as NestedScrollView.
   */
  @NonNull
  public NestedScrollView getScrollView() {
    return rootView;
  }

  @NonNull
  public static InterstitialHandleCard inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the parent only supplies layout params and the caller adds the
    // root itself.
    View rootView = inflater.inflate(R.layout.interstitial_handle_card, parent, false);
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      ViewBindings.findChildViewById(rootView, R.id.handle_card_subtitle);

      id = R.id.handle_card_title;
      NetflixTextView handleCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (handleCardTitle == null) {
        break missingId;
      }

      // The avatar is found as a plain View and wrapped by ProfileView.bind. A failure inside that
      // call propagates with the inner view's id, not this one.
      id = R.id.profile_avatar;
      View profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }
      ProfileView binding_profileAvatar = ProfileView.bind(profileAvatar);

      // The root is cast to NestedScrollView only after every required lookup has passed.
      return new InterstitialHandleCard((NestedScrollView) rootView, handleCardTitle,
          binding_profileAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
