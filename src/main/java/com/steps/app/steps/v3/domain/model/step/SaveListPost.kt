/*
 * Gson request body naming one item by id and type, left open for extension.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class SaveListPost(
    @SerializedName("item_id")
    @Expose
    var itemId: String,
    @SerializedName("item_type")
    @Expose
    var itemType: String
)
