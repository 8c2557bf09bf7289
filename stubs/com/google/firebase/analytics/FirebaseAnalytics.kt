// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served here): the
// events that the app logs are kept in memory, and the app-instance id is made once per process.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAnalytics private constructor() {

    /** The event sink that the app's events log through: `a.zza(name, params)`. */
    @JvmField
    val a = EventLog()

    private val instanceId = UUID.randomUUID().toString().replace("-", "")

    val appInstanceId: Task<String>
        get() = Tasks.forResult(instanceId)

    class EventLog {
        /** Every logged event, oldest first, as (name, parameters). */
        val events: MutableList<Pair<String, Bundle?>> = java.util.Collections.synchronizedList(mutableListOf())

        fun zza(name: String, params: Bundle?) {
            events.add(name to params)
        }
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
