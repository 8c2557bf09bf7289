/*
 * Turns push payload maps into notifications with tap intents, and keeps the local notification
 * channel matched to its string resources. showNotification picks an empty intent or a
 * StartActivity intent and passes it through attachExtras. It then wraps the result in an
 * immutable PendingIntent and posts it with buildNotification under the fixed id 0, so a new push
 * replaces the one shown. attachExtras has side effects beyond the intent: it reports Mixpanel
 * push data, enqueues a keep-alive worker, and makes server-push tracking calls that block the
 * calling thread.
 */
package app.notification

import analytics.MixpanelHelper
import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.steps.app.steps.R
import com.steps.app.steps.v3.data.model.analytic.MixpanelNotificationEvents
import com.steps.app.steps.v3.data.worker.NotificationKeepAliveWorker
import com.steps.app.steps.v3.ui.scenes.splash.StartActivity
import errorhandling.ErrorManager
import errors.ErrorMapper
import app.events.NotificationsEvents
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import text.toDisplayText
import app.transform.VersionUtils
import app.interop.SharedHelpers

class NotificationHelper(
        val context: Context,
        private val versionUtils: VersionUtils,
        private val mixpanelHelper: MixpanelHelper,
        private val notificationsEvents: NotificationsEvents,
        private val errorManager: ErrorManager,
        private val workerManager: WorkManager,
        private val json: Json
) : AppNotificationManager {
    /**
     * Returns early without POST_NOTIFICATIONS permission, so no channel is created or updated in
     * that case.
     */
    fun createNotificationChannel() {
        if (!SharedHelpers.hasPermission(context, Manifest.permission.POST_NOTIFICATIONS)) {
            return
        }

        val channelId = context.getString(R.string.local_notification_channel_id)
        val channelName = context.getString(R.string.local_notification_channel_name)
        val channelDescription =
                context.getString(R.string.local_notification_channel_description)
        val notificationManager = SharedHelpers.getNotificationManager(context)

        // This is null when the channel has never been created, so the name check below triggers
        // creation.
        val existingChannel = notificationManager.getNotificationChannel(channelId)

        // Recreate the channel when it is missing or its name has changed
        if (existingChannel?.name != channelName) {
            val notificationChannel =
                    NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            notificationChannel.description = channelDescription
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Returns the builder unbuilt so callers can add a style before build. Auto-cancel dismisses
     * the notification once it is tapped.
     */
    fun buildNotification(
            channelId: String,
            title: String,
            body: String,
            pendingIntent: PendingIntent
    ): NotificationCompat.Builder {
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        return NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(R.drawable.ic_notification)
            setContentTitle(title.toDisplayText())
            setContentText(body.toDisplayText())
            setAutoCancel(true)
            setContentIntent(pendingIntent)
            setSound(defaultSoundUri)
            setColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }
    }

    override fun showNotification(
            title: String,
            data: Map<String, String?>,
            messageBody: String
    ) {
        // A missing type and an explicit no_target both give an Intent with no component. Any
        // other type opens StartActivity, though attachExtras may still replace it for open_url.
        val intent =
                if ((data["type"] ?: "no_target") == "no_target") {
                    Intent()
                } else {
                    Intent(context, StartActivity::class.java)
                }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("notification_with_main_activity", true)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching earlier PendingIntent and
        // overwrites its extras with this push's data.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                0,
                attachExtras(intent, data),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        val builder =
                buildNotification("fcm_default_channel_id", title, messageBody, pendingIntent)
        // BigTextStyle shows the full message body when expanded, beyond the one-line content
        // text.
        val style = NotificationCompat.BigTextStyle()
        style.bigText(messageBody)
        builder.setStyle(style)
        SharedHelpers.getNotificationManager(context).notify(0, builder.build())
    }

    /**
     * Gathers push fields into one Bundle and puts it on the returned intent. The returned intent
     * is the given one unless type is open_url with a url. Example: type open_url, a url and
     * map_id m1 give a new ACTION_VIEW intent with type, target and map_id extras, after one
     * tracking call for m1.
     */
    fun attachExtras(intent: Intent, data: Map<String, String?>): Intent {
        val target = data["type"]
        val extras = Bundle()

        // Malformed mixpanel JSON is reported and swallowed. The raw string is still copied into
        // the extras either way.
        if (data.containsKey("mixpanel")) {
            try {
                val events = data["mixpanel"]?.let { 
                    json.decodeFromString(MixpanelNotificationEvents.serializer(), it)
                }
                events?.parameters?.let {
                    mixpanelHelper.trackPushReceived(it)
                }
            } catch (e: IllegalStateException) {
                ErrorMapper.report(errorManager, e)
            } catch (e: SerializationException) {
                ErrorMapper.report(errorManager, e)
            }
            extras.putString("mixpanel", data["mixpanel"])
        }

        if (data.containsKey("keepalive_parameters")) {
            // A key present with a null value becomes an empty string, so the worker is still
            // enqueued.
            val keepAliveParameters = data["keepalive_parameters"] ?: ""
            val inputData = workDataOf("TEXT" to keepAliveParameters)
            val constraints =
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            val workerRequest =
                OneTimeWorkRequestBuilder<NotificationKeepAliveWorker>()
                    .setConstraints(constraints)
                    .setInputData(inputData)
                    .build()
            // There is no unique work name, so each push queues a separate worker that waits for a
            // connected network.
            workerManager.enqueue(workerRequest)
        }

        var result = intent
        // Without a type, no routing extras or tracking happen, and the intent carries only
        // mixpanel data.
        if (target != null) {
            val map_id = data["map_id"]
            val step_id = data["step_id"]
            // An empty root_parent_post_id counts as absent, so it is stored as null and lets
            // post_id be tracked below.
            val root_parent_post_id = data["root_parent_post_id"]?.takeIf { id -> id.isNotEmpty() }
            val post_id = data["post_id"]
            val user_id = data["user_id"]

            extras.putString("type", target)
            extras.putString("push_id", data["push_id"])
            extras.putString("map_id", map_id)
            extras.putString("step_id", step_id)
            extras.putString("root_parent_post_id", root_parent_post_id)
            extras.putString("post_id", post_id)
            extras.putString("user_id", user_id)
            extras.putString("flags", data["flags"])

            // Track pushes sent with useful info
            map_id?.let {
                // Each runBlocking holds the calling thread until its call finishes. A payload
                // with map_id, step_id and user_id makes three calls in sequence before returning.
                runBlocking {
                    notificationsEvents.trackServerPushSent(target, it)
                }
            }
            step_id?.let {
                runBlocking {
                    notificationsEvents.trackServerPushSent(target, it)
                }
            }
            // post_id is tracked only when no non-empty root_parent_post_id was sent.
            if (root_parent_post_id == null && post_id != null) {
                runBlocking {
                    notificationsEvents.trackServerPushSent(target, post_id)
                }
            }
            user_id?.let {
                runBlocking {
                    notificationsEvents.trackServerPushSent(target, it)
                }
            }

            // The new view intent receives the extras built here but not the flags or the
            // notification_with_main_activity extra that showNotification set on the original.
            if (target == "open_url" && data["url"] != null) {
                result = Intent(Intent.ACTION_VIEW, Uri.parse(data["url"]))
            }

            // target is given the same value as type.
            extras.putString("target", target)
        }
        result.putExtras(extras)
        return result
    }
}
