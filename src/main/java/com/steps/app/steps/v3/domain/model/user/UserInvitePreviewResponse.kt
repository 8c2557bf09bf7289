/*
 * Parses an invite preview reply: a message plus the user preview under the user_preview key.
 */
package com.steps.app.steps.v3.domain.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserInvitePreviewResponse(

        @SerializedName("message") @Expose var message: String,
        @SerializedName("user_preview") @Expose var userInvitePreview: UserPreviewResponse

)
