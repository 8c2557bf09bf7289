/*
 * Level info parsed from JSON with snake_case keys; icon arrives here as a String, unlike the Int
 * icon in LevelDetails.
 */
package com.steps.app.steps.v3.domain.model.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LevelDetailsResponse(
        val icon: String,
        @SerializedName("level_name")
        @Expose
        val levelName: String,
        @SerializedName("level_points_text")
        @Expose
        val levelPointsText: String,
        @SerializedName("level_text")
        @Expose
        val levelText: String
)
