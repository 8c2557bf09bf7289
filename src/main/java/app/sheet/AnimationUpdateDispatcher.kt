/*
 * Forwards each frame of a ValueAnimator to one target, chosen by the integer kind given at
 * construction. Each branch casts target to the type its kind expects, so a mismatched target and
 * kind fails with a ClassCastException on the first frame. Most branches read animatedValue as a
 * Float and push it into alpha, progress, reveal or rotation state. The others only trigger a
 * redraw or repost the work to the main thread.
 */
package app.sheet

import android.animation.ValueAnimator
import android.view.View
import com.mapbox.maps.threading.AnimationThreadController
import com.steps.app.steps.v3.ui.views.CircularGradientProgressView
import com.steps.app.steps.v3.utils.custom.TopSheetBehavior
import compass.CompassOwner
import compass.CompassViewImpl
import composition.CompositionDrawable
import composition.UpdateMode
import fade.AnimationController
import host.ViewHost
import label.LabelView
import location.LocationOwner
import progress.ProgressDrawable
import redraw.ParentInvalidator

class AnimationUpdateDispatcher(
    val target: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Fixes kind 4 so that each frame invalidates the parent of the host view; only the
     * invalidator is kept.
     */
    constructor(invalidator: ParentInvalidator, view: View) : this(invalidator, 4)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val behavior = target as TopSheetBehavior
                val floatValue = animation.animatedValue as Float
                val bottomSheetDialogBehavior = behavior.shapeMaterialShapeDrawable
                // Frames arriving while the behavior has no shape drawable are skipped.
                if (bottomSheetDialogBehavior != null) {
                    bottomSheetDialogBehavior.setInterpolation(floatValue)
                }
            }

            1 -> {
                val drawable = target as CompositionDrawable
                // In ENABLED mode the drawable only redraws itself; otherwise the root layer takes
                // the absolute value from the drawable's own animator, not from the animation
                // passed to this listener.
                if (drawable.updateMode == UpdateMode.ENABLED) drawable.invalidateSelf()
                else {
                    val materialCardViewHelper = drawable.rootLayer
                    if (materialCardViewHelper != null) {
                        materialCardViewHelper.setProgress(drawable.animator.getAnimatedValueAbsolute())
                    }
                }

            }

            2 -> {
                val progressDrawable = target as ProgressDrawable
                val floatValue = animation.animatedValue as Float
                // The fraction becomes an alpha from 0 to 255; for example, 0.5f gives 127.5,
                // which toInt truncates to 127.
                progressDrawable.paint.setAlpha((floatValue * 255.0f).toInt())
                progressDrawable.fadeFraction = floatValue
            }

            3 -> {
                val labelView = target as LabelView
                labelView.revealFraction = (animation.animatedValue as Float)
                // Only the reveal bounds are invalidated, so the rest of the label is not redrawn.
                labelView.invalidate(labelView.revealBounds)
            }

            4 -> {
                val invalidator = target as ParentInvalidator
                ((invalidator.host as ViewHost).view.parent as View).invalidate()
            }

            5 -> {
                val owner = target as CompassOwner
                val floatValue = animation.animatedValue as Float

                val compassOwnerSettings = owner.compassSettings
                // The compass alpha is only set below the configured opacity; with opacity 0.8, a
                // frame value of 0.9 is ignored.
                if (floatValue < compassOwnerSettings.opacity) {
                    val compassView = owner.compassView
                    (compassView as CompassViewImpl).setCompassAlpha(floatValue)
                }
            }

            6 -> {
                val controller = target as AnimationController
                val floatValue = animation.getAnimatedValue() as Float
                controller.fadeView.setAlpha(floatValue)
            }

            7 -> {
                val locationOwner = target as LocationOwner
                // The value is read when the posted block runs on the main thread, not at this
                // frame.
                AnimationThreadController.postOnMainThread { locationOwner.applyAnimatedValue(animation) }
            }

            else -> {
                val progressView = target as CircularGradientProgressView
                // Covers every kind outside 0 to 7; the animated value becomes the view's rotation
                // in degrees.
                progressView.setRotation(animation.animatedValue as Float)
                progressView.invalidate()
            }
        }

    }

}
