/*
 * Inflates a scrolling leaderboard card and exposes only its title view. inflate still needs three
 * example rank text views to exist. Each is looked up in order, and a missing one ends binding
 * with a NullPointerException naming its id, even though none of them is kept on the binding.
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

public final class InterstitialLeaderboardCard implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NetflixTextView leaderboardCardTitle;

  private InterstitialLeaderboardCard(@NonNull NestedScrollView rootView,
      @NonNull NetflixTextView leaderboardCardTitle) {
    this.rootView = rootView;
    this.leaderboardCardTitle = leaderboardCardTitle;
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
  public static InterstitialLeaderboardCard inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so a non-null parent only supplies layout params; the caller adds the
    // root to its container.
    View rootView = inflater.inflate(R.layout.interstitial_leaderboard_card, parent, false);
    // Breaks out with the id of the first missing required view.
    int id;
    // Order decides the error. If both gold and the title are missing, the gold id is reported,
    // because it is checked first.
    missingId: {
      id = R.id.example_leaderboard_bronze;
      NetflixTextView exampleLeaderboardBronze = ViewBindings.findChildViewById(rootView, id);
      if (exampleLeaderboardBronze == null) {
        break missingId;
      }

      id = R.id.example_leaderboard_gold;
      NetflixTextView exampleLeaderboardGold = ViewBindings.findChildViewById(rootView, id);
      if (exampleLeaderboardGold == null) {
        break missingId;
      }

      id = R.id.example_leaderboard_silver;
      NetflixTextView exampleLeaderboardSilver = ViewBindings.findChildViewById(rootView, id);
      if (exampleLeaderboardSilver == null) {
        break missingId;
      }

      ViewBindings.findChildViewById(rootView, R.id.leaderboard_card_subtitle);

      id = R.id.leaderboard_card_title;
      NetflixTextView leaderboardCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardCardTitle == null) {
        break missingId;
      }

      // Only the root and the title are kept, so the example views can be reached only through
      // getRoot.
      return new InterstitialLeaderboardCard((NestedScrollView) rootView, leaderboardCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
