/*
 * Models the JSON result of a share-link call, read by Gson from the success, message and link
 * keys and the optional custom_message flag.
 */
package com.steps.app.steps.v3.domain.model.shareLink

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShareResult(
    @Expose
    @SerializedName("success")
    val success: Boolean,

    @Expose
    @SerializedName("message")
    val message: String,

    @Expose
    @SerializedName("link")
    val link: String,

    @Expose
    @SerializedName("custom_message")
    val customMessage: Boolean? = null

)
