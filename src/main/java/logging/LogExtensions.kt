package logging

import android.util.Log

/** The tag this object logs under: its class's simple name. */
val Any.logTag: String
    get() = javaClass.simpleName

/** Logs an error that was caught and handled. */
fun logError(tag: String, error: Throwable) {
    Log.e(tag, error.message, error)
}

/** Runs the block; an exception it throws is logged and goes no further. */
inline fun Any.runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        logError(logTag, e)
    }
}
