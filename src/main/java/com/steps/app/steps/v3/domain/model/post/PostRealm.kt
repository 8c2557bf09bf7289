/*
 * Stores one post as a Realm object and turns it back into the domain Post. The fields hold the
 * post's scalar data, nested Realm lists (attachments, text arrays, mentions, permission gates)
 * and nested posts (a shared post and two kinds of secondaries). The secondary constructor fills
 * every field after the empty primary one runs. toPost converts each nested list element by
 * element into a plain ArrayList, picks one secondaries list, and replaces nullable values with
 * fixed defaults when building the Post.
 */
package com.steps.app.steps.v3.domain.model.post

import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.map.PermissionGateRealm
import com.steps.app.steps.v3.domain.model.map.PermissionsGate

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The class is open because Realm subclasses its model classes, and the empty primary constructor
 * lets it create instances with default field values.
 */
open class PostRealm() : RealmObject() {

    /**
     * Primary key, so no two stored posts can share an id.
     */
    @PrimaryKey
    var id: String = ""
    var createdAt: Long = 0
    /**
     * Kept as text, and toPost parses it with SyncState.valueOf, which throws
     * IllegalArgumentException unless the string equals a SyncState constant name.
     */
    var syncState: String = SyncState.EMPTY.toString()
    var active: Boolean? = null
    var attachment: RealmList<AttachmentRealm>? = null
    /**
     * Nullable here, but toPost turns null into 0.
     */
    var clapsCount: Int? = 0
    var creatorId: String = ""
    var isSecret: Boolean = false
    var locationId: String? = null
    /**
     * A null mapId becomes an empty string in the Post.
     */
    var mapId: String? = null
    var parentPostId: String? = null
    var stepId: String? = null
    var text: String? = null
    var textArrayRealm: RealmList<TextArrayRealm>? = null
    var type: String = ""
    var isPinned: Boolean = false
    var commentsCount: Int = 0
    var directCommentsCount: Int = 0
    /**
     * A null value becomes false in the Post.
     */
    var isClappedByUser: Boolean? = false
    var creatorPreviewRealm: CreatorPreviewRealm? = null
    var sharedPostId: String? = null
    /**
     * Converted by toPost with the default isFull of false, so the shared post's own secondaries
     * come from its simpleSecondaries list.
     */
    var sharedPost: PostRealm? = null
    var savesCount: Int = 0
    var isSavedByUser: Boolean = false
    var titleTextArrayRealm: RealmList<TitleTextArrayRealm>? = null
    /**
     * toPost reads either this list or secondariesFull, never both, depending on its isFull
     * argument.
     */
    var simpleSecondaries: RealmList<SimplePostRealm>? = null
    var secondariesFull: RealmList<PostRealm>? = null
    var mapName: String = ""
    var locationTitle: String = ""
    var lat: Double? = null
    var lon: Double? = null
    /**
     * Non-null and starting as an empty list, so toPost iterates it without a null check.
     */
    var permissionGate: RealmList<PermissionGateRealm> = RealmList()
    var wasSeenByUser: Boolean = false
    var viewsCount: Int = 0
    var superParentId: String? = null
    var cursor: String? = null
    var isLoadingMore: Boolean = false
    var isEdited: Boolean = false
    var stepAddress: String = ""
    var stepThumbnail: String = ""
    /**
     * A null value becomes false in the Post.
     */
    var showCommentBar: Boolean? = null
    var stepsMentionsRealm: RealmList<StepsMentionsRealm>? = null
    var stepTitle: String? = null
    var launchPostType: String? = null

    /**
     * Every parameter default equals the matching field default, so a caller can name only the
     * fields it sets and get the same object it would get from the empty constructor plus those
     * assignments.
     */
    constructor(
        id: String = "",
        createdAt: Long = 0,
        syncState: String = SyncState.EMPTY.toString(),
        active: Boolean? = null,
        attachment: RealmList<AttachmentRealm>? = null,
        clapsCount: Int? = 0,
        creatorId: String = "",
        isSecret: Boolean = false,
        locationId: String? = null,
        mapId: String? = null,
        parentPostId: String? = null,
        stepId: String? = null,
        text: String? = null,
        textArrayRealm: RealmList<TextArrayRealm>? = null,
        type: String = "",
        isPinned: Boolean = false,
        commentsCount: Int = 0,
        directCommentsCount: Int = 0,
        isClappedByUser: Boolean? = false,
        creatorPreviewRealm: CreatorPreviewRealm? = null,
        sharedPostId: String? = null,
        sharedPost: PostRealm? = null,
        savesCount: Int = 0,
        isSavedByUser: Boolean = false,
        titleTextArrayRealm: RealmList<TitleTextArrayRealm>? = null,
        simpleSecondaries: RealmList<SimplePostRealm>? = null,
        secondariesFull: RealmList<PostRealm>? = null,
        mapName: String = "",
        locationTitle: String = "",
        lat: Double? = null,
        lon: Double? = null,
        permissionGate: RealmList<PermissionGateRealm> = RealmList(),
        wasSeenByUser: Boolean = false,
        viewsCount: Int = 0,
        superParentId: String? = null,
        cursor: String? = null,
        isLoadingMore: Boolean = false,
        isEdited: Boolean = false,
        stepAddress: String = "",
        stepThumbnail: String = "",
        showCommentBar: Boolean? = null,
        stepsMentionsRealm: RealmList<StepsMentionsRealm>? = null,
        stepTitle: String? = null,
        launchPostType: String? = null
    ) : this() {
        this.id = id
        this.createdAt = createdAt
        this.syncState = syncState
        this.active = active
        this.attachment = attachment
        this.clapsCount = clapsCount
        this.creatorId = creatorId
        this.isSecret = isSecret
        this.locationId = locationId
        this.mapId = mapId
        this.parentPostId = parentPostId
        this.stepId = stepId
        this.text = text
        this.textArrayRealm = textArrayRealm
        this.type = type
        this.isPinned = isPinned
        this.commentsCount = commentsCount
        this.directCommentsCount = directCommentsCount
        this.isClappedByUser = isClappedByUser
        this.creatorPreviewRealm = creatorPreviewRealm
        this.sharedPostId = sharedPostId
        this.sharedPost = sharedPost
        this.savesCount = savesCount
        this.isSavedByUser = isSavedByUser
        this.titleTextArrayRealm = titleTextArrayRealm
        this.simpleSecondaries = simpleSecondaries
        this.secondariesFull = secondariesFull
        this.mapName = mapName
        this.locationTitle = locationTitle
        this.lat = lat
        this.lon = lon
        this.permissionGate = permissionGate
        this.wasSeenByUser = wasSeenByUser
        this.viewsCount = viewsCount
        this.superParentId = superParentId
        this.cursor = cursor
        this.isLoadingMore = isLoadingMore
        this.isEdited = isEdited
        this.stepAddress = stepAddress
        this.stepThumbnail = stepThumbnail
        this.showCommentBar = showCommentBar
        this.stepsMentionsRealm = stepsMentionsRealm
        this.stepTitle = stepTitle
        this.launchPostType = launchPostType
    }

    /**
     * Builds a Post from this object's current field values. isFull chooses which secondaries list
     * feeds Post.secondaries. Each nullable Realm list that is null yields an empty ArrayList
     * rather than null.
     */
    fun toPost(isFull: Boolean = false): Post {


        val textArrayTempList = arrayListOf<TextArray>()
        val attTempList = arrayListOf<Attachment>()
        val titleTextArrayTempList = arrayListOf<TitleTextArray>()
        val simpleSecondariesTempList = arrayListOf<Post>()
        val permissionGateTempList = arrayListOf<PermissionsGate>()
        val stepsMentionsTempList = arrayListOf<StepsMentions>()


        // For example, when textArrayRealm is null the loop is skipped and the Post gets an empty
        // textArray.
        textArrayRealm?.forEach {
            textArrayTempList.add(it.toTextArray())
        }

        attachment?.forEach {
            attTempList.add(it.toAttachment())
        }

        titleTextArrayRealm?.forEach {
            titleTextArrayTempList.add(it.toTextArray())
        }
        // Full secondaries are converted recursively, otherwise the simple previews are used
        if (isFull) {
            secondariesFull?.forEach {
                // The nested call uses the default isFull of false, so only one level is converted
                // fully. For example, if post A is converted with isFull true and has secondary B,
                // B's secondariesFull is ignored and B's simpleSecondaries are used.
                simpleSecondariesTempList.add(it.toPost())
            }
        } else {
            simpleSecondaries?.forEach {
                simpleSecondariesTempList.add(it.toPost())
            }
        }

        // Each PermissionGateRealm is mapped through toPermissionGate in list order.
        permissionGate.forEach {
            permissionGateTempList.add(it.toPermissionGate())
        }

        stepsMentionsRealm?.forEach {
            stepsMentionsTempList.add(it.toModel())
        }

        // The fourth positional argument 0 and PostEnum.NONE are not read from any stored field,
        // so every Post built here gets these same two values. The null fallbacks are clapsCount
        // 0, mapId empty, isClappedByUser false, showCommentBar false, and a new CreatorPreview
        // when creatorPreviewRealm is null. SyncState.valueOf runs here, so a bad syncState string
        // stops the whole conversion with an exception.
        val post = Post(
            id,
            SyncState.valueOf(syncState),
            createdAt = createdAt,
            0,
            active = active,
            attachments = attTempList,
            clapsCount = clapsCount ?: 0,
            creatorId = creatorId,
            isSecret = isSecret,
            locationId = locationId,
            mapId = mapId ?: "",
            parentPostId = parentPostId,
            stepId = stepId,
            text = text,
            textArray = textArrayTempList,
            type = type,
            isPinned = isPinned,
            commentsCount = commentsCount,
            directCommentCount = directCommentsCount,
            isClappedByUser = isClappedByUser ?: false,
            creatorPreview = creatorPreviewRealm?.toCreatorPreview() ?: CreatorPreview(),
            PostEnum.NONE,
            sharedPostId = sharedPostId,
            sharedPost = sharedPost?.toPost(),
            savesCount = savesCount,
            isSavedByUser = isSavedByUser,
            titleTextArray = titleTextArrayTempList,
            secondaries = simpleSecondariesTempList,
            mapName = mapName,
            locationTitle = locationTitle,
            lat = lat,
            lon = lon,
            permissionGate = permissionGateTempList,
            wasSeenByUser = wasSeenByUser,
            viewsCount = viewsCount,
            superParentId = superParentId,
            cursor = cursor,
            isLoadingMore = isLoadingMore,
            isEdited = isEdited,
            stepAddress = stepAddress,
            stepThumbnail = stepThumbnail,
            showCommentBar = showCommentBar ?: false,
            stepsMentions = stepsMentionsTempList,
            stepTitle = stepTitle,
            launchPostType = launchPostType
        )

        // The Post holds new ArrayLists built in this call, not the RealmLists themselves.
        return post
    }
}
