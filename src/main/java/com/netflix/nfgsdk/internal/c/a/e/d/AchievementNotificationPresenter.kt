/*
 * Shows achievement popups inside a given container view. showAchievements builds one
 * AchievementNotificationView for the whole list, adds it to the container and reports the
 * JSONException() values through triggeredPopupCallback. It then suspends in animateNotification,
 * which slides the view down from above the screen, holds it for 2400 ms, slides it back up and
 * leaves it INVISIBLE. The calling coroutine therefore resumes only after the full cycle, about
 * 3000 ms. This flow never removes finished views; clearViews drops every child of the container.
 */
package com.netflix.nfgsdk.internal.c.a.e.d

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.view.ViewCompat

import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.nfgsdk.R

import kotlin.coroutines.resume

import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds no state besides containerView; the lifetime of each notification is carried by the
 * suspending call that shows it.
 */
internal class AchievementNotificationPresenter
    constructor(
        val containerView: ViewGroup,
    ) {
        fun getView(): ViewGroup = containerView

        fun clearViews() {
            containerView.removeAllViews()
        }

        // Animates the initial popup view display
        private suspend fun animateNotification(notification: BaseNotificationView) {
            // Suspends until the slide-in ends and yields the start offset, so the slide-out can
            // send the view back to the same place.
            val yPosition =
                suspendCancellableCoroutine<Int> { cancellableContinuation ->
                    cancellableContinuation.invokeOnCancellation {
                        notification.animate().cancel()
                    }

                    // The offset depends on the container's position and height, so it is computed
                    // only after layout has run; otherwise the work waits for the notification's
                    // next layout pass.
                    if (ViewCompat.isLaidOut(notification) && !notification.isLayoutRequested) {
                        val xy = IntArray(2)
                        containerView.getLocationInWindow(xy)
                        // The second call overwrites xy, so xy[1] holds the container's top on
                        // screen.
                        containerView.getLocationOnScreen(xy)
                        // Shifting up by the container's top plus its height puts the view fully
                        // above the screen; for example, top 80 and height 1920 give -2000.
                        val midScreenNotificationY = -(xy[1] + containerView.height)
                        notification.animationIn(
                            translationY = midScreenNotificationY,
                            function = {
                                cancellableContinuation.resume(midScreenNotificationY)
                            },
                        )
                    } else {
                        notification.addOnLayoutChangeListener(
                            object : View.OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    v: View,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int,
                                ) {
                                    // Removed first so the listener runs once and later layout
                                    // changes do not restart the animation.
                                    v.removeOnLayoutChangeListener(this)
                                    val xy = IntArray(2)
                                    containerView.getLocationInWindow(xy)
                                    containerView.getLocationOnScreen(xy)
                                    val midScreenNotificationY = -(xy[1] + containerView.height)
                                    notification.animationIn(
                                        translationY = midScreenNotificationY,
                                        function = {
                                            cancellableContinuation.resume(midScreenNotificationY)
                                        },
                                    )
                                }
                            },
                        )
                    }
                }
            // Cancelling the coroutine during this wait ends it before any slide-out begins.
            delay(NOTIFICATION_DURATION)
            suspendCancellableCoroutine<Unit> { cancellableContinuation ->
                cancellableContinuation.invokeOnCancellation {
                    notification.animate().cancel()
                }

                val returnFunction = { cancellableContinuation.resume(Unit) }
                // animate() returns the view's one shared animator, so any running animation is
                // stopped before the slide-out is set up.
                notification.animate().cancel()
                notification.animate().apply {
                    translationY(yPosition.toFloat())
                    interpolator = AccelerateDecelerateInterpolator()
                    this.duration = TRANSITION_DURATION_IN_MILLIS
                    setListener(
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                notification.visibility = View.INVISIBLE
                                // Clearing the listener keeps later animations on the shared
                                // animator from resuming this continuation again.
                                this@apply.setListener(null)
                                returnFunction.invoke()
                            }
                        },
                    )
                }.start()
            }
        }

        // Displays an achievement as a popup notification
        suspend fun showAchievements(
            achievements: List<Achievement>,
            achievementClickCallback: ((List<String>) -> Unit),
            triggeredPopupCallback: ((List<String>) -> Unit),
        ) {
            // An empty list adds no view and fires neither callback.
            if (achievements.isEmpty()) {
                return
            }
            val context = containerView.context

            val achievementView =
                AchievementNotificationView(context).also {
                    // With one achievement, its AuthFailureError() text is the body. With several,
                    // only the batched title is set and the body view keeps its inflated state.
                    if (achievements.size == 1) {
                        it.setBody(achievements[0].AuthFailureError())
                        it.setTitle(containerView.resources.getString(R.string.achievement_notification_single_title))
                    } else {
                        it.setTitle(containerView.resources.getString(R.string.achievement_notification_batched_title))
                    }
                    it.setOnClickListener {
                        // A click reports the JSONException() values of all shown achievements, in
                        // list order.
                        achievementClickCallback.invoke(achievements.map { play -> play.JSONException() })
                    }
                }
            containerView.addView(achievementView)
            // Fired once the view is in the container, before any animation runs.
            triggeredPopupCallback.invoke(achievements.map { it.JSONException() })
            // Returns only after the slide-out ends and the view is INVISIBLE.
            animateNotification(achievementView)
        }

        private companion object {
            private const val NOTIFICATION_DURATION = 2400L
            private const val TRANSITION_DURATION_IN_MILLIS = 300L
        }
    }
