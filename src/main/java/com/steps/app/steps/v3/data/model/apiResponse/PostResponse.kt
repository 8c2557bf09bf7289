/*
 * Defines the JSON shape of a post as decoded with kotlinx.serialization, and turns it into the
 * UI-layer Post through toModel. Most fields have defaults, so keys missing from a payload decode
 * to null, false, zero or an empty type instead of failing. A post can contain other posts through
 * secondaries and sharedPost. toModel maps each field and replaces nulls with empty lists, empty
 * strings, false or a default CreatorPreview, so callers get a filled-in Post.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import app.util.longOrZero
import com.steps.app.steps.v3.domain.model.post.CreatorPreview
import com.steps.app.steps.v3.ui.model.post.Post
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * The id is the only property without a default, so decoding throws if neither "_id" nor "id" is
 * present. JsonNames lets either key fill it when the Json instance allows alternative names,
 * which kotlinx.serialization does by default. Defaults apply only when a key is absent: an
 * explicit JSON null for a non-nullable field such as active or type is not covered by them. The
 * class is recursive, since secondaries and sharedPost are PostResponse too.
 */
@Serializable
data class PostResponse(
    @JsonNames("_id", "id")
    var id: String,
    @SerialName("created_at")
    var createdAt: Long? = null,
    @SerialName("active")
    var active: Boolean = false,
    @SerialName("attachments")
    var attachment: List<AttachmentsResponse>? = null,
    @SerialName("claps_count")
    var clapsCount: Int = 0,
    @SerialName("creator_id")
    var creatorId: String? = null,
    @SerialName("is_secret")
    var isSecret: Boolean = false,
    @SerialName("location_id")
    var locationId: String? = null,
    @SerialName("map_id")
    var mapId: String? = null,
    @SerialName("parent_post_id")
    var parentPostId: String? = null,
    @SerialName("step_id")
    var stepId: String? = null,
    @SerialName("text")
    var text: String? = null,
    @SerialName("text_array")
    var textArray: List<TextArrayResponse>? = null,
    @SerialName("type")
    var type: String = "",
    @SerialName("is_pinned")
    var isPinned: Boolean = false,
    @SerialName("comments_count")
    var commentsCount: Int = 0,
    @SerialName("direct_comments_count")
    var directCommentsCount: Int = 0,
    @SerialName("is_clapped_by_user")
    val isClappedByUser: Boolean = false,
    @SerialName("creator_preview")
    val creatorPreview: CreatorPreviewResponse? = null,
    @SerialName("shared_post_id")
    val sharedPostId: String? = null,
    @SerialName("shared_post")
    val sharedPost: PostResponse? = null,
    @SerialName("saves_count")
    val savesCount: Int = 0,
    @SerialName("is_saved_by_user")
    val isSavedByUser: Boolean = false,
    @SerialName("title_text_array")
    val titleTextArray: List<TextTitleArrayResponse>? = null,
    @SerialName("secondaries")
    val secondaries: List<PostResponse>? = null,
    @SerialName("secondaries_cursor")
    var secondariesCursor: String? = null,
    @SerialName("map_name")
    val mapName: String? = null,
    @SerialName("location_title")
    val locationTitle: String? = null,
    @SerialName("lat")
    var lat: Double? = null,
    @SerialName("lon")
    var lon: Double? = null,
    @SerialName("permissions_gates")
    var permissionGates: List<PermissionsGateResponse>? = null,
    @SerialName("was_seen_by_user")
    val wasSeenByUser: Boolean? = null,
    @SerialName("views_count")
    val viewsCount: Int = 0,
    @SerialName("is_edited")
    val isEdited: Boolean = false,
    @SerialName("step_address")
    val stepAddress: String? = null,
    @SerialName("step_thumbnail_id")
    val stepThumbnail: String? = null,
    @SerialName("show_comment_bar_cta")
    val showCommentBar: Boolean? = null,
    @SerialName("steps_mentions")
    val stepsMentions: List<StepsMentionsResponse>? = null,
    @SerialName("step_title")
    val stepTitle: String? = null,
    @SerialName("is_originated_from_google")
    val isOriginatedFromGoogle: Boolean? = null,
    @SerialName("google_review_data")
    val googleReviewData: GoogleReviewResponse? = null
) {
    // Each secondary is converted by a recursive toModel call, so nested posts get the same null
    // handling as the top post. Attachments and permission gates go through toRoom() and then
    // toModel(), while the text arrays, secondaries and step mentions are copied into mutable
    // lists. The third argument is positional and fixed at 0L. locationTitle prefers stepTitle:
    // with stepTitle "Cafe" and locationTitle "Park" the result is "Cafe", with stepTitle null it
    // is "Park", and with both null it is "". wasSeenByUser and showCommentBar become false when
    // null, but isOriginatedFromGoogle and googleReview stay nullable.
    fun toModel(): Post =
        Post(
            id = id,
            createdAt = createdAt.longOrZero(),
            0L,
            active = active,
            attachments = attachment?.map { it.toRoom().toModel() } ?: listOf(),
            clapsCount = clapsCount,
            creatorId = creatorId ?: "",
            isSecret = isSecret,
            locationId = locationId,
            mapId = mapId ?: "",
            parentPostId = parentPostId,
            stepId = stepId,
            text = text,
            textArray = textArray?.map { it.toModel() }?.toMutableList() ?: mutableListOf(),
            type = type,
            isPinned = isPinned,
            commentsCount = commentsCount,
            directCommentCount = directCommentsCount,
            isClappedByUser = isClappedByUser,
            creatorPreview = creatorPreview?.toModel() ?: CreatorPreview(),
            savesCount = savesCount,
            isSavedByUser = isSavedByUser,
            titleTextArray = titleTextArray?.map { it.toModel() }?.toMutableList() ?: mutableListOf(),
            secondaries = secondaries?.map { it.toModel() }?.toMutableList() ?: mutableListOf(),
            mapName = mapName ?: "",
            locationTitle = (stepTitle ?: locationTitle) ?: "",
            lat = lat,
            lon = lon,
            permissionGate = permissionGates?.map { it.toRoom().toModel() } ?: listOf(),
            wasSeenByUser = wasSeenByUser ?: false,
            viewsCount = viewsCount,
            isEdited = isEdited,
            stepAddress = stepAddress ?: "",
            stepThumbnail = stepThumbnail ?: "",
            showCommentBar = showCommentBar ?: false,
            stepsMentions = stepsMentions?.map { it.toModel() }?.toMutableList() ?: mutableListOf(),
            stepTitle = stepTitle,
            isOriginatedFromGoogle = isOriginatedFromGoogle,
            googleReview = googleReviewData?.toModel()
        )
}
