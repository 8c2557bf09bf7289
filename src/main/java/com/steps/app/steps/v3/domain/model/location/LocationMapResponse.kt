/*
 * Describes one map tied to a location, with its counters, name, image and related step id, and
 * converts itself into a CommentActionListener.
 */
package com.steps.app.steps.v3.domain.model.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import stepmodel.CommentActionListener

class LocationMapResponse(
    @Expose @SerializedName(value = "_id", alternate = ["id"]) var id: String,
    @Expose @SerializedName("posts_count") var postsCount: Int? = null,
    var name: String? = null,
    @Expose @SerializedName("mapfollowers_count") var mapfollowersCount: Int? = null,
    @Expose @SerializedName("steps_count") var stepsCount: Int? = null,
    var image: String? = null,
    @Expose @SerializedName("tags_count") var tagsCount: Int? = null,
    @Expose @SerializedName("related_step_id") var relatedStepId: String? = null,
) {
    /**
     * Passes six fields by position, so their order must match the CommentActionListener
     * constructor; postsCount and tagsCount are not carried over.
     */
    fun toStepLocation(): CommentActionListener =
        CommentActionListener(
            id,
            name,
            stepsCount,
            image,
            mapfollowersCount,
            relatedStepId,
        )
}
