/*
 * Inflates the external web layout with no parent and binds its web view, view flipper and
 * toolbar, all of which are required. A centered logo image is also required but not kept. The
 * logo check runs first and has its own throw, while the other three views share one throw that
 * reports the ID held in i.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.SafeViewFlipper;
import com.netflix.nfgsdk.R;

public final class ExternalWebBinding implements ViewBinding {
    public final WebView externalWebView;

    public final SafeViewFlipper flipper;

    public final Toolbar webToolbar;
    private final LinearLayout rootLayout;

    private ExternalWebBinding(@NonNull LinearLayout linearLayout, @NonNull WebView webView, @NonNull SafeViewFlipper safeViewFlipper, @NonNull Toolbar toolbar) {
        rootLayout = linearLayout;
        externalWebView = webView;
        flipper = safeViewFlipper;
        webToolbar = toolbar;
    }

    @NonNull
    public static ExternalWebBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null root, no parent supplies layout params for the root element, and the caller
        // must attach the returned LinearLayout itself.
        View inflate = layoutInflater.inflate(R.layout.external_web, null, false);
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.centered_logo)) != null) {
            int i = R.id.externalWebView;
            WebView webView = (WebView) ViewBindings.findChildViewById(inflate, i);
            if (webView != null) {
                i = R.id.flipper;
                SafeViewFlipper safeViewFlipper = (SafeViewFlipper) ViewBindings.findChildViewById(inflate, i);
                if (safeViewFlipper != null) {
                    i = R.id.web_toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, i);
                    if (toolbar != null) {
                        return new ExternalWebBinding((LinearLayout) inflate, webView, safeViewFlipper, toolbar);
                    }
                }
            }
            // Reached when the logo exists but the web view, flipper or toolbar is missing; i
            // names the first missing one, checked in that order.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.centered_logo)));
    }

    /**
     * Returns the same LinearLayout as getRoot, typed as the concrete class.
     */
    @NonNull
    public final LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
