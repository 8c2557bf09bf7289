/*
 * One device contact as Gson serializes it, with fields mapped to snake_case JSON keys and id sent
 * as "client_id".
 */
package com.steps.app.steps.v3.domain.model.contacts

import com.google.gson.annotations.SerializedName

data class SendContact(
    @SerializedName("client_id")
    val id: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("phone_numbers")
    val phoneNumbers: List<ContactPhoneNumber>,
    @SerializedName("emails")
    val emails: List<ContactEmail>
)
