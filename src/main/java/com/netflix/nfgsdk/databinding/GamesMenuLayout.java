/*
 * Inflates the games menu layout without a parent and binds its ConstraintLayout root, a header
 * text view and a profile icon image view. inflate is the only way to build an instance. It checks
 * the two children in turn and, if one is missing, throws before any object exists, naming that
 * id.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

public final class GamesMenuLayout implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView messageHeader;

  @NonNull
  public final ImageView profileIconImageView;

  private GamesMenuLayout(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView messageHeader,
      @NonNull ImageView profileIconImageView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.messageHeader = messageHeader;
    this.profileIconImageView = profileIconImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout; the rootLayout field also
   * refers to it.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static GamesMenuLayout inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing supplies layout params, so the root's own layout_ attributes from
    // the XML are not applied. The caller attaches the returned root itself.
    View rootView = inflater.inflate(R.layout.games_menu_layout, null, false);
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // The root is cast rather than searched for, because findChildViewById looks only beneath
      // the view it is given, not at that view itself.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.message_header;
      TextView messageHeader = ViewBindings.findChildViewById(rootView, id);
      if (messageHeader == null) {
        break missingId;
      }

      id = R.id.profile_icon_image_view;
      ImageView profileIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileIconImageView == null) {
        break missingId;
      }

      return new GamesMenuLayout((ConstraintLayout) rootView, rootLayout, messageHeader,
          profileIconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
