package com.netflix.nfgsdk.internal.c.a.e.d

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A [FrameLayout] that lets its children draw outside its bounds and padding.
 */
internal class ClipFrameLayout
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : FrameLayout(context, attrs, defStyleAttr) {
        init {
            // Without both flags, a child moved by translation is cut off at this layout's edges
            // or padding.
            clipChildren = false
            clipToPadding = false
        }
    }
