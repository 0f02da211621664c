package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

/**
 * A text button of the SDK's screens.
 */
open class NetflixTextButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Button(context, attrs)
