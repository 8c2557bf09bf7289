/*
 * Sends app_contactsScreen_showed with the screen state, contact count and an optional map id,
 * built into a JSONObject and handed with the tracker's client to d_2.m0.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import json.putString

class ContactsScreenShownLogger(
    private val screenState: String,
    private val contactsCount: Int,
    private val mapId: String?,
    private val tracker: BaseContextReceiver
) {

    suspend fun log() {
        try {
            val jsonObject = JSONObject().apply {
                put("screen_state", screenState)
                // Stored as a JSON number under num_contacts, not as a string.
                put("num_contacts", contactsCount)
                // putString takes the nullable mapId, while put handles the two non-null fields.
                putString("map_id", mapId)
            }
            d_2.m0(tracker.client, "app_contactsScreen_showed", jsonObject)
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                AppLog.logger.error(AppError.ApiCallError(e.message ?: "", additionalInfo))
            } else {
                AppLog.logger.error(e)
            }
        }
    }
}
