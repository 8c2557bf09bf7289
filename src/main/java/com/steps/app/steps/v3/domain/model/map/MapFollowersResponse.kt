/*
 * Gson model of one follower entry from the users array; id is declared non-null, while image,
 * display_name and map_role may be null.
 */
package com.steps.app.steps.v3.domain.model.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MapFollowersResponse(
        @SerializedName("_id")
        @Expose
        val id: String,

        @SerializedName("image")
        @Expose
        val image: String?,

        @SerializedName("display_name")
        @Expose
        val name: String? = null,

        @SerializedName("map_role")
        @Expose
        val role: String? = null
)
