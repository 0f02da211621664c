package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for AndroidX's view-binding interface (androidx.databinding:viewbinding is not served
 * here): a binding gives the root view of its layout.
 */
public interface ViewBinding {
    View getRoot();
}
