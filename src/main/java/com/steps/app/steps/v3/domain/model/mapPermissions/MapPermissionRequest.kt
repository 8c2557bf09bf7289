/*
 * Gson request item that names one gate by type and says whether to switch it on.
 */
package com.steps.app.steps.v3.domain.model.mapPermissions

import com.google.gson.annotations.SerializedName

data class MapPermissionRequest(
    @SerializedName("type")
    val type: String,

    @SerializedName("to_enable")
    val toEnable: Boolean
)
