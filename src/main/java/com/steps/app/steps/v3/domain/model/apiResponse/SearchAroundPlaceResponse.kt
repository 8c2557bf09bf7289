/*
 * Gson-mapped result of a search around a place: a nullable place plus a search cursor, which Gson
 * can still leave null despite its non-null type.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SearchAroundPlaceResponse(

        @field:SerializedName("place")
        @field:Expose
        val place: AroundPlaceResponse?,

        @field:SerializedName("search_cursor")
        @field:Expose
        val searchCursor: String
)
