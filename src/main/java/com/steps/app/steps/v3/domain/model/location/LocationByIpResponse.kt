/*
 * Holds the result of an IP lookup: the address, two country codes, a region and a coordinate
 * pair, all mutable and defaulted.
 */
package com.steps.app.steps.v3.domain.model.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationByIpResponse(
    @Expose @SerializedName("ip") var ip: String? = null,
    @Expose @SerializedName("countryCode") var countryCode: String? = null,
    @Expose @SerializedName("countryCodeNumber") var countryCodeNumber: String? = null,
    @Expose @SerializedName("region") var region: String? = null,
    @Expose @SerializedName("lat") var lat: Double = 0.0,
    @Expose @SerializedName("lng") var lng: Double = 0.0,
)
