/*
 * Reports that a place profile was shown, describing the Place in one event. track() reads ids,
 * names, counts and menu details straight from the Place and derives a menu format and an
 * availability flag from its menu data. It adds the caller's openedFrom and placeType, then passes
 * the JSONObject to d_2.m0 with the placeTracker's client and the event name.
 */
package app.analytics2

import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.ui.model.step.Place
import com.bumptech.glide.d_2
import json.putOptional as putValue
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class PlaceProfileShownTracker(
    private val place: Place,
    private val openedFrom: String,
    private val placeType: String,
    private val placeTracker: BaseContextReceiver
) {
    fun track() {
        try {
            val props = JSONObject()
            // A menu link takes precedence over menu pictures; with neither the format is null
            val menuFormat = when {
                !place.menuData?.menuLink.isNullOrEmpty() -> "Google URl"
                !place.menuData?.menuImagesList?.postsAttachments.isNullOrEmpty() -> "Pictures"
                else -> null
            }
            // True when the menu has a non-empty link or at least one picture attachment. For
            // example, a link with no pictures gives menu_format "Google URl" and true, while
            // neither gives null and false.
            val menuAvailability = !place.menuData?.menuImagesList?.postsAttachments.isNullOrEmpty() || !place.menuData?.menuLink.isNullOrEmpty()
            props.putValue("step_id", place.id)
            props.putValue("step_name", place.title)
            props.putValue("location_id", place.locationId)
            props.putValue("map_name", place.mapName)
            props.putValue("map_id", place.mapId)
            props.putValue("num_images", place.postAttachmentCount)
            // A missing description is reported as length 0 instead of being left out.
            props.putValue("description_length", place.description?.length ?: 0)
            props.putValue("num_total_recs", place.totalRecommendations)
            props.putValue("num_friend_recs", place.recommendationState?.recommendationCount)
            props.putValue("num_categories", place.recommendationSliderData?.maps?.items?.size)
            props.putValue("opened_from", openedFrom)
            props.putValue("place_type", placeType)
            // Without a header title the level is sent as the text N/A, so the key is still
            // present.
            props.putValue("celiac_safety_level", place.placeProfileGfIdentify?.header?.title ?: "N/A")
            props.putValue("menu_format", menuFormat)
            props.putValue("menu_type", place.menuData?.copy?.subTitle)
            props.put("menu_availability", menuAvailability)
            d_2.m0(
                placeTracker.client,
                "app_placeProfile_show",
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
