/*
 * Holds one page of feed tiles, a list that Kotlin declares non-null, plus an optional cursor for
 * the next page.
 */
package com.steps.app.steps.v3.domain.model.launch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LaunchFeedResponse(
    @SerializedName("tiles")
    @Expose
    val tiles: List<FeedTileResponse>,
    @SerializedName("cursor")
    @Expose
    val cursor: String? = null
)
