/*
 * Decodes an explore page of sheet settings, a map list read from the items key and a paging
 * cursor, then maps it into an ExploreModel.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.domain.model.ExploreModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExploreResponse(
    val data: ExploreData?  = null,
    @SerialName("items")
    val maps: List<ExploreMapResponse>? = null,
    val cursor: String? = null
){
    /**
     * A null maps list gives an empty ArrayList.
     */
    fun toExploreModel() = ExploreModel(
        sheetTitle = data?.sheetTitle,
        perlinNoiseSeed = data?.perlinNoiseSeed,
        isWipArea = data?.isWipArea,
        maps = maps?.map { it.toExploreMap() }?.let { ArrayList(it) } ?: arrayListOf(),
        cursor = cursor
    )
}
