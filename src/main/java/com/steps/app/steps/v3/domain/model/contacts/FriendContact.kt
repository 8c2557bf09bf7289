/*
 * Turns one device Contact into name and phone number pairs, one for each usable number.
 * GetContactsAccountsBody serializes these pairs under the key contacts.
 */
package com.steps.app.steps.v3.domain.model.contacts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jt.Log
import lj.Contact

data class FriendContact(
    @SerializedName("name")
    @Expose
    val name: String,
    @SerializedName("phone_number")
    @Expose
    val phoneNumber: String
) {
    companion object {
        fun from(contact: Contact) = mutableListOf<FriendContact>().also { contactsList ->
            contact.phoneNumbers().forEach { phoneNumber ->
                var number = ""
                try {
                    // If reading a number throws, the error is logged and the number stays empty,
                    // so only that number is skipped.
                    number = phoneNumber.element.number() ?: ""
                } catch (e: Exception) {
                    Log.tree.d(e)
                }
                // An entry is kept only when both the number and the display name are non-empty. A
                // contact with three numbers yields up to three entries sharing one name.
                if (number.isNotEmpty())
                    contact.displayName()?.let { name ->
                        if (name.isNotEmpty())
                            contactsList.add(
                                FriendContact(
                                    name = contact.displayName() ?: "",
                                    phoneNumber = number
                                )
                            )
                    }
            }
        }
    }
}
