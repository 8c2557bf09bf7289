/*
 * Gson-mapped single clap record tying together post, user and map ids, plus an optional display
 * name and image, each read from its snake_case JSON key.
 */
package com.steps.app.steps.v3.domain.model.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClapsResponse(
    @SerializedName("_id") @Expose val id: String,
    @SerializedName("post_id") @Expose val postId: String,
    @SerializedName("user_id") @Expose val userId: String,
    @SerializedName("map_id") @Expose val mapId: String,
    @SerializedName("display_name") @Expose val name: String? = null,
    @SerializedName("image") @Expose val image: String? = null
)
