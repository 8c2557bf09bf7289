/*
 * Reports a category selection as app_category_selected with five properties: name, list position,
 * subcategory flag, origin and whether it was off the home screen. A JSONException while building
 * or sending is logged, not thrown.
 */
package app.analytics2

import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient

suspend fun FeatureFlagGate.sendCategorySelectedEvent(
    categoryName: String,
    placeInList: Int,
    isSubcategory: Boolean,
    fromWhere: String,
    notOnHomeScreen: Boolean,
) {
    try {
        val event = JSONObject()
        event.put(
            "category_name", categoryName
        )
        event.put("place_in_list", placeInList)
        event.put("is_subcategory", isSubcategory)
        event.put("from_where", fromWhere)
        // Keys are literal strings, so editing one changes the property name sent with this event.
        event.put("not_on_homeScreen", notOnHomeScreen)


        com.bumptech.glide.d_2.m0(client as AnalyticsClient, "app_category_selected", event)
    } catch (e: JSONException) {

        if (("").isNotEmpty()) AppLog.e(AppError.ApiCallError(e.message ?: "", "")) else {
            AppLog.e(
                e
            )
        }
    }
}
