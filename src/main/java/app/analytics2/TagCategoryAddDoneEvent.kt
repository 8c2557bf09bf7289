/*
 * Sends app_tags_editCategory_categoryAddDone with a category and its tag list through a
 * ScopedEventTracker's secondary client.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.m0
import com.steps.app.steps.v3.domain.error.AppError
import json.putOptional
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class TagCategoryAddDoneEvent(
    private val category: String,
    private val tags: ArrayList<*>,
    private val tracker: ScopedEventTracker,
) {
    fun send() {
        try {
            val params = JSONObject()
            params.putOptional("category", category)
            // tags is handed to putOptional as the list object, with no conversion here. A
            // JSONException from either call is logged via AppLog and drops the event.
            params.putOptional("tags", tags)
            (tracker.secondary as AnalyticsClient).m0("app_tags_editCategory_categoryAddDone", params)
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
