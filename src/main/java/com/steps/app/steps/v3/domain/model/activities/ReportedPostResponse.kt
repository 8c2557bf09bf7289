/*
 * Holds a reported post as parsed by Gson from the server's JSON keys and converts it to
 * ReportedPostRealm for storage, nesting each text entry, attachment and user preview through
 * their own toRealm methods. The stored copy is read back through ReportedPostRealm.toObject.
 */
package com.steps.app.steps.v3.domain.model.activities

import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.post.AttachmentRealm
import com.steps.app.steps.v3.domain.model.post.AttachmentsResponse
import com.steps.app.steps.v3.domain.model.post.TextTitleArrayResponse
import com.steps.app.steps.v3.domain.model.post.TitleTextArrayRealm
import com.steps.app.steps.v3.domain.model.user.UserPreviewResponse
import io.realm.RealmList

class ReportedPostResponse(
    @SerializedName("_id")
    val id: String,
    @SerializedName("text_array")
    var textArray: List<TextTitleArrayResponse>?,
    @SerializedName("attachments")
    var attachments: List<AttachmentsResponse>?,
    @SerializedName("type")
    var type: String,
    @SerializedName("parent_post_id")
    var parentPostId: String? = null,
    @SerializedName("root_post_id")
    var rootPostId: String? = null,
    @SerializedName("created_at")
    var createdAt: Long?,
    @SerializedName("user_preview")
    var userPreview: UserPreviewResponse?
) {

    fun toReportedPostRealm(): ReportedPostRealm {
        // Lists are created before checking for null, so a missing JSON array is stored as an
        // empty RealmList, not null.
        val listParsedTextArray = RealmList<TitleTextArrayRealm>()
        this.textArray?.let {
            it.forEach { titleTextArray ->
                listParsedTextArray.add(titleTextArray.toRealm())
            }
        }
        val listParsedAttachments = RealmList<AttachmentRealm>()
        this.attachments?.let {
            it.forEach { attachmentResponse ->
                listParsedAttachments.add(attachmentResponse.toRealm())
            }
        }
        // The id becomes the Realm primary key of the stored object; unlike the lists, a missing
        // user preview stays null.
        return ReportedPostRealm(
            id = this.id,
            textArray = listParsedTextArray,
            attachments = listParsedAttachments,
            type = this.type,
            parentPostId = this.parentPostId,
            rootPostId = this.rootPostId,
            createdAt = this.createdAt,
            userPreview = userPreview?.toRealm()
        )
    }
}
