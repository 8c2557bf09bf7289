/*
 * Gson model pairing a phone number with its type label.
 */
package com.steps.app.steps.v3.domain.model.contacts

import com.google.gson.annotations.SerializedName

data class ContactPhoneNumber(
    @SerializedName("number")
    val number: String,
    @SerializedName("type")
    val type: String
)
