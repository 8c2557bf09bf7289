/*
 * Reports the got-it click on the what's-new screen, with the release version as the only payload
 * field passed to d_2.m0.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class WhatNewGotItEvent(
    private val releaseVersion: String?,
    private val tracker: RemoteFlagsTracker,
) {

    fun send() {
        try {
            val extraData = JSONObject()
            // When releaseVersion is null, JSONObject.put removes the key instead of storing null,
            // so the payload sent is empty.
            extraData.put("releaseVersion", releaseVersion)
            d_2.m0(tracker.client as AnalyticsClient, "app_whatNew_gotItClicked", extraData)
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                AppLog.logger.e(AppError.ApiCallError(e.message ?: "", ""))
            } else {
                AppLog.logger.e(e)
            }
        }
    }
}
