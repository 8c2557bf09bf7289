/*
 * Holds a decoded claps reply: the message may be absent, but a missing "claps" object fails
 * decoding.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostClapsResponse (
    @SerialName("message")
    val message: String? = null,
    @SerialName("claps")
    val claps: ClapsPageResponse,
)
