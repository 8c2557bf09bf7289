/*
 * Posts a local notification whose wording is picked by a notification type passed in as JSON,
 * unless one fixed map is already followed. doWork looks the map up, decodes
 * NotificationWorkerParam from the "OBJECT" input, fills string resources with the category name
 * or a random number, and passes a NotificationParams to showNotification. showNotification wraps
 * a StartActivity intent carrying routing extras in a PendingIntent and posts it through the
 * system notification manager. The three suggestion types also send a trigger event; the trial
 * reminder does not. Both return points report success.
 */
package com.steps.app.steps.v3.data.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.steps.app.steps.R
import com.steps.app.steps.v3.data.worker.workerArgs.NotificationWorkerParam
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.ui.scenes.splash.StartActivity
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import errorhandling.ErrorManager
import app.events.NotificationsEvents
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import app.notification.NotificationHelper
import models.MapRepository
import app.interop.SharedHelpers
import app.steps.parcelable.NotificationParams

/**
 * Assisted injection lets WorkManager supply the context and parameters while Hilt provides the
 * notification helper, events, map repository, error manager and Json instance.
 */
@HiltWorker
class NotificationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val atlyNotificationManager: NotificationHelper,
    private val notificationEvents: NotificationsEvents,
    private val mapRepository: MapRepository,
    private val errorManager: ErrorManager,
    private val json: Json
) : CoroutineWorker(appContext, workerParams) {

    /**
     * The map is fetched once and used twice: here to stop early, and again as the condition for
     * the trial reminder.
     */
    override suspend fun doWork(): Result {
        // Nothing is shown once this map is already followed
        val map = mapRepository.getMap("CwX3l0tJjXE")
        // A null map or one with isFollowing false falls through, so a failed lookup does not
        // block the suggestion types.
        if (map?.isFollowing == true) {
            return Result.success()
        }

        val paramsJson = inputData.getString("OBJECT") ?: ""
        // Malformed JSON makes decodeFromString throw; the exception escapes doWork, and a
        // CoroutineWorker then ends as failed.
        val params = json.decodeFromString<NotificationWorkerParam>(paramsJson)

        // An empty category is only reported through errorManager; processing goes on, and the
        // texts below are then formatted with an empty category.
        if (params.categoryName.isEmpty()) {
            errorManager.toAppError(
                "",
                AppError.ServiceError(
                    "NotificationWorker category name is empty notificationType = ${params.notificationType} mapId = ${params.mapId} notificationId = ${params.notificationId} categoryName = ${params.categoryName}"
                )
            )
        }

        // Types not listed here show nothing, yet the worker still returns success.
        when (params.notificationType) {
            "SUGGESTION_BASED_ON_REC" -> {
                val title = applicationContext.getString(R.string.notification_personalized_suggestion_title, params.categoryName)
                val body = applicationContext.getString(R.string.notification_personalized_suggestion_description, params.categoryName)
                val notificationParams = NotificationParams(
                    notificationId = params.notificationId,
                    title = title,
                    description = body,
                    mapId = params.mapId,
                    triggerId = params.notificationType
                )
                showNotification(notificationParams)
                // The notification type is sent as both trigger id and event id, together with the
                // exact title and body that were shown.
                notificationEvents.sendTriggerEvent(
                    triggerId = params.notificationType,
                    eventId = params.notificationType,
                    title = title,
                    description = body
                )
            }
            "SUGGESTION_BASED_ON_SAVE" -> {
                val title = applicationContext.getString(R.string.notification_favorites_suggestion_title)
                val body = applicationContext.getString(R.string.notification_favorites_suggestion_description, params.categoryName)
                val notificationParams = NotificationParams(
                    notificationId = params.notificationId,
                    title = title,
                    description = body,
                    mapId = params.mapId,
                    triggerId = params.notificationType
                )
                showNotification(notificationParams)
                notificationEvents.sendTriggerEvent(
                    triggerId = params.notificationType,
                    eventId = params.notificationType,
                    title = title,
                    description = body
                )
            }
            "HIDDEN_GEM_BASED_ON_CATEGORY" -> {
                val title = applicationContext.getString(R.string.notification_hidden_gem_type_title)
                val body = applicationContext.getString(R.string.notification_hidden_gem_type_description, params.categoryName)
                val notificationParams = NotificationParams(
                    notificationId = params.notificationId,
                    title = title,
                    description = body,
                    mapId = params.mapId,
                    triggerId = params.notificationType
                )
                showNotification(notificationParams)
                notificationEvents.sendTriggerEvent(
                    triggerId = params.notificationType,
                    eventId = params.notificationType,
                    title = title,
                    description = body
                )
            }
            "START_TRIAL_PUSH_REMINDER" -> {
                // The range is inclusive, so the title shows a number from 23 to 65, for example
                // 40.
                val unlockSpots = (23..65).random()
                val title = applicationContext.getString(R.string.push_reminder_title, unlockSpots)
                val body = applicationContext.getString(R.string.push_reminder_body)
                val notificationParams = NotificationParams(
                    notificationId = params.notificationId,
                    title = title,
                    description = body,
                    mapId = params.mapId,
                    triggerId = params.notificationType
                )
                // Shown only for a known map that is not followed
                if (map?.isFollowing == false) {
                    // With a null map the check is false, so the reminder needs a map that was
                    // found and is not followed.
                    showNotification(notificationParams)
                }
            }
            else -> Unit
        }

        return Result.success()
    }

    /**
     * The title and body are passed on unchanged. Only the "type" extra depends on the trigger id,
     * so the opened screen can route to pricing or to applying a category.
     */
    private fun showNotification(notificationParams: NotificationParams) {
        val channelId = applicationContext.getString(R.string.notification_personalized_channel_id)
        // This runs on every call, before the notification is built and posted on channelId.
        atlyNotificationManager.createNotificationChannel()
        val context = applicationContext
        val manager = SharedHelpers.getNotificationManager(context)
        val intent = Intent(context, StartActivity::class.java).apply {
            // If StartActivity is already in the task, the activities above it are cleared rather
            // than a second copy being stacked.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("notification_with_main_activity", true)
        }
        val bundle = Bundle()
        bundle.putString("map_id", notificationParams.mapId)
        val title: String
        val body: String
        // For example, a START_TRIAL_PUSH_REMINDER trigger gives type "pricing_screen", and
        // SUGGESTION_BASED_ON_SAVE gives "apply_category".
        if (notificationParams.triggerId == "START_TRIAL_PUSH_REMINDER") {
            bundle.putString("type", "pricing_screen")
            title = notificationParams.title
            body = notificationParams.description
        } else {
            bundle.putString("type", "apply_category")
            title = notificationParams.title
            body = notificationParams.description
        }
        bundle.putString("push_id", notificationParams.triggerId)
        bundle.putString("title", title)
        bundle.putString("body", body)
        bundle.putString("variant_id", "A")
        bundle.putString("recipient_type", "All")
        intent.putExtras(bundle)
        // The request code follows the notification id, so each shown notification keeps its own
        // pending intent; FLAG_UPDATE_CURRENT only refreshes the extras when an id is reused.
        val requestCode = notificationParams.notificationId
        // FLAG_IMMUTABLE is required on Android 12 and later, so the receiver cannot change the
        // extras set above.
        val pendingIntent = PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = atlyNotificationManager.buildNotification(
            channelId = channelId,
            title = title,
            body = body,
            pendingIntent = pendingIntent!!
        ).build()
        // Posting again with an id that is already showing replaces that notification instead of
        // adding a second one.
        manager.notify(notificationParams.notificationId, notification)
    }
}
