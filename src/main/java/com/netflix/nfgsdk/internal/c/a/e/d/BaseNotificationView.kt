/*
 * Gives each popup its shared look and its entry animation. The init block places the view at the
 * top-end corner of its parent with 20 dp margins and draws a rounded, tinted, outlined background
 * with a shadow. animationIn later moves the view from a start offset back to its laid-out
 * position. Subclasses supply the content, and the presenter calls animationIn and then animates
 * the exit itself.
 */
package com.netflix.nfgsdk.internal.c.a.e.d

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat

import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.netflix.nfgsdk.R

/**
 * The given context is wrapped in a MaterialComponents theme, so the view resolves theme
 * attributes under that theme whatever theme the host uses.
 */
internal abstract class BaseNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(
    ContextThemeWrapper(
        context,
        R.style.Theme_MaterialComponents_NoActionBar,
    ),
    attrs,
    defStyleAttr,
) {

    init {
        // Sizes come from the system display metrics, not the context's; at density 2.0 each 20 dp
        // margin becomes 40 px, cut to an int.
        val params =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                gravity = Gravity.END or Gravity.TOP
                setMargins(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        Resources.getSystem().displayMetrics,
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        Resources.getSystem().displayMetrics,
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        Resources.getSystem().displayMetrics,
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        Resources.getSystem().displayMetrics,
                    ).toInt(),
                )
            }
        setLayoutParams(params)
        // All corners share the rounded radius from achievement_notification_corner_radius.
        val shapeAppearanceModel = ShapeAppearanceModel()
            .toBuilder()
            .setAllCorners(
                CornerFamily.ROUNDED,
                context.resources.getDimension(R.dimen.achievement_notification_corner_radius),
            )
            .build()
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            setTint(
                ContextCompat.getColor(
                    context,
                    R.color.hawkins_surface_background_color_dark_darktheme,
                ),
            )
            setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
            // The dp value is truncated before becoming a float, so 4 dp at density 2.625 gives 10
            // px, not 10.5.
            setElevation(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4f,
                    Resources.getSystem().displayMetrics,
                ).toInt().toFloat(),
            )
            setStroke(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1f,
                    Resources.getSystem().displayMetrics,
                ).toInt().toFloat(),
                context.resources.getColor(R.color.achievement_notification_stroke, context.theme),
            )
            // FILL_AND_STROKE paints both the tinted fill and the 1 dp outline.
            setPaintStyle(Paint.Style.FILL_AND_STROKE)
        }
        background = shapeDrawable
    }

    /**
     * Jumps to the given offsets, shows the view, then animates its translation to zero over
     * duration ms; a null offset keeps that axis's current translation as the start.
     */
    fun animationIn(
        duration: Long = TRANSITION_DURATION_IN_MILLIS,
        translationX: Int? = null,
        translationY: Int? = null,
        function: (() -> Unit)? = null,
    ) {
        translationX?.let {
            setTranslationX(it.toFloat())
        }
        translationY?.let {
            setTranslationY(it.toFloat())
        }
        setVisibility(View.VISIBLE)
        // Stops any animation still running on the view's shared animator.
        this.animate().cancel()
        this.animate().apply {
            translationX(0f)
            translationY(0f)
            interpolator = AccelerateDecelerateInterpolator()
            this.duration = duration
            // Without function no listener is set, so nothing is told when the animation ends.
            function?.let {
                setListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Cleared before the callback so the shared animator does not call it
                            // again at the end of a later animation.
                            this@apply.setListener(null)
                            it()
                        }
                    },
                )
            }
        }.start()
    }

    private companion object {
        const val TRANSITION_DURATION_IN_MILLIS = 300L
    }
}
