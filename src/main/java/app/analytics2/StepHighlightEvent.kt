/*
 * Builds a payload of map props, step name and id and highlight type, then passes it to d_2.m0
 * under a highlight or unhighlight event name chosen by the flag. Nested handlers log a
 * JSONException from building or from dispatching, and either one drops the event.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import map.events.MapName
import map.events.ProductBuilder
import org.json.JSONException
import org.json.JSONObject

/*
When the user highlights or unhighlights a step on the step screen.
 */

class StepHighlightEvent(
    val extras: MapName,
    val step: ProductBuilder,
    val highlightType: String,
    val highlight: Boolean,
    private val tracker: UserEventTracker,
) {

    fun send() {
        try {
            val json = JSONObject()

            // Written first, so step_name, step_id and highlightType override any same-named keys
            // these props set.
            extras.putProps(json)
            json.put("step_name", step.productName)
            json.put("step_id", step.productId)

            // Stored under the camel-case key highlightType; readers of the event must use exactly
            // this key.
            json.put("highlightType", highlightType)

            // The inner catch covers only the dispatch, so a JSONException raised there is logged
            // here and never reaches the outer handler.
            try {
                // true selects app_stepScreen_highlight and false selects
                // app_stepScreen_unhighlight; both events carry the same payload.
                if (highlight) {
                    // A secondary that is not an AnalyticsClient throws ClassCastException, which
                    // neither catch handles.
                    d_2.m0(tracker.secondary as AnalyticsClient, "app_stepScreen_highlight", json)
                }
                else {
                    d_2.m0(tracker.secondary as AnalyticsClient, "app_stepScreen_unhighlight", json)
                }
            } catch (e: JSONException) {
                val additionalInfo = ""
                if (additionalInfo.isNotEmpty()) {
                    AppLog.e(AppError.ApiCallError(e.message ?: "", additionalInfo))
                } else {
                    AppLog.e(e)
                }
            }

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
