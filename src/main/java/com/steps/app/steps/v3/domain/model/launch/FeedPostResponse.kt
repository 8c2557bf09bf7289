/*
 * Gson-mapped feed post that turns itself into the domain Post model. toPostModel builds the text
 * and attachment lists by converting each response item, going through toRealm and then to the
 * domain type where the code shows that step. It also fills defaults for missing creator data, so
 * Post gets non-null lists and creator fields even from a sparse payload.
 */
package com.steps.app.steps.v3.domain.model.launch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.post.Attachment
import com.steps.app.steps.v3.domain.model.post.AttachmentsResponse
import com.steps.app.steps.v3.domain.model.post.CreatorPreview
import com.steps.app.steps.v3.domain.model.post.CreatorPreviewResponse
import com.steps.app.steps.v3.domain.model.post.Post
import com.steps.app.steps.v3.domain.model.post.TextArrayResponse
import com.steps.app.steps.v3.domain.model.post.TextArray

class FeedPostResponse(
    @Expose
    @SerializedName("_id")
    var id: String,

    @Expose
    @SerializedName("creator_id")
    var creatorId: String?,

    @Expose
    @SerializedName("creator_preview")
    val creatorPreview: CreatorPreviewResponse?,

    @Expose
    @SerializedName("text")
    var text: String? = null,

    @Expose
    @SerializedName("text_array")
    var textArray: List<TextArrayResponse>? = null,

    @Expose
    @SerializedName("image")
    var attachment: AttachmentsResponse? = null,

    @Expose
    @SerializedName("video")
    val videoResponse: AttachmentsResponse?

) {

    fun toPostModel(): Post {
        val textItems = arrayListOf<TextArray>()
        val attachments = arrayListOf<Attachment>()
        // A null textArray leaves textItems empty rather than passing null on.
        textArray?.forEach {
            textItems.add(it.toRealm().toTextArray())
        }
        // Video is added before the image, so a post with both lists the video first, for example
        // [video, image].
        videoResponse?.let {
            attachments.add(it.toAttachment())
        }
        attachment?.let {
            attachments.add(it.toAttachment())
        }
        return Post(

            id = id,
            creatorId = creatorId ?: "",
            creatorPreview = creatorPreview?.toRealm()?.toCreatorPreview()
                ?: CreatorPreview(),
            text = text,
            textArray = textItems,
            attachments = attachments
        )
    }
}
