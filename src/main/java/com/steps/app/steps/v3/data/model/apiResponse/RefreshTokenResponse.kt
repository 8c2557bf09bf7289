/*
 * Decoded token pair: JSON keys match the property names, and any missing key leaves its token
 * null.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenResponse(
    val accessToken: String? = null,
    val refreshToken: String? = null
)
