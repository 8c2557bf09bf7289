/*
 * Decodes a creator preview from JSON and maps it to the domain CreatorPreview.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.domain.model.post.CreatorPreview
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreatorPreviewResponse(
    @SerialName("_id") val id: String? = null,
    @SerialName("display_name") val displayName: String = "",
    @SerialName("image") val image: String? = "",
    @SerialName("bot_source") val botSource: String? = null,
    @SerialName("indicator") val indicator: String? = null
) {
    /**
     * A null id or image becomes an empty string in the model, and the bot source and indicator
     * are dropped.
     */
    fun toModel() = CreatorPreview(id.orEmpty(), displayName, image.orEmpty())
}
