/*
 * Base for event request bodies. Each subclass passes an event name up through the constructor and
 * adds its own data field, and the name is written under event_name.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.SerializedName

open class BaseEventRequest(
        @SerializedName("event_name")
        val eventName: String
) {
    /**
     * Event name values to pass as eventName. SEND_MAPMANAGER_LINK is the only one whose string
     * differs from its constant name.
     */
    companion object {
        const val NOTIFICATION_READ = "NOTIFICATION_READ"
        const val NPS_SHOWN = "NPS_SHOWN"
        const val MAP_FILTERED_BY_TAGS = "MAP_FILTERED_BY_TAGS"
        const val SEND_MAPMANAGER_LINK = "USER_CLICKED_SEND_MAPMANAGER_LINK"
        const val HIGHLIGHTED_STEP_MODAL_SHOWED = "HIGHLIGHTED_STEP_MODAL_SHOWED"
        const val RECENT_ACTIVITIES_PAGE_OPEN = "RECENT_ACTIVITIES_PAGE_OPEN"
        const val MAP_OPENED = "MAP_OPENED"
        const val PUSH_NOTIFICATION_OPENED = "PUSH_NOTIFICATION_OPENED"
        const val SHARE_MAP_MODAL_SHOWED = "SHARE_MAP_MODAL_SHOWED"
    }
}
