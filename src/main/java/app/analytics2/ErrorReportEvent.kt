/*
 * Builds one app_error analytics event from a screen, error text, stack trace and optional request
 * details, and passes it to an ErrorEventTracker's secondary client. The report extension creates
 * and sends it in one step on the caller's thread.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.m0
import com.steps.app.steps.v3.domain.error.AppError
import json.putOptional
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class ErrorReportEvent(
    private val screen: String,
    private val error: String,
    private val stacktrace: String,
    private val requestInfo: String?,
    private val tracker: ErrorEventTracker,
) {
    /**
     * Only a JSONException is caught. It is logged via AppLog and the event is dropped, while any
     * other throw reaches the caller.
     */
    fun send() {
        try {
            val params = JSONObject()
            params.put("screen", screen)
            params.put("error", error)
            params.put("and_stacktrace", stacktrace)
            // Unlike the three required keys, request_info goes through putOptional because
            // requestInfo is the one nullable value.
            params.putOptional("request_info", requestInfo)
            (tracker.secondary as AnalyticsClient).m0("app_error", params)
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

/** Reports an error that [screen] shows; the caller picks the dispatcher. */
fun ErrorEventTracker.report(screen: String, error: String, stacktrace: String, requestInfo: String?) =
    ErrorReportEvent(screen, error, stacktrace, requestInfo, this).send()
