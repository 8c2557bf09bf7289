package com.mapbox.maps

import android.util.Log

/** Stand-in for the Mapbox SDK's com.mapbox.maps.MapboxLogger (not served): writes to the Android log. */
object MapboxLogger {
    @JvmStatic
    fun logI(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun logW(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun logE(tag: String, message: String) {
        Log.e(tag, message)
    }
}
