/*
 * Inflates the country selector takeover dialog layout detached from any parent and binds its
 * recycler view and toolbar, both of which are required. The root is a ConstraintLayout, exposed
 * through both getRootLayout and getRoot.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

public final class DialogCountrySelectorTakeoverBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootLayout;
    public final Toolbar toolbar;

    private DialogCountrySelectorTakeoverBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView2, @NonNull Toolbar toolbar2) {
        rootLayout = constraintLayout;
        recyclerView = recyclerView2;
        toolbar = toolbar2;
    }

    @NonNull
    public static DialogCountrySelectorTakeoverBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // viewGroup may be null; with attachToRoot false it only supplies layout params, and the
        // caller must attach the returned root.
        View inflate = layoutInflater.inflate(R.layout.dialog_country_selector_takeover, viewGroup, false);
        int i = R.id.recyclerView;
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
        if (recyclerView2 != null) {
            // i is reassigned before each lookup so the shared throw reports whichever required
            // view was missing, for example the toolbar ID when only the toolbar is absent.
            i = R.id.toolbar;
            Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(inflate, i);
            if (toolbar2 != null) {
                // The cast assumes the layout's root is a ConstraintLayout; any other root type
                // would throw ClassCastException here.
                return new DialogCountrySelectorTakeoverBinding((ConstraintLayout) inflate, recyclerView2, toolbar2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
