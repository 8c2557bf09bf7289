/*
 * Models the JSON body sent to request a share link. Gson writes each property under the
 * snake_case key named in its @SerializedName. The data property carries the shared item as a
 * ShareDataObject, such as a StepObject or UserObject. The companion constants supply the strings
 * callers put into reason and shareMethod.
 */
package com.steps.app.steps.v3.domain.model.shareLink

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * clientType defaults to "Android" and distinctId defaults to null, so callers can leave both out.
 * data is nullable but has no default, so it must always be passed, even as null.
 */
data class ShareLinkRequestBody(
    @Expose
    @SerializedName("link_type")
    val linkType: String,

    @Expose
    @SerializedName("in_product_share_method")
    val shareMethod: String,

    @Expose
    @SerializedName("distinct_id")
    val distinctId: String? = null,

    @Expose
    @SerializedName("data")
    val data: ShareDataObject?,

    @Expose
    @SerializedName("client_type")
    val clientType: String = "Android",

    @SerializedName("reason")
    @Expose
    val reason: String,

    @Expose
    @SerializedName("channel")
    val channel: String,

    @Expose
    @SerializedName("feature")
    val feature: String,

    @Expose
    @SerializedName("stage")
    val stage: String

) {

    companion object {

        const val REASON_STEP = "get_share_link_from_share_screen_for_step"
        const val REASON_USER = "get_share_link_from_share_screen_for_user"
        const val REASON_POST = "get_share_link_from_share_screen_for_post"
        const val REASON_LOCATION = "get_share_link_from_share_screen_for_location"
        const val REASON_MAP = "get_share_link_from_share_screen_for_map"
        const val REASON_INVITE_FRIENDS = "get_share_link_from_app_menu"


        /**
         * These values go into in_product_share_method. SHARE_METHOD_WEB_INSTAGRAM sends
         * "NOTIFICATION_IG", which does not match the constant's own name.
         */
        const val SHARE_METHOD_USER_PROFILE = "USER_PROFILE"
        const val SHARE_METHOD_STEP_PROFILE = "STEP_PROFILE"
        const val SHARE_METHOD_POST_PROFILE = "POST_PROFILE"
        const val SHARE_METHOD_LOCATION_PROFILE = "LOCATION_PROFILE"
        const val SHARE_METHOD_MAP_ABOUT_VIEW = "MAP_ABOUT_VIEW"
        const val SHARE_METHOD_MAP_FEED_VIEW = "MAP_FEED_VIEW"
        const val SHARE_METHOD_USER_FEED_VIEW = "USER_FEED_VIEW"
        const val SHARE_METHOD_MAP_MAP_VIEW = "MAP_MAP_VIEW"
        const val SHARE_METHOD_WEB_INSTAGRAM = "NOTIFICATION_IG"
        const val SHARE_METHOD_APP_MENU = "APP_MENU_INVITE_FRIEND"

    }
}
