/*
 * Gson model pairing an email address with its type label.
 */
package com.steps.app.steps.v3.domain.model.contacts

import com.google.gson.annotations.SerializedName

data class ContactEmail(
    @SerializedName("email")
    val email: String,
    @SerializedName("type")
    val type: String
)
