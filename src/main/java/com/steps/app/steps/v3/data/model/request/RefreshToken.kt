/*
 * Serializable body pairing a refresh token with an access token under snake_case keys; either may
 * be null.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshToken(
    @SerialName("refresh_token")
    private val refreshToken: String? = null,
    @SerialName("access_token")
    private val accessToken: String? = null,
)
