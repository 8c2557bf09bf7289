/*
 * Sends the menu's invite-friend click with the user state as its only property, handing the event
 * name, the properties and the MenuTracker's client to d_2.m0. A JSONException is logged rather
 * than propagated.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import json.putString

class InviteFriendClickedEvent(
    val userState: String,
    val tracker: MenuTracker,
) {
    fun send() {
        try {
            val props = JSONObject().apply {
                putString("user_state", userState)
            }
            d_2.m0(tracker.client, "app_menu_inviteFriendClicked", props)
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) AppLog.e(AppError.ApiCallError(e.message.orEmpty(), additionalInfo)) else AppLog.e(e)
        }
    }
}
