/*
 * Gson-mapped server reply carrying a success flag, an optional message and the raw level and
 * points details lists under levels_details and points_details.
 */
package com.steps.app.steps.v3.domain.model.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContributionInfoResponse(
    @Expose @SerializedName("success") val success:Boolean,
    @Expose @SerializedName("message") val message:String?=null,
    @Expose @SerializedName("levels_details") val levelsDetails:List<LevelDetailsResponse>,
    @Expose @SerializedName("points_details") val pointsDetails:List<PointDetailsResponse>
)
