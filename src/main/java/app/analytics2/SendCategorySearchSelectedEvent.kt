/*
 * Reports a category picked on the search screen as app_searchScreen_categorySelected, with
 * category name, list position and search term in one JSONObject; only a JSONException is caught
 * and logged.
 */
package app.analytics2

import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient

suspend fun FeatureFlagGate.sendCategorySearchSelectedEvent(
    categoryName: String,
    placeInList: Int,
    searchTerm: String,
) {
    try {
        val event = JSONObject()
        event.put(
            "category_name", categoryName
        )
        // Stored as a JSON number, not a string, and written as given with no range check.
        event.put("place_in_list", placeInList)
        event.put("search_term", searchTerm)

        com.bumptech.glide.d_2.m0(client as AnalyticsClient, "app_searchScreen_categorySelected", event)
    } catch (e: JSONException) {

        if (("").isNotEmpty()) AppLog.e(AppError.ApiCallError(e.message ?: "", "")) else {
            AppLog.e(
                e
            )
        }
    }
}
