/*
 * Gson model of the account linked to a contact, read from the JSON keys _id, image, display_name
 * and is_following.
 */
package com.steps.app.steps.v3.domain.model.contacts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.user.ImageResponse

/**
 * ContactAccountResponse.toRealm copies id, the image url and isFollowing, but not displayName.
 */
data class AtlyAccountResponse(
    @SerializedName("_id")
    @Expose
    val id: String,
    @SerializedName("image")
    @Expose
    val image: ImageResponse,
    @SerializedName("display_name")
    @Expose
    val displayName: String,
    @SerializedName("is_following")
    @Expose
    val isFollowing: Boolean
)
