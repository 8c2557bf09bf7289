/*
 * Turns an imported Contact into a list of serializable name and phone_number entries, one for
 * each usable number of that contact.
 */
package com.steps.app.steps.v3.data.model.request

import com.steps.app.steps.v3.data.model.contactsImport.base.Contact
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FriendContact(
    val name: String,
    @SerialName("phone_number")
    val phoneNumber: String,
) {
    companion object {
        fun from(contact: Contact): MutableList<FriendContact> {
            val list = mutableListOf<FriendContact>()
            contact.numbers.forEach { number ->
                val phoneNumber = number.elementValue()
                // Numbers whose elementValue is empty are dropped, and a contact with a null or
                // empty display name yields an empty list.
                if (phoneNumber.isNotEmpty() && !contact.displayName.isNullOrEmpty()) {
                    list.add(
                        FriendContact(
                            name = contact.displayName ?: "",
                            phoneNumber = phoneNumber
                        )
                    )
                }
            }
            return list
        }
    }
}
