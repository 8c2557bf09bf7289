/*
 * Sends one of four walkthrough events, chosen by the step index, each carrying the is_invite flag
 * as its only prop. The event name and props go to d_2.m0 along with the tracker's secondary cast
 * to AnalyticsClient, and a JSONException is logged through Timber.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Tracks when any of the walkthrough screens are viewed.
 */
internal class TrackWalkthroughShown(
    private val isInvite: Boolean,
    private val walkthroughStep: Int,
    private val tracker: RemoteFlagsTracker,
) {
    fun track() {
        try {
            val props = JSONObject().apply {
                put("is_invite", isInvite)
            }
            // Steps 0, 1 and 2 map to walkthrough1 through walkthrough3; every other value, such
            // as 3, 7 or -1, falls to walkthrough4. The index only picks the event name and is not
            // added to the props.
            val event = when (walkthroughStep) {
                0 -> {
                    "app_ob_walkthrough1_show"
                }
                1 -> {
                    "app_ob_walkthrough2_show"
                }
                2 -> {
                    "app_ob_walkthrough3_show"
                }
                else -> {
                    "app_ob_walkthrough4_show"
                }
            }
            d_2.m0(
                tracker.secondary as AnalyticsClient,
                event,
                props
            )
        } catch (ex: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                Timber.e(AppError.ApiCallError(ex.message ?: "", additionalInfo))
            } else {
                Timber.e(ex)
            }
        }
    }
}
