/*
 * Wraps a list title layout whose root is itself the title text view, so a single NetflixTextView
 * fills both fields.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netflix.mediaclient.ui.widget.NetflixTextView;

public final class ListTitleBinding implements ViewBinding {
    private final NetflixTextView rootView;
    public final NetflixTextView title;

    private ListTitleBinding(@NonNull NetflixTextView netflixTextView, @NonNull NetflixTextView netflixTextView2) {
        rootView = netflixTextView;
        title = netflixTextView2;
    }

    @NonNull
    public static ListTitleBinding bind(@NonNull View view) {
        // bind checks for null explicitly and throws with the message rootView rather than failing
        // on the cast; any non-null view that is not a NetflixTextView throws ClassCastException.
        if (view != null) {
            NetflixTextView netflixTextView = (NetflixTextView) view;
            return new ListTitleBinding(netflixTextView, netflixTextView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
