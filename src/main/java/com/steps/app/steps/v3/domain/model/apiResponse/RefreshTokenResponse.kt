/*
 * Holds the new access and refresh tokens from a token refresh; either is null when its key is
 * absent.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RefreshTokenResponse(
    @SerializedName("accessToken")
    @Expose
    val accessToken: String? = null,
    @SerializedName("refreshToken")
    @Expose
    val refreshToken: String? = null
)
