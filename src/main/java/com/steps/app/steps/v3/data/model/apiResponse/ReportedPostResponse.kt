/*
 * Holds a reported post decoded from JSON, with snake_case keys mapped by SerialName. toObject
 * turns it into the UI-side ReportedPost, passing each nested text entry, attachment and user
 * preview to its own converter.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.activity.ReportedPost
import com.steps.app.steps.v3.ui.model.post.Attachment
import com.steps.app.steps.v3.ui.model.post.TitleTextArray
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReportedPostResponse(
    @SerialName("_id")
    val id: String,
    @SerialName("text_array")
    var textArray: List<TextTitleArrayResponse>? = null,
    var attachments: List<AttachmentsResponse>? = null,
    var type: String,
    @SerialName("parent_post_id")
    var parentPostId: String? = null,
    @SerialName("root_post_id")
    var rootPostId: String? = null,
    @SerialName("created_at")
    var createdAt: Long? = null,
    @SerialName("user_preview")
    var userPreview: UserPreviewResponse? = null,
) {
    fun toObject(): ReportedPost {
        // A null text_array or attachments list becomes an empty list rather than null, so
        // ReportedPost always gets non-null collections.
        val textArrayList = ArrayList<TitleTextArray>()
        textArray?.forEach { textArrayList.add(it.toTextArray()) }
        val attachmentList = ArrayList<Attachment>()
        attachments?.forEach { attachmentList.add(it.toAttachment()) }
        // The arguments are positional, so their order must match ReportedPost's constructor.
        return ReportedPost(
            id,
            textArrayList,
            attachmentList,
            type,
            parentPostId,
            rootPostId,
            createdAt,
            userPreview?.toUserPreview(),
        )
    }
}
