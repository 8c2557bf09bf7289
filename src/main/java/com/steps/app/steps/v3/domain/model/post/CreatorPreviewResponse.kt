/*
 * Gson model of a creator preview, whose fields are bound to the JSON keys named in the
 * annotations.
 */
package com.steps.app.steps.v3.domain.model.post

import com.google.gson.annotations.SerializedName

public class CreatorPreviewResponse(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("bot_source")
    val botSource: String?,
    @SerializedName("indicator")
    val indicator: String?
) {
    /**
     * Null strings become empty, but a null indicator becomes NONE; displayName is passed through
     * as is.
     */
    public fun toRealm(): CreatorPreviewRealm =
        CreatorPreviewRealm(
            id ?: "",
            displayName,
            image ?: "",
            botSource ?: "",
            indicator ?: CreatorPreview.NONE
        )
}
