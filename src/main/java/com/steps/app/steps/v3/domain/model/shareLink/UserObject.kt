/*
 * Wraps a user id as share data, passing it to ShareDataObject as id with type "user".
 */
package com.steps.app.steps.v3.domain.model.shareLink

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserObject(
    @Expose
    @SerializedName("user_id")
    val userId: String
) : ShareDataObject(
    id = userId,
    type = "user"
)
