/*
 * Defines the JSON body of a share-link request, with snake_case wire names set by SerialName. The
 * companion holds the string values meant for the reason and in_product_share_method fields.
 * clientType defaults to "Android", while data has no default, so every caller must pass it, even
 * if only as null.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This opt-in is required to use EncodeDefault, which kotlinx.serialization marks as experimental.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ShareLinkRequestBody(
    @SerialName("link_type")
    val linkType: String,
    @SerialName("in_product_share_method")
    val shareMethod: String,
    @SerialName("distinct_id")
    val distinctId: String? = null,
    val data: ShareDataObject?,
    // Always sent, even when left at its default
    @EncodeDefault
    @SerialName("client_type")
    val clientType: String = "Android",
    val reason: String,
    val channel: String,
    val feature: String,
    val stage: String
) {
    companion object {
        // Reason values
        const val REASON_POST = "get_share_link_from_share_screen_for_post"
        const val REASON_USER = "get_share_link_from_share_screen_for_user"
        const val REASON_STEP = "get_share_link_from_share_screen_for_step"
        const val REASON_MAP = "get_share_link_from_share_screen_for_map"
        const val REASON_LOCATION = "get_share_link_from_share_screen_for_location"
        /**
         * Unlike the other reasons, this one names the app menu rather than a share screen,
         * matching SHARE_METHOD_APP_MENU below.
         */
        const val REASON_INVITE_FRIENDS = "get_share_link_from_app_menu"

        // Share method values
        const val SHARE_METHOD_STEP_PROFILE = "STEP_PROFILE"
        const val SHARE_METHOD_USER_PROFILE = "USER_PROFILE"
        const val SHARE_METHOD_MAP_ABOUT_VIEW = "MAP_ABOUT_VIEW"
        const val SHARE_METHOD_MAP_MAP_VIEW = "MAP_MAP_VIEW"
        const val SHARE_METHOD_LOCATION_PROFILE = "LOCATION_PROFILE"
        const val SHARE_METHOD_APP_MENU = "APP_MENU_INVITE_FRIEND"
    }
}
