// Stand-in for RemoteMessage (com.google.firebase:firebase-messaging, not served here): a message
// read from the extras it was delivered with. "from" is the sender, "gcm.notification.title" and
// "gcm.notification.body" make the notification, the other string extras are the data.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    val from: String?
        get() = bundle.getString("from")

    val data: Map<String, String>
        get() = bundle.keySet()
            .filter { it != "from" && !it.startsWith("gcm.") && !it.startsWith("google.") }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()

    val notification: Notification?
        get() = if (bundle.containsKey("gcm.notification.title") || bundle.containsKey("gcm.notification.body")) {
            Notification(bundle.getString("gcm.notification.title"), bundle.getString("gcm.notification.body"))
        } else {
            null
        }

    class Notification(val title: String?, val body: String?)
}
