/*
 * Server point details; icon lacks @Expose, so a Gson set to require @Expose leaves it unread.
 */
package com.steps.app.steps.v3.domain.model.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PointDetailsResponse(
    val icon: String,
    @Expose
    @SerializedName("description_text")
    val descriptionText: String,
    @Expose
    @SerializedName("points_text")
    val pointsText: String)
