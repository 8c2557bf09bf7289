/*
 * Reports a tap on the invited-map banner, tagged with the home screen tab it came from, by
 * passing the homeTracker's client, the event name and a one-entry JSONObject to d_2.m0.
 */
package app.analytics2

import com.steps.app.steps.v3.domain.error.AppError
import com.bumptech.glide.d_2
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class InvitedMapBannerTapTracker(
    private val homescreenTab: String,
    private val homeTracker: BaseContextReceiver,
) {
    fun track() {
        try {
            val props = JSONObject()
            // homescreenTab is a non-null String, so org.json's plain put stores it under
            // homescreen_tab.
            props.put("homescreen_tab", homescreenTab)
            d_2.m0(
                homeTracker.client,
                "app_ob_invitedMapBanner_tapped",
                props
            )
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                val errorMessage = e.message
                AppLog.e(AppError.ApiCallError(errorMessage ?: "", additionalInfo))
            } else {
                AppLog.e(e)
            }
        }
    }
}
