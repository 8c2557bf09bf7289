/*
 * Request body that adds a list_name JSON field to the item id and type carried by SaveListPost.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaveNewListPostBody(itemId: String, itemType: String, listName: String) : SaveListPost(itemId, itemType) {

    @Expose
    @SerializedName("list_name")
    var listName: String = listName
}
