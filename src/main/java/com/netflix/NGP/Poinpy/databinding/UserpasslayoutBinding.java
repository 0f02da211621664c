/*
 * Binds the userpasslayout layout, whose root must be a LinearLayout holding two EditText fields
 * (password, username) and two TextView labels. inflate builds the views, optionally adds them to
 * a parent, and hands the root to bind. bind looks up all four views and fails with a
 * NullPointerException naming the first ID it cannot find.
 */
package com.netflix.NGP.Poinpy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.NGP.Poinpy.R;

public final class UserpasslayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordView;

  @NonNull
  public final EditText username;

  @NonNull
  public final TextView usernameView;

  private UserpasslayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText password,
      @NonNull TextView passwordView, @NonNull EditText username, @NonNull TextView usernameView) {
    this.rootView = rootView;
    this.password = password;
    this.passwordView = passwordView;
    this.username = username;
    this.usernameView = usernameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserpasslayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserpasslayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters while
    // attaching is done by hand below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.userpasslayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserpasslayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, so the first absent ID decides the error. If both
    // password_view and username are missing, only password_view is reported.
    missingId: {
      EditText password = ViewBindings.findChildViewById(rootView, R.id.password);
      if (password == null) {
        id = R.id.password;
        break missingId;
      }

      TextView passwordView = ViewBindings.findChildViewById(rootView, R.id.password_view);
      if (passwordView == null) {
        id = R.id.password_view;
        break missingId;
      }

      EditText username = ViewBindings.findChildViewById(rootView, R.id.username);
      if (username == null) {
        id = R.id.username;
        break missingId;
      }

      TextView usernameView = ViewBindings.findChildViewById(rootView, R.id.username_view);
      if (usernameView == null) {
        id = R.id.username_view;
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new UserpasslayoutBinding((LinearLayout) rootView, password, passwordView, username,
          usernameView);
    }
    // getResourceName yields the full package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
