/*
 * Wraps a required user object; decoding fails if it is missing.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.Serializable

@Serializable
data class MeUserResponse(
    var user: MeResponse
)
