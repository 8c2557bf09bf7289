/*
 * Event request whose data describes a shared item. If the caller passes no Data, the type is map
 * and the id is a fixed default value.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.SerializedName

class InstagramNotification(
    eventName: String,
    @SerializedName("data")
    val data: Data = Data()
) : BaseEventRequest(eventName) {
    /**
     * Nested payload whose defaults fill both shared item fields.
     */
    class Data(
        @SerializedName("shared_item_type")
        val itemType: String = "map",
        @SerializedName("shared_item_id")
        val itemId: String = "aMiGt-9ELmA"
    )
}
