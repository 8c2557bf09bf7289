/*
 * Routes animator start and end events to one of several behaviours picked by kind, with first and
 * second holding the objects that behaviour casts to. A pair that does not match its kind throws
 * ClassCastException when the event arrives. Kinds 0 and 1 write the String in second into a
 * fragment's label as the animation starts. Kind 2 finishes an insets animation when the animator
 * ends. Kind 3 adds the animator to a MotionHost's running list on start and removes it from that
 * list and from the AnimatorMap on end.
 */
package app.mapsearch.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.search.SearchFragment
import insets.InsetsAnimation
import insets.InsetsDispatcher
import motion.MotionHost
import registry.AnimatorMap

class AnimationCallbackAdapter(

    val kind: Int,
    val first: Any,
    val second: Any

) : AnimatorListenerAdapter() {

    /**
     * Builds kind 3 with animators as first and host as second, the order in which onAnimationEnd
     * casts them.
     */
    constructor(host: MotionHost, animators: AnimatorMap) : this(3, animators, host)

    override fun onAnimationStart(animation: Animator) {

        when (kind) {

            0 -> {

                super.onAnimationStart(animation)

                with(first as MapSearchFragment) {

                    binding!!.labelView.text =
                        second as String
                }
            }

            1 -> {

                super.onAnimationStart(animation)

                with(first as SearchFragment) {

                    binding!!.labelView.text =
                        second as String
                }
            }

            3 -> {

                val v = second as MotionHost
                v.currentAnimators.add(animation)
            }

            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {

        when (kind) {

            2 -> {

                val handle = first as InsetsAnimation
                val v = second as View

                handle.impl.setFraction(1.0f)
                InsetsDispatcher.dispatchEnd(v, handle)
            }

            3 -> {

                val callback = first as AnimatorMap
                val v = second as MotionHost

                callback.remove(animation)
                v.currentAnimators.remove(animation)
            }

            else -> super.onAnimationEnd(animation)
        }
    }
}
