/*
 * Carries a push token that Gson writes and reads under the push_token key.
 */
package com.steps.app.steps.v3.domain.model.firebase

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FirebaseToken(
    @Expose
    @SerializedName("push_token")
    private var token: String? = null
)
