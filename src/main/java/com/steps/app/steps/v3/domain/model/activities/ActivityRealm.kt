/*
 * Holds one activity as a Realm-stored object and turns it back into a MapUpdateModel for the rest
 * of the app. Realm needs the open class and the no-argument constructor. The secondary
 * constructor fills every field from named arguments. toObject reads the fields back, putting
 * defaults in place of missing plain values and converting each nested Realm object through that
 * object's own converter.
 */
package com.steps.app.steps.v3.domain.model.activities

import com.steps.app.steps.v3.domain.model.post.PostRealm
import com.steps.app.steps.v3.domain.model.post.TitleTextArray
import com.steps.app.steps.v3.domain.model.post.TitleTextArrayRealm
import com.steps.app.steps.v3.domain.model.user.UserPreviewRealm

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ActivityRealm(): RealmObject() {

    /**
     * Realm primary key, so each stored activity needs its own distinct id.
     */
    @PrimaryKey
    var id: String = ""
    /**
     * Fields are nullable so Realm can build an empty instance and so missing values stay missing
     * in storage. toObject chooses the fallbacks.
     */
    var active: Boolean? = null
    var handled: Boolean? = null
    var outcome: String? = null
    var mapId: String? = null
    var userId: String? = null
    var type: String? = null
    var typeSpecificInfo: ActivityTypeSpecificInfoRealm? = null
    var createdAt: Long? = null
    var userPreview: UserPreviewRealm? = null
    var fullPost: PostRealm? = null
    var textArray: RealmList<TitleTextArrayRealm>? = null
    var isLastPostOnStep: Boolean? = null
    var suggestedStepPreview: SuggestedStepPreviewRealm? = null
    var location: ActivityLocationRealm? = null
    var post: ReportedPostRealm? = null
    var thumbnailImageRealm: ThumbnailImageRealm? = null
    var step: ActivityStepReportRealm? = null

    /**
     * Every parameter has a default, so callers such as ActivityResponse.toRealm pass only named
     * arguments. Delegating to this() keeps Realm's required no-argument constructor as the base.
     */
    constructor(
        id: String                                                = "" ,
        active: Boolean?                                          = null,
        handled: Boolean?                                         = null,
        outcome: String?                                          = null,
        mapId: String?                                            = null,
        userId: String?                                           = null,
        type: String?                                             = null,
        typeSpecificInfo: ActivityTypeSpecificInfoRealm?          = null,
        createdAt: Long?                                          = null,
        userPreview: UserPreviewRealm?                            = null,
        fullPost: PostRealm?                                      = null,
        textArray: RealmList<TitleTextArrayRealm>?                = null,
        isLastPostOnStep: Boolean?                                = null,
        suggestedStepPreview: SuggestedStepPreviewRealm?          = null,
        location: ActivityLocationRealm?                          = null,
        post: ReportedPostRealm?                                  = null,
        thumbnailImageRealm: ThumbnailImageRealm?  = null,
        step: ActivityStepReportRealm?                            = null
    ) : this() {
        this.id                     = id
        this.active                 = active
        this.handled                = handled
        this.outcome                = outcome
        this.mapId                  = mapId
        this.userId                 = userId
        this.type                   = type
        this.typeSpecificInfo       = typeSpecificInfo
        this.createdAt              = createdAt
        this.userPreview            = userPreview
        this.fullPost               = fullPost
        this.textArray              = textArray
        this.isLastPostOnStep       = isLastPostOnStep
        this.suggestedStepPreview   = suggestedStepPreview
        this.location               = location
        this.thumbnailImageRealm    = thumbnailImageRealm
        this.post                   = post
        this.step                   = step
    }
    /**
     * Builds the app-facing model. Null Booleans become false, null Strings become empty and a
     * null createdAt becomes 0L, while nested objects stay null when absent. For example, a record
     * with handled = null and createdAt = null yields handled false and createdAt 0L.
     */
    fun toObject(): MapUpdateModel{
        val list = mutableListOf<TitleTextArray>()

        // A null textArray gives an empty list rather than null, and the entries keep their stored
        // order.
        this.textArray?.forEach {
            list.add(it.toTextArray())
        }

        // These arguments are positional, so their order must match MapUpdateModel's constructor.
        // isLastPostOnStep is passed through with no default and may stay null.
        return MapUpdateModel(
            this.id,
            this.active ?: false,
            this.handled ?: false,
            this.outcome ?: "",
            this.mapId ?: "",
            this.userId ?: "",
            this.type ?: "",
            this.typeSpecificInfo?.toObject(),
            this.createdAt ?: 0L,
            this.userPreview?.toUserPreview(),
            this.fullPost?.toPost(),
            list,
            this.isLastPostOnStep,
            this.suggestedStepPreview?.toObject(),
            this.location?.toActivityLocation(),
            this.post?.toObject(),
            this.thumbnailImageRealm?.toObject(),
            this.step?.toActivityStepReport()
        )
    }
}
