/*
 * Sends app_tags_editCategory_backClicked with the category name through a ScopedEventTracker's
 * secondary client, cast to AnalyticsClient.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.m0
import com.steps.app.steps.v3.domain.error.AppError
import json.putOptional
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class TagCategoryBackEvent(
    private val category: String,
    private val tracker: ScopedEventTracker,
) {
    /**
     * Runs on the caller's thread. A JSONException while filling params is logged via AppLog and
     * nothing is sent, while any other exception propagates.
     */
    fun send() {
        try {
            val params = JSONObject()
            params.putOptional("category", category)
            (tracker.secondary as AnalyticsClient).m0("app_tags_editCategory_backClicked", params)
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                AppLog.e(AppError.ApiCallError(e.message ?: "", additionalInfo))
            } else {
                AppLog.e(e)
            }
        }
    }
}
