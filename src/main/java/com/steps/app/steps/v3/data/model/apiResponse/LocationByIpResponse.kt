/*
 * Holds an IP-to-location result with a default for every field, so absent keys decode without
 * error.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.Serializable

/**
 * Missing lat or lng decode as 0.0 rather than null, so an absent position is indistinguishable
 * from zero.
 */
@Serializable
data class LocationByIpResponse(
    var ip: String? = null,
    var countryCode: String? = null,
    var countryCodeNumber: String? = null,
    var region: String? = null,
    var lat: Double = 0.0,
    var lng: Double = 0.0,
)
