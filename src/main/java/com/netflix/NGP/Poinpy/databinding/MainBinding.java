/*
 * Binds the main layout, whose only required view is a DemoGLSurfaceView with ID demogl. inflate
 * adds the layout's views into a given parent, and bind then looks up that surface view below
 * whichever root it is handed, failing with a NullPointerException that names the missing ID.
 */
package com.netflix.NGP.Poinpy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.NGP.Poinpy.DemoGLSurfaceView;
import com.netflix.NGP.Poinpy.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DemoGLSurfaceView demogl;

  private MainBinding(@NonNull View view, @NonNull DemoGLSurfaceView demogl) {
    this.rootView = view;
    this.demogl = demogl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup view) {
    if (view == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to the parent, so the parent itself
    // becomes the binding root and demogl is searched for among its children.
    inflater.inflate(R.layout.main, view);
    return bind(view);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path below; only
    // success returns from inside it.
    missingId: {
      DemoGLSurfaceView demogl = ViewBindings.findChildViewById(rootView, R.id.demogl);
      if (demogl == null) {
        id = R.id.demogl;
        break missingId;
      }

      return new MainBinding(rootView, demogl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
