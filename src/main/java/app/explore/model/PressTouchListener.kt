/*
 * Handles touches for three kinds of target, chosen by the kind field: kind 0 a HomeFragment, kind
 * 1 an AnimationController, and any other kind a MapFragment; a target of another type throws
 * ClassCastException. For the two fragment kinds, a press start or end does three things if the
 * progress animation is running: it cancels the animation, hides the search holder view and tells
 * the progress bar's listener to cancel. Moves are consumed only while that animation runs. For
 * kind 1, each release calls onTap, with isPressed telling whether the release came within 300 ms
 * of the previous one.
 */
package app.explore.model

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import app.animation.AnimationController
import app.binding.HomeBinding
import app.binding.MapBinding
import app.map2.MapFragment
import app.progress.SearchViewHolder
import java.lang.ref.WeakReference

class PressTouchListener(
    private val target: Any,
    private val kind: Int
) : View.OnTouchListener {

    /**
     * A null motion event throws on the !! in every branch, and the view argument is never read.
     */
    override fun onTouch(
        view: View?,
        motionEvent: MotionEvent?
    ): Boolean {
        return when (kind) {
            /**
             * Cancel a running progress animation when the press starts or ends
             */
            0 -> {
                val fragment =
                    target as HomeFragment

                // Down and up always return false, so the touch still reaches the view's own
                // handling even after the animation has been cancelled.
                when (motionEvent!!.action) {
                    ACTION_DOWN,
                    ACTION_UP -> {
                        with((fragment.binding as HomeBinding)) {
                            when ((progressBar.progressController.animator as ValueAnimator).isRunning) {
                                true -> {
                                    // The view holder is held through a WeakReference and may
                                    // already be cleared; in that case the hiding is skipped, but
                                    // the animator is still cancelled.
                                    progressBar.progressController.apply {
                                        ((viewHolderRef as WeakReference<*>).get() as SearchViewHolder?)?.let { holder ->
                                            val holderView = holder.view

                                            if (holderView.visibility == View.VISIBLE) {
                                                holderView.visibility = View.GONE
                                            }
                                        }

                                        (animator as ValueAnimator).cancel()
                                    }

                                    // The listener is told only after the animator is cancelled,
                                    // and a null listener is skipped.
                                    progressBar.listener?.cancelAction()

                                    false
                                }

                                else -> false
                            }
                        }
                    }

                    // Moves are consumed only while the progress animation is running; otherwise
                    // they pass through to the view.
                    ACTION_MOVE ->
                        ((fragment.binding as HomeBinding)
                            .progressBar.progressController.animator as ValueAnimator).isRunning

                    else -> false
                }
            }

            1 -> {
                val h = target as AnimationController

                // Only ACTION_UP is acted on, and every event returns false, so this branch never
                // consumes a touch.
                when (motionEvent!!.action) {
                    ACTION_UP -> {
                        h.apply {
                            // Worked example: releases at 1000 ms and 1200 ms differ by 200, which
                            // is inside 0..300. So isPressed keeps the true set after the first
                            // tap, and onTap sees a double tap. A following release at 1600 ms
                            // differs by 400, so isPressed is cleared before onTap. A negative
                            // difference also counts as a single tap.
                            when (System.currentTimeMillis() - lastTapTime) {
                                /**
                                 * Double tap
                                 */
                                in 0..300 -> Unit

                                /**
                                 * Single tap
                                 */
                                else -> isPressed = false
                            }
                        }

                        h.onTap()

                        h.apply {
                            // isPressed and lastTapTime are set after onTap, so the next release
                            // is measured against this one.
                            isPressed = true
                            lastTapTime = System.currentTimeMillis()
                        }

                        false
                    }

                    else -> false
                }
            }

            else -> {
                val fragment =
                    target as MapFragment

                // Follows the same steps as kind 0, but reads the progress bar from the
                // MapFragment's MapBinding instead of HomeBinding.
                when (motionEvent!!.action) {
                    ACTION_DOWN,
                    ACTION_UP -> {
                        with((fragment.binding as MapBinding)) {
                            when ((progressBar.progressController.animator as ValueAnimator).isRunning) {
                                true -> {
                                    progressBar.progressController.apply {
                                        ((viewHolderRef as WeakReference<*>).get() as SearchViewHolder?)?.let { holder ->
                                            val holderView = holder.view

                                            if (holderView.visibility == View.VISIBLE) {
                                                holderView.visibility = View.GONE
                                            }
                                        }

                                        (animator as ValueAnimator).cancel()
                                    }

                                    progressBar.listener?.cancelAction()

                                    false
                                }

                                else -> false
                            }
                        }
                    }

                    ACTION_MOVE ->
                        ((fragment.binding as MapBinding)
                            .progressBar.progressController.animator as ValueAnimator).isRunning

                    else -> false
                }
            }
        }
    }
}
