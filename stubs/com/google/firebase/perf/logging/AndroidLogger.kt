// Stand-in for Firebase Performance's logger (com.google.firebase:firebase-perf, not served here):
// getInstance gives the instance, debug logs a debug message.
package com.google.firebase.perf.logging

import android.util.Log

class AndroidLogger private constructor() {
    fun debug(message: String) {
        Log.d("FirebasePerformance", message)
    }

    companion object {
        private val instance = AndroidLogger()

        @JvmStatic
        fun getInstance(): AndroidLogger = instance
    }
}
