/*
 * Reports that a user list screen was shown, as app_user_list_screen_show, with the nullable list
 * name passed through putOptional under list_of. The SendUserListShownEvent factory only captures
 * listName and the receiver. Nothing is sent until the returned block runs in a CoroutineScope.
 */
package app.analytics2

import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient
import kotlinx.coroutines.CoroutineScope
import json.putOptional as putStringIfNotNull

suspend fun BaseEventReceiver.sendUserListShownEvent(
    listName: String?,
) {
    try {
        val event = JSONObject()
        event.putStringIfNotNull("list_of", listName)

        com.bumptech.glide.d_2.m0(client as AnalyticsClient, "app_user_list_screen_show", event)
    } catch (e: JSONException) {

        if (("").isNotEmpty()) AppLog.e(AppError.ApiCallError(e.message ?: "", "")) else {
            AppLog.e(
                e
            )
        }
    }
}

/** The shown event as the coroutine body that UserListViewModel runs on the receiver's dispatcher. */
fun SendUserListShownEvent(completion: Any?, listName: String?, receiver: BaseEventReceiver): suspend CoroutineScope.() -> Unit =
    { receiver.sendUserListShownEvent(listName) }
