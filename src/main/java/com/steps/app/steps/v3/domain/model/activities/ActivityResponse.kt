/*
 * Describes one activity as Gson reads it from JSON, with each field bound to its snake_case key
 * by SerializedName, and converts it into an ActivityRealm for storage. toRealm copies the plain
 * fields and builds a RealmList from the text entries. It calls each nested response's own
 * converter and leaves a nested value null when the JSON lacks it.
 */
package com.steps.app.steps.v3.domain.model.activities

import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.post.PostResponse
import com.steps.app.steps.v3.domain.model.post.TextTitleArrayResponse
import com.steps.app.steps.v3.domain.model.post.TitleTextArrayRealm
import com.steps.app.steps.v3.domain.model.user.UserPreviewResponse

import io.realm.RealmList

class ActivityResponse(
    @SerializedName("_id")
    var id: String,
    @SerializedName("active")
    var active: Boolean,
    @SerializedName("handled")
    var handled: Boolean,
    @SerializedName("outcome")
    var outcome: String,
    @SerializedName("map_id")
    var mapId: String,
    @SerializedName("user_id")
    var userId: String,
    @SerializedName("type")
    var type: String,
    @SerializedName("type_specific_info")
    var typeSpecificInfo: ActivityTypeSpecificInfoResponse?,
    @SerializedName("created_at")
    var createdAt: Long?,
    @SerializedName("user_preview")
    var userPreview: UserPreviewResponse?,
    @SerializedName("full_post")
    var fullPost: PostResponse?,
    @SerializedName("text_array")
    var textArray: List<TextTitleArrayResponse>?,
    @SerializedName("is_last_post_on_step")
    var isLastPostOnStep: Boolean?,
    @SerializedName("suggested_step_preview")
    var suggestedStepPreview: SuggestedStepPreviewResponse?,
    @SerializedName("location")
    var location: ActivityLocationResponse?,
    @SerializedName("post")
    var post: ReportedPostResponse?,
    @SerializedName("thumbnail_image")
    val thumbnailImageResponse: ThumbnailImageResponse?,
    @SerializedName("step")
    val step: ActivityStepReportResponse?
) {
    /**
     * The id is copied unchanged, so it becomes the Realm primary key of the stored activity.
     */
    fun toRealm(): ActivityRealm {

        // A null or empty textArray gives an empty RealmList, never null, so a later
        // ActivityRealm.toObject returns an empty list.
        val realmList = RealmList<TitleTextArrayRealm>()
        this.textArray?.forEach {
            realmList.add(it.toRealm())
        }
        // With named arguments, the order here does not matter. thumbnailImageResponse goes into
        // the differently named thumbnailImageRealm field, and post is converted with
        // toReportedPostRealm rather than toRealm.
        val realmObject = ActivityRealm(
            id                          = this.id,
            active                      = this.active,
            handled                     = this.handled,
            outcome                     = this.outcome,
            mapId                       = this.mapId,
            userId                      = this.userId,
            type                        = this.type,
            typeSpecificInfo            = this.typeSpecificInfo?.toRealm(),
            createdAt                   = this.createdAt,
            userPreview                 = this.userPreview?.toRealm(),
            fullPost                    = this.fullPost?.toRealm(),
            textArray                   = realmList,
            isLastPostOnStep            = this.isLastPostOnStep,
            suggestedStepPreview        = this.suggestedStepPreview?.toRealm(),
            location                    = this.location?.toRealm(),
            post                        = this.post?.toReportedPostRealm(),
            thumbnailImageRealm         = this.thumbnailImageResponse?.toRealm(),
            step                        = this.step?.toRealm()
        )

        return realmObject
    }
}
