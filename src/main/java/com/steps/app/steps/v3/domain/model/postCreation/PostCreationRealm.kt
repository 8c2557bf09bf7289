/*
 * Holds a post that is waiting to be created as a Realm object, keyed by id. toBody turns it into
 * the request body, toDraft reduces it to a draft summary, and validateBody checks it before
 * either is used. toBody does not read the stored attachmentIds, so the caller supplies the
 * attachment requests separately.
 */
package com.steps.app.steps.v3.domain.model.postCreation

import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.post.TextArrayRealm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * With the defaults, id and context are empty, so a new instance fails validateBody until both are
 * set.
 */
open class PostCreationRealm(
    @PrimaryKey var id: String = "",
    var createdAt: Long = 0,
    var syncState: String = SyncState.EMPTY.toString(),
    var locationId: String? = null,
    var stepId: String? = null,
    var sharedPostId: String? = null,
    var mapId: String? = null,
    var parentPostId: String? = null,
    var attachmentIds: RealmList<String>? = null,
    var textArray: RealmList<TextArrayRealm>? = null,
    var locationParameters: LocationParametersRealm? = null,
    var clientType: String = "Android",
    var activityId: String? = null,
    var superParentId: String? = null,
    var isAnnouncement: Boolean = false,
    var isFeed: Boolean = false,
    var postIdToFindMentionLocation: String? = null,
    var commentPostIdToFindMentionLocation: String? = null,
    var context: String? = null
) : RealmObject() {

    /**
     * Arguments are passed by position, so their order must match the CreatePostBody constructor's
     * parameter order.
     */
    fun toBody(attachments: List<AttachmentRequest>?): CreatePostBody {

        val realmTextArray: MutableList<TextArrayRequest> = mutableListOf()

        // A null textArray gives an empty list rather than null, so the body always carries a
        // list.
        textArray?.forEach {
            realmTextArray.add(it.toObject())
        }

        // A null context is sent as an empty string.
        return CreatePostBody(
            locationId,
            stepId,
            sharedPostId,
            mapId,
            parentPostId,
            attachments,
            realmTextArray,
            locationParameters?.toObject(),
            clientType,
            activityId,
            superParentId,
            isAnnouncement,
            isFeed,
            postIdToFindMentionLocation,
            commentPostIdToFindMentionLocation,
            context ?: ""
        )
    }

    /**
     * SyncState.valueOf throws IllegalArgumentException if the stored string does not name a
     * SyncState constant.
     */
    fun toDraft(): ExistingPostDraft {
        return ExistingPostDraft(
            id,
            createdAt,
            SyncState.valueOf(syncState)
        )
    }

    // A body needs an id and a context, plus at least one piece of content.
    fun validateBody(): Boolean {
        // locationParameters counts only when it is non-null and not empty. For example, id "a",
        // context "x" and only sharedPostId "p" set gives true, but the same record with context
        // null gives false.
        return id.isNotEmpty() && !context.isNullOrEmpty() &&
                (!textArray.isNullOrEmpty() || !sharedPostId.isNullOrEmpty()
                        || !attachmentIds.isNullOrEmpty() || locationParameters?.isEmpty() == false)
    }
}
