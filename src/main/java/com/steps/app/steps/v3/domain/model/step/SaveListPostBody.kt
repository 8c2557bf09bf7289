/*
 * SaveListPost body with an optional list_id; the item fields are passed to the parent by name.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaveListPostBody(
    itemType: String,
    itemId: String,
   	@SerializedName("list_id")
    @Expose
    var listId: String? = null
) :
    SaveListPost(itemType = itemType, itemId=itemId)
