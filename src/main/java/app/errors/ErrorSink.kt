package app.errors

import android.content.Context

/** The shared sink of one app: the component it was built with, set once it is wired. */
class ErrorSink(val context: Context, val kind: Int) {
    var component: Any? = null
}
