/*
 * Wraps an optional map invite, which is null when the key is absent.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.Serializable

@Serializable
data class InviteMapResponse(
    val map: MapInviteResponse? = null
)
