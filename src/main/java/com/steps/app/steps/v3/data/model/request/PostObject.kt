/*
 * Share payload naming a post by id; @EncodeDefault keeps the default type "post" in the encoded
 * JSON.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostObject(
    @SerialName("post_id") override val id: String,
    @EncodeDefault @SerialName("type") override val type: String = "post"
): ShareDataObject()
