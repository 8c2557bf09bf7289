/*
 * Gson-mapped explore reply: toExploreModel flattens the nested data block, the item list and the
 * paging cursor into one ExploreModel.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.explore.ExploreMap
import com.steps.app.steps.v3.domain.model.explore.ExploreModel

import java.util.ArrayList

data class ExploreResponse(
    @SerializedName("data")
    val data: ExploreData? = null,
    @Expose @SerializedName("items")
    val maps: List<ExploreMapResponse>? = null,
    @Expose @SerializedName("cursor")
    val cursor: String? = null
){
    fun toExploreModel(): ExploreModel {
        return ExploreModel(
            sheetTitle =  data?.sheetTitle,
            perlinNoiseSeed = data?.perlinNoiseSeed,
            isWipArea = data?.isWipArea,
            maps = ArrayList<ExploreMap>(maps?.map { it.toExploreMap() } ?: emptyList()),
            cursor = cursor
        )
    }
}
