/*
 * Token request body holding optional refresh and access tokens, both private and null by default.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.SerializedName

class RefreshToken(
        @SerializedName("refresh_token")
        private val refreshToken: String? = null,
        @SerializedName("access_token")
        private val accessToken: String? = null
)
