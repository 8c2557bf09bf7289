/*
 * Wraps one nullable approval-state string under the upper-case key
 * DEVICE_LOCATION_APPROVAL_STATE.
 */
package com.steps.app.steps.v3.domain.model.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LocationPermissionStateBody(
    @Expose @SerializedName("DEVICE_LOCATION_APPROVAL_STATE")
    var deviceLocationApprovalState: String? = null,
)
