/*
 * Holds a user's preview fields decoded by kotlinx.serialization; every property has a default, so
 * JSON missing any key still decodes.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class UserPreview (
    @SerialName("_id")
    var id : String = "",
    @SerialName("display_name")
    var displayName : String? = null,
    var type : String? = null,
    var image : String? = null,
)
