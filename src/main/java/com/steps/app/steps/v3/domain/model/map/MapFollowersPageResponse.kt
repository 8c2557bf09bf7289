/*
 * Gson model of one page of map followers: the users, a total_results count defaulting to 0, and a
 * nullable cursor.
 */
package com.steps.app.steps.v3.domain.model.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MapFollowersPageResponse(
        @SerializedName("users")
        @Expose
        val items: List<MapFollowersResponse>,

        @SerializedName("total_results")
        @Expose
        val total: Int = 0,

        @SerializedName("cursor")
        @Expose
        val cursor: String? = null
)
