/*
 * Gson model of one page of map results: the maps list, a paging cursor, a message and a result
 * total kept as a string. Every field is nullable and defaults to null.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.map.STMapResponse

import java.util.ArrayList

class MapsResponseRoot(
    @SerializedName("cursor")
    @Expose
    val cursor: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("total_results")
    @Expose
    val totalResults: String? = null,
    @SerializedName("maps")
    @Expose
    val maps: ArrayList<STMapResponse>? = null
)
