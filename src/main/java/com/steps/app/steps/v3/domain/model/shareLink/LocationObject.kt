/*
 * Wraps a location id as share data, passing the same id to the parent with type "location".
 */
package com.steps.app.steps.v3.domain.model.shareLink

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LocationObject(
    @SerializedName("location_id")
    @Expose
    val locationId: String
) : ShareDataObject(locationId, TYPE_LOCATION)
