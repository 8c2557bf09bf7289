/*
 * Routes Android animator lifecycle events to one of many target objects, chosen by the integer
 * kind given at construction. Each callback switches on kind, casts target to the type that kind
 * expects and calls into it. A kind with no case in a given callback falls through to the empty
 * adapter behaviour. The caller must pair kind with a target of the matching type, or the cast
 * throws ClassCastException when that event first fires.
 */
package app.balloon

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import app.backcallback.SlideAnimationState
import app.camera.AnimatorHolder
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import com.mapbox.maps.threading.AnimationThreadController
import controller.AnimationController
import expand.ExpandAnimatorHolder
import frameanimation.AnimationObserver
import frameanimation.FrameAnimationState
import listeners.ListenerOwner
import motion.MotionHost
import tasks.AnimatorHolderTask
import transition.TransitionCallback
import valueanimation.ValueAnimatorTarget
import viewanimation.ViewAnimationCallback

/** Animator listener whose reaction to animation events is selected by [kind]. */
class TaggedAnimatorListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : AnimatorListenerAdapter() {

    /**
     * Forces the view-animation-callback kind, so start, end and cancel all reach the callback's
     * onStart, onEnd and onCancel.
     */
    constructor(dismissListener: ViewAnimationCallback, viewToDismiss: View) : this(dismissListener, KIND_VIEW_ANIMATION_CALLBACK)

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            // Only this kind and the two repeat kinds also call the adapter's own handler before
            // doing their own work.
            KIND_END_CALLBACK -> {
                super.onAnimationEnd(animation)
                (target as Function0<*>).invoke()
            }
            KIND_LIST_OF_ANIMATION_OBSERVERS -> {
                val listenerOwner = target as ListenerOwner
                // Loops over a copy of the listeners, so observers added or removed during these
                // callbacks do not change this pass.
                val observers = ArrayList(listenerOwner.listeners)
                for (i in observers.indices) {
                    (observers[i] as AnimationObserver).onAnimationEnd(listenerOwner)
                }
            }
            KIND_SIDE_SHEET_HIDDEN -> {
                val sideSheetState = target as SideSheetBehavior<*>
                // Passes STATE_HIDDEN to w, then asks the view obtained from p for a new layout,
                // only when p and its result are both non-null.
                sideSheetState.w(SideSheetBehavior.STATE_HIDDEN)
                val internalSheetRef = sideSheetState.p
                if (internalSheetRef != null && internalSheetRef.get() != null) {
                    (sideSheetState.p?.get() as View).requestLayout()
                }
            }
            KIND_VIEW_ANIMATION_CALLBACK -> {
                val dismissible = target as ViewAnimationCallback
                dismissible.onEnd()
            }
            KIND_BOTTOM_SHEET_HIDDEN -> {
                val bottomSheetState = target as BottomSheetBehavior<*>
                // Same pattern as the side sheet: N gets STATE_HIDDEN, and the view obtained from
                // U is laid out again when present.
                bottomSheetState.N(BottomSheetBehavior.STATE_HIDDEN)
                val internalSheetRef = bottomSheetState.U
                if (internalSheetRef != null && internalSheetRef.get() != null) {
                    (bottomSheetState.U?.get() as View).requestLayout()
                }
            }
            KIND_EXPAND_VIEW_ANIMATOR_HOLDER -> {
                val expandAnimatorHolder = target as ExpandAnimatorHolder
                val completedAnimator = expandAnimatorHolder.animator as ValueAnimator?
                if (completedAnimator === animation) expandAnimatorHolder.animator = null
            }
            KIND_FLAT_MAP_ANIMATOR_HOLDER -> {
                val flatMapAnimatorHolder = target as AnimatorHolder
                // Posts the holder task to the main thread before clearing the running animation,
                // which is also matched by identity against the ended animator.
                AnimationThreadController.postOnMainThread(AnimatorHolderTask(flatMapAnimatorHolder, 21))
                val runningAnimation = flatMapAnimatorHolder.runningAnimation
                if (runningAnimation?.animator === animation) flatMapAnimatorHolder.runningAnimation = null
            }
            KIND_EXPANDABLE_TRANSFORMATION_BEHAVIOR -> {
                val behavior = target as ExpandableTransformationBehavior
                behavior.b = null
            }
            KIND_HIDE_ON_SCROLL_BEHAVIOR -> {
                val behavior = target as HideBottomViewOnScrollBehavior<*>
                behavior.h = null
            }
            KIND_VIDEO_STATE -> {
                val videoState = target as SlideAnimationState
                // Puts the view back at zero vertical translation and zero progress once the slide
                // finishes.
                videoState.view.setTranslationY(0f)
                videoState.setProgress(0f)
            }
            KIND_ICON_SEQUENCE_CONTROLLER -> {
                val controller = target as AnimationController
                // Resets the controller and then starts its animator again, so each end begins a
                // new run.
                controller.reset()
                controller.animator.start()
            }
            KIND_FULL_SCREEN_OVERLAY -> run {
                val overlay = target as TransitionCallback
                overlay.onEnd()
            }
            KIND_MOTION_HOST -> {
                val host = target as MotionHost
                host.onAnimationFinished()
                // Detaches itself after the first end, so the host is told only once even if the
                // animator is reused.
                animation.removeListener(this)
            }
            KIND_ACTION_BAR_OVERLAY_LAYOUT -> {
                val layout = target as ActionBarOverlayLayout
                // End and cancel clear the same two fields, so the layout reaches the same state
                // whether its animation finishes or is stopped.
                layout.B0 = null
                layout.o0 = false
            }
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            KIND_LIST_OF_ANIMATION_OBSERVERS -> {
                val listenerOwner = target as ListenerOwner
                val observers = ArrayList(listenerOwner.listeners)
                for (i in observers.indices) {
                    (observers[i] as AnimationObserver).onAnimationStart(listenerOwner)
                }
            }
            KIND_VIEW_ANIMATION_CALLBACK -> {
                val dismissible = target as ViewAnimationCallback
                dismissible.onStart()
            }
            KIND_FULL_SCREEN_OVERLAY -> run {
                val overlay = target as TransitionCallback
                overlay.onStart(animation)
            }
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            KIND_VIEW_ANIMATION_CALLBACK -> run {
                val dismissible = target as ViewAnimationCallback
                dismissible.onCancel()
            }
            KIND_FULL_SCREEN_OVERLAY -> run {
                val overlay = target as TransitionCallback
                overlay.onCancel()
            }
            KIND_ACTION_BAR_OVERLAY_LAYOUT -> {
                val layout = target as ActionBarOverlayLayout
                layout.B0 = null
                layout.o0 = false
            }
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (kind) {
            KIND_FRAME_ANIMATION_STATE -> {
                super.onAnimationRepeat(animation)
                val frameAnimationState = target as FrameAnimationState
                // Advances cyclically: with 4 frames, index 3 becomes (3 + 1) % 4 = 0. An empty
                // frames list makes the modulo throw ArithmeticException, so it must hold at least
                // one frame.
                frameAnimationState.frameIndex = (frameAnimationState.frameIndex + 1) % frameAnimationState.config.frames.size
                // Marks the new index so the frame change can be seen later.
                frameAnimationState.frameChanged = true
            }
            KIND_VALUE_ANIMATOR_TARGET -> {
                super.onAnimationRepeat(animation)
                val valueAnimatorTarget = target as ValueAnimatorTarget
                // Resets the value range to 0.0 up to the current targetValue on every repeat, so
                // a changed target is used by the next cycle.
                valueAnimatorTarget.setObjectValues(0.0, valueAnimatorTarget.targetValue)
            }
            else -> super.onAnimationRepeat(animation)
        }
    }

    /**
     * Kind codes for the constructor; any value not listed here behaves as a plain no-op adapter.
     */
    private companion object {
        const val KIND_END_CALLBACK = 0
        const val KIND_HIDE_ON_SCROLL_BEHAVIOR = 1
        const val KIND_BOTTOM_SHEET_HIDDEN = 2
        const val KIND_FULL_SCREEN_OVERLAY = 3
        const val KIND_EXPAND_VIEW_ANIMATOR_HOLDER = 4
        const val KIND_VIDEO_STATE = 5
        const val KIND_FRAME_ANIMATION_STATE = 6
        const val KIND_FLAT_MAP_ANIMATOR_HOLDER = 7
        const val KIND_VIEW_ANIMATION_CALLBACK = 8
        const val KIND_SIDE_SHEET_HIDDEN = 9
        const val KIND_ICON_SEQUENCE_CONTROLLER = 10
        const val KIND_MOTION_HOST = 11
        const val KIND_LIST_OF_ANIMATION_OBSERVERS = 12
        const val KIND_EXPANDABLE_TRANSFORMATION_BEHAVIOR = 13
        const val KIND_VALUE_ANIMATOR_TARGET = 14
        const val KIND_ACTION_BAR_OVERLAY_LAYOUT = 15
    }

}
