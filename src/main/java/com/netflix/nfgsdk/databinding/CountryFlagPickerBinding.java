/*
 * Inflates the country flag picker widget layout into the given parent, which becomes the root,
 * and keeps a reference to its flag image. The flag image is required; if it is absent, inflate
 * throws naming its resource ID.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.nfgsdk.R;

public final class CountryFlagPickerBinding implements ViewBinding {
    public final NetflixImageView flagImage;
    private final View rootView;

    private CountryFlagPickerBinding(@NonNull View view, @NonNull NetflixImageView netflixImageView) {
        rootView = view;
        flagImage = netflixImageView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CountryFlagPickerBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Because the layout is merged into viewGroup, getRoot returns the parent rather than a
        // newly created view.
        layoutInflater.inflate(R.layout.widget_country_flag_picker, viewGroup);
        int i = R.id.flagImage;
        NetflixImageView netflixImageView = (NetflixImageView) ViewBindings.findChildViewById(viewGroup, i);
        if (netflixImageView != null) {
            return new CountryFlagPickerBinding(viewGroup, netflixImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewGroup.getResources().getResourceName(i)));
    }
}
