/*
 * Parses the session start reply: the session id, the user, optional what's-new content and a map
 * creator flag.
 */
package com.steps.app.steps.v3.domain.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PostStartResponse(
    @SerializedName("session_id") @Expose val sessionId: String?,
    @SerializedName("user") @Expose val user: UserResponse,
    @SerializedName("whats_new") @Expose val whatsNew: WhatsNewResponse?,
    @SerializedName("map_creator") @Expose val mapCreator: Boolean? = false
)
