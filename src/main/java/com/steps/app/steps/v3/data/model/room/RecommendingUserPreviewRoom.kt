/*
 * Holds a serializable recommending user's image, blurhash and names, all nullable and null by
 * default, and maps them to RecommendingUserPreview.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.placeProfile.RecommendingUserPreview
import kotlinx.serialization.Serializable

@Serializable
data class RecommendingUserPreviewRoom(
    var userImageUrl: String? = null,
    var userImageBlurhash: String? = null,
    var userName: String? = null,
    var userFirstName: String? = null,
){
    /**
     * Nulls pass through unchanged, and the arguments are positional, so their order must follow
     * RecommendingUserPreview's constructor.
     */
    fun toModel() = RecommendingUserPreview(
        userImageUrl,
        userImageBlurhash,
        userName,
        userFirstName
    )
}
