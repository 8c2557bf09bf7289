package com.mapbox.maps.plugin.animation

import android.animation.Animator
import android.animation.ValueAnimator
import com.mapbox.common.Cancelable
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

/*
 * Stand-ins for the Mapbox SDK's camera animation calls (not served). The stand-in map draws no
 * frames, so an animated move sets the camera at once and then tells the listener that the
 * animation started and ended.
 */

class MapAnimationOptions private constructor(val owner: String?, val duration: Long?, val startDelay: Long?) {
    class Builder {
        private var owner: String? = null
        private var duration: Long? = null
        private var startDelay: Long? = null

        fun owner(owner: String?) = apply { this.owner = owner }

        fun duration(duration: Long) = apply { this.duration = duration }

        fun startDelay(startDelay: Long) = apply { this.startDelay = startDelay }

        fun build() = MapAnimationOptions(owner, duration, startDelay)
    }
}

fun MapboxMap.flyTo(
    cameraOptions: CameraOptions,
    animationOptions: MapAnimationOptions? = null,
    animatorListener: Animator.AnimatorListener? = null
): Cancelable {
    val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(animationOptions?.duration ?: 0L)
    animatorListener?.onAnimationStart(animator)
    setCamera(cameraOptions)
    animatorListener?.onAnimationEnd(animator)
    return Cancelable { }
}
