/*
 * Gson request body that carries one flag, sent as the JSON key is_secret.
 */
package com.steps.app.steps.v3.domain.model.mapPermissions

import com.google.gson.annotations.SerializedName

class MapPrivateRequest(
    @SerializedName("is_secret")
    val isPrivate: Boolean
)
