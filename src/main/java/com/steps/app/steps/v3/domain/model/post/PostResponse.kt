/*
 * Gson maps a post JSON object into PostResponse, and a post can hold further posts through
 * sharedPost and secondaries. toRealm and toSimpleRealm turn it into Realm records, PostRealm or
 * SimplePostRealm. They convert each child list element by element and recurse into nested posts.
 * Both converters set the sync state to EMPTY and fill some missing JSON values with defaults.
 * locationTitle() supplies the title that both converters store.
 */
package com.steps.app.steps.v3.domain.model.post

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.map.PermissionGateRealm
import com.steps.app.steps.v3.domain.model.map.PermissionsGateResponse
import io.realm.RealmList

class PostResponse(
    @Expose
    @SerializedName(value = "_id", alternate = ["id"])
    var id: String,

    @Expose
    @SerializedName(value = "created_at")
    var createdAt: Long?,

    @Expose
    @SerializedName(value = "active")
    var active: Boolean,

    @Expose
    @SerializedName(value = "attachments")
    var attachment: List<AttachmentsResponse>?,

    @Expose
    @SerializedName(value = "claps_count")
    var clapsCount: Int,

    @Expose
    @SerializedName(value = "creator_id")
    var creatorId: String?,

    @Expose
    @SerializedName(value = "is_secret")
    var isSecret: Boolean,

    @Expose
    @SerializedName(value = "location_id")
    var locationId: String? = null,

    @Expose
    @SerializedName(value = "map_id")
    var mapId: String? = null,

    @Expose
    @SerializedName(value = "parent_post_id")
    var parentPostId: String? = null,

    @Expose
    @SerializedName(value = "step_id")
    var stepId: String? = null,

    @Expose
    @SerializedName(value = "text")
    var text: String? = null,

    @Expose
    @SerializedName(value = "text_array")
    var textArray: List<TextArrayResponse>? = null,

    @Expose
    @SerializedName(value = "type")
    var type: String,

    @Expose
    @SerializedName(value = "is_pinned")
    var isPinned: Boolean,

    @Expose
    @SerializedName(value = "comments_count")
    var commentsCount: Int,

    @Expose
    @SerializedName(value = "direct_comments_count")
    var directCommentsCount: Int,

    @SerializedName(value = "is_clapped_by_user")
    @Expose
    val isClappedByUser: Boolean = false, // if user has already clapped this post

    @SerializedName(value = "creator_preview")
    @Expose
    val creatorPreview: CreatorPreviewResponse?,

    @SerializedName(value = "shared_post_id")
    @Expose
    val sharedPostId: String?,

    @SerializedName(value = "shared_post")
    @Expose
    val sharedPost: PostResponse?,

    @SerializedName(value = "saves_count")
    @Expose
    val savesCount: Int,

    @SerializedName(value = "is_saved_by_user")
    @Expose
    val isSavedByUser: Boolean,

    @SerializedName(value = "title_text_array")
    @Expose
    val titleTextArray: List<TextTitleArrayResponse>?,

    @SerializedName(value = "secondaries")
    @Expose
    val secondaries: List<PostResponse>?,

    @Expose
    @SerializedName(value = "secondaries_cursor")
    var secondariesCursor: String?,

    @SerializedName(value = "map_name")
    @Expose
    val mapName: String?,

    @SerializedName(value = "location_title")
    @Expose
    val locationTitle: String?,

    @SerializedName(value = "lat")
    @Expose
    var lat: Double?,

    @SerializedName(value = "lon")
    @Expose
    var lon: Double?,

    @SerializedName(value = "permissions_gates")
    @Expose
    var permissionGates: List<PermissionsGateResponse>? = null,

    @SerializedName(value = "was_seen_by_user")
    @Expose
    val wasSeenByUser: Boolean?,

    @SerializedName(value = "views_count")
    @Expose
    val viewsCount: Int,

    @SerializedName(value = "is_edited")
    @Expose
    val isEdited: Boolean,

    @SerializedName("step_address")
    @Expose
    val stepAddress: String?,

    @SerializedName("step_thumbnail_id")
    @Expose
    val stepThumbnail: String?,

    @SerializedName("show_comment_bar_cta")
    @Expose
    val showCommentBar: Boolean?,

    @SerializedName("steps_mentions")
    @Expose
    val stepsMentions: List<StepsMentionsResponse>?,

    @SerializedName("step_title")
    @Expose
    val stepTitle: String?
){
    // Prefers stepTitle, then the location_title value, then an empty string. With stepTitle null
    // and locationTitle "Park" it returns "Park", and with both null it returns "". Both
    // converters store this result, so a stored location title is never null.
    fun locationTitle() = stepTitle ?: locationTitle ?: ""

    // simpleSecondaries picks which of the two secondaries slots in PostRealm is filled. True
    // stores SimplePostRealm copies and leaves the full list null, and false (the default) does
    // the reverse. Nested posts such as sharedPost are converted with the default, so they keep
    // full secondaries.
    fun toRealm(simpleSecondaries: Boolean = false): PostRealm{

        // Every child collection starts as an empty RealmList, so a null JSON list leaves it
        // empty; some of them are turned into null below.
        val textArrayRealm = RealmList<TextArrayRealm>()
        val attachmentRealms = RealmList<AttachmentRealm>()
        val titleTextArrayRealms = RealmList<TitleTextArrayRealm>()
        val secondaryRealms = RealmList<PostRealm>()
        val simpleSecondaryRealms = RealmList<SimplePostRealm>()
        val permissionGateRealms = RealmList<PermissionGateRealm>()
        val stepsMentionRealms = RealmList<StepsMentionsRealm>()
        attachment?.forEach { attachmentRealms.add(it.toRealm()) }
        textArray?.forEach { textArrayRealm.add(it.toRealm()) }
        titleTextArray?.forEach { titleTextArrayRealms.add(it.toRealm()) }
        // Both secondaries lists are built on every call, whatever simpleSecondaries is, so each
        // secondary post is converted twice and only one result is kept. Each toRealm call on a
        // secondary also recurses into that post's own secondaries and sharedPost.
        secondaries?.forEach { secondaryRealms.add(it.toRealm()) }
        secondaries?.forEach { simpleSecondaryRealms.add(it.toSimpleRealm()) }
        permissionGates?.forEach { permissionGateRealms.add(it.toRealm()) }
        stepsMentions?.forEach { stepsMentionRealms.add(it.toRealm()) }

        // Arguments are positional up to viewsCount, so their order must match the PostRealm
        // constructor exactly. Missing values get defaults: createdAt becomes 0, creatorId,
        // mapName, stepAddress and stepThumbnail become "", and wasSeenByUser becomes true. Empty
        // title-text, secondaries and steps-mentions lists are stored as null, but the
        // permission-gate list is stored even when empty, and showCommentBar stays nullable.
        // Example: with two secondaries and simpleSecondaries true, the simple slot gets two
        // SimplePostRealm items and the full slot gets null.
        return PostRealm(
            this.id,
            this.createdAt ?: 0,
            SyncState.EMPTY.toString(),
            this.active,
            attachmentRealms,
            this.clapsCount,
            this.creatorId ?: "",
            this.isSecret,
            this.locationId,
            this.mapId,
            this.parentPostId,
            this.stepId,
            this.text,
            textArrayRealm,
            this.type,
            this.isPinned,
            this.commentsCount,
            this.directCommentsCount,
            this.isClappedByUser,
            this.creatorPreview?.toRealm(),
            this.sharedPostId,
            this.sharedPost?.toRealm(),
            this.savesCount,
            this.isSavedByUser,
            if (titleTextArrayRealms.isEmpty()) null else titleTextArrayRealms,
            if (simpleSecondaries) { if (simpleSecondaryRealms.isEmpty()) null else simpleSecondaryRealms } else null,
            if (simpleSecondaries) null else { if (secondaryRealms.isEmpty()) null else secondaryRealms },
            this.mapName ?: "",
            this.locationTitle(),
            this.lat,
            this.lon,
            permissionGateRealms,
            this.wasSeenByUser ?: true,
            this.viewsCount,
            cursor = this.secondariesCursor,
            isEdited = this.isEdited,
            stepAddress = this.stepAddress ?: "",
            stepThumbnail = this.stepThumbnail ?: "",
            showCommentBar = this.showCommentBar,
            stepsMentionsRealm = if (this.stepsMentions.isNullOrEmpty()) null else stepsMentionRealms,
            stepTitle = this.stepTitle
        )
    }

    // Builds the lighter SimplePostRealm that toRealm uses for secondaries, with the same field
    // mapping as toRealm except for four points. It has no steps mentions, step address or
    // thumbnail, it stores a null showCommentBar as false, and it always converts secondaries to
    // SimplePostRealm recursively. sharedPost still goes through toRealm, so a shared post inside
    // a simple record is a full PostRealm.
    fun toSimpleRealm(): SimplePostRealm{

        val textArrayRealm = RealmList<TextArrayRealm>()
        val attachmentRealms = RealmList<AttachmentRealm>()
        val titleTextArrayRealms = RealmList<TitleTextArrayRealm>()
        val simpleSecondaryRealms = RealmList<SimplePostRealm>()
        val permissionGateRealms = RealmList<PermissionGateRealm>()
        attachment?.forEach { attachmentRealms.add(it.toRealm()) }
        textArray?.forEach { textArrayRealm.add(it.toRealm()) }
        titleTextArray?.forEach { titleTextArrayRealms.add(it.toRealm()) }
        secondaries?.forEach { simpleSecondaryRealms.add(it.toSimpleRealm()) }
        permissionGates?.forEach { permissionGateRealms.add(it.toRealm()) }


        // The positional order up to viewsCount must match the SimplePostRealm constructor, and
        // the defaults for createdAt, creatorId, mapName and wasSeenByUser match toRealm.
        return SimplePostRealm(
            this.id,
            this.createdAt ?: 0,
            SyncState.EMPTY.toString(),
            this.active,
            attachmentRealms,
            this.clapsCount,
            this.creatorId ?: "",
            this.isSecret,
            this.locationId,
            this.mapId,
            this.parentPostId,
            this.stepId,
            this.text,
            textArrayRealm,
            this.type,
            this.isPinned,
            this.commentsCount,
            this.directCommentsCount,
            this.isClappedByUser,
            this.creatorPreview?.toRealm(),
            this.sharedPostId,
            this.sharedPost?.toRealm(),
            this.savesCount,
            this.isSavedByUser,
            if (titleTextArrayRealms.isEmpty()) null else titleTextArrayRealms,
            if (simpleSecondaryRealms.isEmpty()) null else simpleSecondaryRealms,
            this.mapName ?: "",
            this.locationTitle(),
            this.lat,
            this.lon,
            permissionGateRealms,
            this.wasSeenByUser ?: true,
            this.viewsCount,
            cursor = this.secondariesCursor,
            isEdited = this.isEdited,
            showCommentBar = this.showCommentBar ?: false,
            stepTitle = this.stepTitle
        )
    }
}
