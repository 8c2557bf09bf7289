package com.mapbox.maps.threading

import android.os.Handler
import android.os.Looper

/**
 * Stand-in for the Mapbox SDK's AnimationThreadController (not served): camera animators run on
 * the main thread here, so both calls post the task to the main looper.
 */
object AnimationThreadController {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postOnMainThread(task: () -> Unit) {
        mainHandler.post(task)
    }

    @JvmStatic
    fun postOnAnimatorThread(task: () -> Unit) {
        mainHandler.post(task)
    }
}
