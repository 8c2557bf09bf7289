/*
 * Decodes post attachments and their total count; omitted fields fall back to a null list and
 * zero.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostAttachmentsResponse (
    @SerialName("posts_attachments")
    val postAttachments : List<AttachmentsResponse>? = null,
    @SerialName("total_results")
    val totalResults : Int =0
)
