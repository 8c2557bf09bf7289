/*
 * Decodes one page of claps from JSON; the total defaults to 0 and the cursor to null when their
 * keys are absent.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClapsPageResponse(
    @SerialName("list_claps")
    val items: List<ClapsResponse>,
    @SerialName("total_results")
    val total: Int = 0,
    val cursor: String? = null
)
