// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, not served here):
// a registration token is generated on first request, kept for the process and handed to the
// task's listeners. No message reaches the device from a server.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom
import android.util.Base64

class FirebaseMessaging private constructor() {

    private var current: String? = null

    val token: Task<String>
        get() = Tasks.forResult(synchronized(this) { current ?: newToken().also { current = it } })

    private fun newToken(): String {
        val bytes = ByteArray(32).also { SecureRandom().nextBytes(it) }
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
