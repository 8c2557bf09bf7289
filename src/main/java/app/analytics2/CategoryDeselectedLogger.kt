/*
 * Sends app_homeScreen_categoryDeselected with only the category name, passing the tracker's
 * client and a one-key JSONObject to d_2.m0.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class CategoryDeselectedLogger(
    private val categoryName: String,
    private val tracker: BaseContextReceiver
) {

    suspend fun log() {
        // A JSONException from building the payload or from the d_2.m0 call is caught and written
        // to AppLog.logger instead of escaping log().
        try {
            d_2.m0(
                tracker.client,
                "app_homeScreen_categoryDeselected",
                JSONObject().apply {
                    put("category_name", categoryName)
                }
            )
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
