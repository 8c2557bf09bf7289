/*
 * Gson request body whose JSON key contacts carries the FriendContact entries.
 */
package com.steps.app.steps.v3.domain.model.contacts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetContactsAccountsBody(
    @SerializedName("contacts")
    @Expose
    val contacts: List<FriendContact>
)
