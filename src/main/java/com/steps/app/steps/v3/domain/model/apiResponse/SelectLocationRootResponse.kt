/*
 * Gson wrapper for a select-location response whose results list is null by default and stays null
 * when the key is absent.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.locationAround.LocationAroundResponse

class SelectLocationRootResponse(

        @field:SerializedName("results")
        @field:Expose
        val results: ArrayList<LocationAroundResponse>? = null
)
