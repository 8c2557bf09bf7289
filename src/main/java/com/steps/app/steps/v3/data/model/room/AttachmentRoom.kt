/*
 * Stores a post attachment in serializable form and converts it to the UI Attachment, passing
 * fields by position and turning only the local path string into a Uri.
 */
package com.steps.app.steps.v3.data.model.room

import android.net.Uri
import com.steps.app.steps.v3.ui.model.post.Attachment
import kotlinx.serialization.Serializable

@Serializable
data class AttachmentRoom(
    var id: String? = "",
    var createdAt: Long = 0L,
    var imageId: String? = "",
    var photoReference: String? = null,
    var htmlAttributions: MutableList<String> = mutableListOf(),
    var localPath: String? = null,
    var username: String? = null,
    val type: String = "",
    val linkSuffix: String? = null,
    val blurhash: String? = null
) {
    fun toModel(): Attachment {
        // A null local path stays null instead of being passed to Uri.parse.
        val path = if (localPath == null) null else Uri.parse(localPath)
        // Arguments are positional, so their order must match Attachment's constructor.
        return Attachment(
            id,
            createdAt,
            imageId,
            photoReference,
            htmlAttributions,
            path,
            username,
            type,
            linkSuffix,
            blurhash
        )
    }
}
