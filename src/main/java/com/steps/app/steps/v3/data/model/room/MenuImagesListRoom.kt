/*
 * Stores menu image attachments and a result count; toModel converts each attachment into a
 * mutable list, or gives null when no list is stored.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.step.MenuImagesList

data class MenuImagesListRoom(
    var postsAttachments: List<AttachmentRoom>? = null,
    
    var totalResults: Int? = null
) {
    fun toModel(): MenuImagesList {
        return MenuImagesList(
            postsAttachments = postsAttachments?.map { it.toModel() }?.toMutableList(),
            totalResults = totalResults
        )
    }
}
