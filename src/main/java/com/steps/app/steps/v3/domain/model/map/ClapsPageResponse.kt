/*
 * Gson-mapped page of claps: the clap entries under list_claps, plus a total_results count and an
 * optional cursor.
 */
package com.steps.app.steps.v3.domain.model.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClapsPageResponse(
    @SerializedName("list_claps") @Expose val items: List<ClapsResponse>,
    @SerializedName("total_results") @Expose val total: Int = 0,
    @SerializedName("cursor") @Expose val cursor: String? = null
)
