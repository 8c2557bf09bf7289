/*
 * Gson wrapper whose JSON key contacts holds the list of ContactAccountResponse entries.
 */
package com.steps.app.steps.v3.domain.model.contacts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContactsAccountsResponse(
    @SerializedName("contacts")
    @Expose
    val accounts: List<ContactAccountResponse>
)
