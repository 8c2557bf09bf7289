/*
 * Sends the menu's logout click with the user state as its only property, through d_2.m0 with the
 * MenuTracker's client. A JSONException raised while building is caught and logged, so send does
 * not throw it.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import json.putString

class LogoutClickedEvent(
    val userState: String,
    val tracker: MenuTracker,
) {
    fun send() {
        try {
            val props = JSONObject().apply {
                putString("user_state", userState)
            }
            d_2.m0(tracker.client, "app_menu_logoutClicked", props)
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) AppLog.e(AppError.ApiCallError(e.message.orEmpty(), additionalInfo)) else AppLog.e(e)
        }
    }
}
