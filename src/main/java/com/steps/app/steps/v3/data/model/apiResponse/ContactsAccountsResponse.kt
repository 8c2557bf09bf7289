/*
 * Deserializes a JSON object whose "contacts" array becomes the accounts list.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContactsAccountsResponse(
    @SerialName("contacts")
    val accounts: List<ContactAccountResponse>
)
