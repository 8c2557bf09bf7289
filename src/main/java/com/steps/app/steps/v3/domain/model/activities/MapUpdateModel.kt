/*
 * A plain data class that the Realm cache fills with one map update. Every property is mutable and
 * has a default, so an update can be built empty and then set field by field. The companion holds
 * the one type string the code names.
 */
package com.steps.app.steps.v3.domain.model.activities

import com.steps.app.steps.v3.domain.model.post.Post
import com.steps.app.steps.v3.domain.model.post.TitleTextArray
import com.steps.app.steps.v3.domain.model.preview.UserPreview

/** A map update (recent activity) as the Realm cache gives it back. */
data class MapUpdateModel(
    var id: String = "",
    var active: Boolean = false,
    var handled: Boolean = false,
    var outcome: String = "",
    var mapId: String = "",
    var userId: String = "",
    var type: String = "",
    var typeSpecificInfo: ActivityTypeSpecificInfo? = null,
    var createdAt: Long = 0L,
    var userPreview: UserPreview? = null,
    var fullPost: Post? = null,
    var textArray: List<TitleTextArray>? = null,
    var isLastPostOnStep: Boolean? = null,
    var suggestedStepPreview: SuggestedStepPreview? = null,
    var location: ActivityLocation? = null,
    var post: ReportedPost? = null,
    var thumbnailImageRealm: ThumbnailImage? = null,
    var step: ActivityStepReport? = null
) {
    companion object {
        const val USER_POSTED = "USER_POSTED"

        /**
         * A null type, or any other string, gives false.
         */
        fun isUserPosted(type: String?): Boolean = type == USER_POSTED
    }
}
