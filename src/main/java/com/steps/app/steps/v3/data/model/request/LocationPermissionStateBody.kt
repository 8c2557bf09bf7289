/*
 * Serializable request body holding one permission-state string under the JSON key
 * DEVICE_LOCATION_APPROVAL_STATE, null by default.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocationPermissionStateBody(
    @SerialName("DEVICE_LOCATION_APPROVAL_STATE")
    var deviceLocationApprovalState: String? = null
)
