/*
 * Converts a cached post, stored as a Realm object, into the domain Post model. SimplePostRealm
 * holds the post's scalar fields plus lists of nested Realm objects. toPost walks each list,
 * converts every element with that element's own converter, and then copies the scalars into a new
 * Post. Nested secondaries are converted recursively by this same method, while the shared post
 * goes through PostRealm's converter.
 */
package com.steps.app.steps.v3.domain.model.post

import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.map.PermissionsGate
import com.steps.app.steps.v3.domain.model.map.PermissionGateRealm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm builds generated proxy subclasses of model classes, so this class must stay open. Every
 * constructor parameter has a default, which gives the class the no-argument constructor Realm
 * needs. The sync state is kept as a String and turned back into the enum in toPost.
 */
open class SimplePostRealm(
    @PrimaryKey
    var id: String = "",
    var createdAt: Long = 0,
    var syncState: String = SyncState.EMPTY.toString(),
    var active: Boolean? = null,

    var attachment: RealmList<AttachmentRealm>? = null,
    var clapsCount: Int = 0,
    var creatorId: String = "",
    var isSecret: Boolean = false,
    var locationId: String? = null,
    var mapId: String? = null,
    var parentPostId: String? = null,
    var stepId: String? = null,
    var text: String? = null,
    var textArrayRealm: RealmList<TextArrayRealm>? = null,
    var type: String = "",
    var isPinned: Boolean = false,

    var commentsCount: Int = 0,
    var directCommentsCount: Int = 0,
    var isClappedByUser: Boolean = false,
    var creatorPreviewRealm: CreatorPreviewRealm? = null,

    var sharedPostId: String? = null,
    var sharedPost: PostRealm? = null,
    var savesCount: Int = 0,
    var isSavedByUser: Boolean = false,
    var titleTextArrayRealm: RealmList<TitleTextArrayRealm>? = null,
    var secondaries: RealmList<SimplePostRealm>? = null,
    var mapName: String = "",
    var locationTitle: String = "",
    var lat: Double? = null,
    var lon: Double? = null,
    var permissionGate: RealmList<PermissionGateRealm> = RealmList(),
    var wasSeenByUser: Boolean = false,
    var viewsCount: Int = 0,
    var superParentId: String? = null,
    var cursor: String? = null,
    var isLoadingMore: Boolean = false,
    var isEdited: Boolean = false,

    var showCommentBar: Boolean = false,
    var stepTitle: String? = null,
): RealmObject() {

    // Builds a new Post that holds plain ArrayLists, so the result keeps no RealmList. If this
    // object is managed, the call must run while its Realm is open and on that Realm's thread.
    // Null lists become empty lists, a null mapId becomes an empty string, and a null
    // creatorPreviewRealm becomes a default CreatorPreview. SyncState.valueOf throws
    // IllegalArgumentException when the stored string is not the name of a SyncState constant.
    fun toPost():Post{
        val textArrayList = arrayListOf<TextArray>()
        val attachmentArrayList = arrayListOf<Attachment>()
        val titleTextArrayList = arrayListOf<TitleTextArray>()
        val secondariesArrayList = arrayListOf<Post>()
        val permissionGateArrayList = arrayListOf<PermissionsGate>()

        // Elements are appended in iteration order, so each output list keeps the stored order.
        // For example, a null textArrayRealm leaves textArray with size 0.
        this.textArrayRealm?.forEach {
            textArrayList.add(it.toTextArray())
        }
        this.attachment?.forEach{
            attachmentArrayList.add(it.toAttachment())
        }
        this.titleTextArrayRealm?.forEach {
            titleTextArrayList.add(it.toTextArray())
        }
        // Each secondary is itself a SimplePostRealm, so this call recurses once for each level of
        // nesting.
        this.secondaries?.forEach{
            secondariesArrayList.add(it.toPost())
        }
        // permissionGate is non-null and defaults to an empty RealmList, so no safe call is needed
        // here.
        this.permissionGate.forEach {
            permissionGateArrayList.add(it.toPermissionGate())
        }
        // updatedAt and postType are not stored here. Every converted post gets 0 and
        // PostEnum.NONE, and callers that need other values must set them afterwards.
        return Post(
            id = this.id,
            syncState = SyncState.valueOf(this.syncState),
            createdAt = this.createdAt,
            updatedAt = 0,
            active = this.active,
            attachments = attachmentArrayList,
            clapsCount = this.clapsCount,
            creatorId = this.creatorId,
            isSecret = this.isSecret,
            locationId = this.locationId,
            mapId = this.mapId.orEmpty(),
            parentPostId = this.parentPostId,
            stepId = this.stepId,
            text = this.text,
            textArray = textArrayList,
            type = this.type,
            isPinned = this.isPinned,
            commentsCount = this.commentsCount,
            directCommentCount = this.directCommentsCount,
            isClappedByUser = this.isClappedByUser,
            creatorPreview = this.creatorPreviewRealm?.toCreatorPreview() ?: CreatorPreview(),
            postType = PostEnum.NONE,
            sharedPostId = this.sharedPostId,
            sharedPost = this.sharedPost?.toPost(),
            savesCount = this.savesCount,
            isSavedByUser = this.isSavedByUser,
            titleTextArray = titleTextArrayList,
            secondaries = secondariesArrayList,
            mapName = this.mapName,
            locationTitle = this.locationTitle,
            lat = this.lat,
            lon = this.lon,
            permissionGate = permissionGateArrayList,
            wasSeenByUser = this.wasSeenByUser,
            viewsCount = this.viewsCount,
            superParentId = this.superParentId,
            cursor = this.cursor,
            isLoadingMore = this.isLoadingMore,
            isEdited = this.isEdited,
            showCommentBar = this.showCommentBar,
            stepTitle = this.stepTitle
        )
    }
}
