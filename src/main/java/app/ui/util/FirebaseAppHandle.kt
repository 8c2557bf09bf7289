package app.ui.util

import android.content.Context
import com.google.firebase.FirebaseApp

/** The Firebase app as its registrars read it: its context, options and registered components. */
class FirebaseAppHandle(private val app: FirebaseApp) {
    val context: Context get() = app.applicationContext

    val options: Options get() = app.options.let { Options(it.gcmSenderId, it.applicationId, it.projectId) }

    /** Throws IllegalStateException once the app was deleted. */
    fun ensureAlive() {
        app.name
    }

    fun component(type: Class<*>): Any? = app.get(type)

    class Options(val senderId: String?, val appId: String, val projectId: String?)
}
