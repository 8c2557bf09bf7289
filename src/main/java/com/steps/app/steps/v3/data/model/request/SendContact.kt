/*
 * Serializable request payload for one contact: an id sent as client_id, a full name, and lists of
 * phone numbers and emails.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendContact(
    @SerialName("client_id")
    val id: String,
    @SerialName("full_name")
    val fullName: String,
    @SerialName("phone_numbers")
    val phoneNumbers: List<ContactPhoneNumber>,
    @SerialName("emails")
    val emails: List<ContactEmail>
)
