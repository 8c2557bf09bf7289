/*
 * Gson model pairing a saved list item with its list, flattened by toRealm into a single
 * SaveListRealm keyed by the list id.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaveResponse(
    @Expose
    @SerializedName("list_item")
    var listItem: SaveListItemResponse,

    @Expose
    @SerializedName("list")
    var list: SaveListResponse
) {

    /**
     * stepId is filled from the item's type, and typeList is left null.
     */
    fun toRealm(): SaveListRealm {
        return SaveListRealm(
            id = list.id,
            name = list.listName,
            itemId = listItem.objectId,
            postCount = list.postsCount,
            stepsCount = list.stepsCount,
            stepId = listItem.type,
            mapId = listItem.mapId
        )
    }
}
