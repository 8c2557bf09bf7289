/*
 * Holds a single mutable saved flag decoded from the JSON key is_saved.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SavingStateResponse(

    @SerialName("is_saved")
    var isSaved: Boolean
)
