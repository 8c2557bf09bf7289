/*
 * Describes one tile of the launch feed as parsed from JSON: a required tile_type string plus many
 * optional payloads that this class never reads itself, so which fields are filled for a given
 * tile type is decided by the server and by callers. The JSON key strings are fixed by
 * @SerializedName, so Kotlin property names can change freely while the key strings cannot.
 */
package com.steps.app.steps.v3.domain.model.launch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.insight.InsightInfoResponse
import com.steps.app.steps.v3.domain.model.insight.InteractionsResponse
import com.steps.app.steps.v3.data.model.apiResponse.MapInfoResponse
import com.steps.app.steps.v3.domain.model.map.STMapResponse
import com.steps.app.steps.v3.domain.model.post.PostResponse
import com.steps.app.steps.v3.domain.model.step.StepResponse

/**
 * Only tileType and post lack defaults, and post is still nullable. Four fields share
 * InteractionsResponse and are told apart only by their keys. This cursor is separate from the
 * page cursor in LaunchFeedResponse.
 */
class FeedTileResponse(
    @SerializedName("tile_type")
    @Expose
    val tileType: String,
    @SerializedName("post")
    @Expose
    val post: PostResponse?,
    @SerializedName("cursor")
    @Expose
    val cursor: String? = null,
    @SerializedName("steps_to_contribute")
    @Expose
    val stepsToContribute: List<StepResponse>? = null,
    @SerializedName("map_id")
    @Expose
    val mapId: String? = null,
    @SerializedName("map_name")
    @Expose
    val mapName: String? = null,
    @SerializedName("for_you_maps")
    @Expose
    val forYouMaps: List<STMapResponse>? = null,
    @SerializedName("new_steps")
    @Expose
    val newSteps: List<StepResponse>? = null,
    @SerializedName("step")
    @Expose
    val step: FeedStepResponse? = null,
    @SerializedName("interactions")
    @Expose
    val interactionsResponse: InteractionsResponse? = null,
    @SerializedName("map_info")
    @Expose
    val mapInfoResponse: MapInfoResponse? = null,
    @SerializedName("map_views")
    @Expose
    val mapViewsResponse: InteractionsResponse? = null,
    @SerializedName("new_members")
    @Expose
    val newMembersResponse: InteractionsResponse? = null,
    @SerializedName("new_steps_count")
    @Expose
    val newStepsResponse: InteractionsResponse? = null,
    @SerializedName("insights_info")
    @Expose
    val insightInfo: InsightInfoResponse? = null,
)
