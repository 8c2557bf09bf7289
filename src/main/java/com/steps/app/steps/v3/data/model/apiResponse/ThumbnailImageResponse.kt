/*
 * Decodes a thumbnail record from JSON, where the id arrives under "_id", and maps it onto the
 * UI-layer ThumbnailImage.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.activity.ThumbnailImage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThumbnailImageResponse(
    @SerialName("_id")
    val id: String,
    @SerialName("image_id")
    val imageId: String? = null,
){
    /**
     * imageId stays null here whenever the JSON had no image_id key.
     */
    fun toObject() : ThumbnailImage{
        return ThumbnailImage(id=id,imageId=imageId)
    }
}
