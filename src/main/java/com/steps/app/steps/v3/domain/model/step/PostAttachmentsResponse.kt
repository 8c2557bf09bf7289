/*
 * Gson-read set of post attachments with a total count; the list is nullable, so callers must
 * handle a missing posts_attachments key, while totalResults reads 0 when absent.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.post.AttachmentsResponse

class PostAttachmentsResponse(
    @Expose
    @SerializedName("posts_attachments")
    val postAttachments: List<AttachmentsResponse>?,
    @Expose
    @SerializedName("total_results")
    val totalResults: Int = 0
)
