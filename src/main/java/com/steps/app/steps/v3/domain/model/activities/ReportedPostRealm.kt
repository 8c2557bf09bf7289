/*
 * Stores a reported post in Realm and turns it back into a plain ReportedPost, converting each
 * stored text entry, attachment and user preview through its own Realm class.
 */
package com.steps.app.steps.v3.domain.model.activities

import com.steps.app.steps.v3.domain.model.post.Attachment
import com.steps.app.steps.v3.domain.model.post.AttachmentRealm
import com.steps.app.steps.v3.domain.model.post.TitleTextArray
import com.steps.app.steps.v3.domain.model.post.TitleTextArrayRealm
import com.steps.app.steps.v3.domain.model.user.UserPreviewRealm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ReportedPostRealm(
    @PrimaryKey
    var id: String? = "",
    var textArray: RealmList<TitleTextArrayRealm>? = null,
    var attachments: RealmList<AttachmentRealm>? = null,
    var type: String? = null,
    var parentPostId: String? = null,
    var rootPostId: String? = null,
    var createdAt: Long? = null,
    var userPreview: UserPreviewRealm? = null
) : RealmObject() {

    fun toObject() : ReportedPost {
        // Missing Realm lists become empty lists, so the returned post never has a null textArray
        // or attachments.
        val unboxedTextArray = mutableListOf<TitleTextArray>()
        textArray?.forEach { titleTextArrayRealm ->
            unboxedTextArray.add(titleTextArrayRealm.toTextArray())
        }
        val unboxedAttachments = mutableListOf<Attachment>()
        attachments?.forEach { attachmentRealm ->
            unboxedAttachments.add(attachmentRealm.toAttachment())
        }
        return ReportedPost(
            id = id,
            textArray = unboxedTextArray,
            attachments = unboxedAttachments,
            type = type,
            parentPostId = parentPostId,
            rootPostId = rootPostId,
            createdAt = createdAt,
            userPreview = userPreview?.toUserPreview()
        )
    }
}
