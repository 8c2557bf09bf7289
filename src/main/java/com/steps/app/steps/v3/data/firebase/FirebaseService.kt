/*
 * Handles Firebase Cloud Messaging callbacks: incoming push messages and refreshed registration
 * tokens. onCreate first pulls WorkManager, preferences and notification helpers out of a lazily
 * built Hilt service component, and the other callbacks depend on those fields being set. A
 * received message is dropped unless the ads-enabled preference is true. Otherwise it is shown
 * using either its notification payload or JSON stored under the data key "notification", or its
 * data is only attached to an Intent. A new token is handed to a background worker that waits for
 * network.
 */
package com.steps.app.steps.v3.data.firebase

import app.di2.ModuleHolder
import app.notification.NotificationHelper
import logging.AppLog
import kotlinx.coroutines.runBlocking
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.steps.app.steps.R
import com.steps.app.steps.v3.data.model.request.PushNotification
import com.steps.app.steps.v3.data.worker.OnNewTokenFirebaseWorker
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.serialization.builtins.nullable
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.preferences.PreferencesHelper

class FirebaseService : FirebaseMessagingService(), GeneratedComponentManager<Any> {

    /**
     * Set only in onCreate, so reading one of these before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var workManager: WorkManager
    lateinit var preferencesHelper: PreferencesHelper
    lateinit var notificationManager: NotificationHelper

    override fun onCreate() {
        // The flag keeps injection to one pass per service instance.
        if (!initialized) {
            initialized = true
            // Field injection from the generated component
            val moduleHolder = (generatedComponent() as ModuleHolder).module
            workManager = moduleHolder.workManagerProvider.get() as WorkManager
            preferencesHelper = moduleHolder.preferencesHelperProvider.get() as PreferencesHelper
            notificationManager = moduleHolder.notificationManagerProvider.get() as NotificationHelper
        }
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // runBlocking blocks the callback thread until the preference flow emits its first value.
        // When that value is false, nothing is logged or shown.
        val isAdsEnabled = runBlocking(EmptyCoroutineContext) { preferencesHelper.dataFlow(PreferencesHelper.ADS_ENABLED).first() }
        if (!isAdsEnabled) {
            return
        }
        AppLog.log("From: ${remoteMessage.from}")
        val messageType = remoteMessage.data["type"] ?: ""
        // Only non-empty, non-silent message types are shown to the user
        val shouldShowNotification = messageType.isNotEmpty() && !messageType.equals("silent", true)

        if (remoteMessage.notification != null) {
            AppLog.log("Message NotificationObject Body: ${remoteMessage.notification?.body}")
            if (shouldShowNotification) {
                val titleOriginal = remoteMessage.notification?.title ?: getString(R.string.app_name)
                val body = remoteMessage.notification?.body ?: ""
                notificationManager.showNotification(titleOriginal, remoteMessage.data, body)
            }
        } else {
            // Data-only messages can carry the notification as a JSON string. A missing or
            // malformed value gives null, because SerializationException is an
            // IllegalArgumentException. An empty string also fails to decode and gives null.
            val notification = if (remoteMessage.data.containsKey("notification")) {
                try {
                    Json { ignoreUnknownKeys = true }.decodeFromString(PushNotification.serializer().nullable, remoteMessage.data["notification"] ?: "")
                } catch (e: IllegalArgumentException) {
                    null
                }
            } else {
                null
            }
            if (notification != null && shouldShowNotification) {
                val titleOriginal = notification.title ?: getString(R.string.app_name)
                val body = notification.body ?: ""
                notificationManager.showNotification(titleOriginal, remoteMessage.data, body)
            } else {
                notificationManager.attachExtras(Intent(), remoteMessage.data)
            }
        }
    }

    override fun onNewToken(token: String) {
        // The token goes to the worker as input data under the key "TOKEN". The CONNECTED
        // constraint delays the work until a network is available.
        val requestData = Data.Builder().putString("TOKEN", token).build()
        workManager.enqueue(
            OneTimeWorkRequestBuilder<OnNewTokenFirebaseWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInputData(requestData)
                .build()
        )
    }

    private val componentLock = Any()

    /**
     * Volatile, so a manager built on one thread is seen by the unlocked null check on other
     * threads.
     */
    @Volatile
    private var componentManager: ServiceComponentManager? = null

    override fun generatedComponent(): Any {
        // Double-checked locking builds exactly one ServiceComponentManager even if several
        // threads call this at once. Later calls skip the lock.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Stays false until the first onCreate.
     */
    var initialized: Boolean = false
}
