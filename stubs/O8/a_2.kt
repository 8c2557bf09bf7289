package O8

import android.util.Log

/**
 * Stands for Firebase Performance's logger (not served) under its shortened name: d gives the
 * instance, a logs a debug message.
 */
class a_2 private constructor() {
    fun a(message: String) {
        Log.d("FirebasePerformance", message)
    }

    companion object {
        private val instance = a_2()

        @JvmStatic
        fun d(): a_2 = instance
    }
}
