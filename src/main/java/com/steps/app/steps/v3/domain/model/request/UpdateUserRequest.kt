/*
 * Profile update payload whose three fields are non-null, so each one is sent on every update.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.SerializedName

class UpdateUserRequest(
    @SerializedName(value = "first_name") val firstName: String,
    @SerializedName(value = "last_name") val lastName: String,
    @SerializedName(value = "description") val description: String
)
