/*
 * Describes a contact entry decoded from JSON, and its toRoom builds a device contact row that
 * records whether the contact has a linked account.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.DeviceContactsRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContactAccountResponse(
    val name: String? = null,
    @SerialName("phone_number")
    val phoneNumber: String? = null,
    @SerialName("atly_account")
    var atlyAccount: AtlyAccountResponse? = null
) {
   /**
    * A missing name or phone number becomes an empty string. With no linked account, isAtAtly is
    * false, userId and image are null, and isFollowing falls back to false.
    */
   fun toRoom(): DeviceContactsRoom {
       return DeviceContactsRoom(
           phoneNumber = phoneNumber ?: "",
           additionalNumbers = listOf(),
           fullName = name ?: "",
           isAtAtly = atlyAccount != null,
           userId = atlyAccount?.id,
           image = atlyAccount?.image?.url,
           null,
           isFollowing = atlyAccount?.isFollowing ?: false,
           null
       )
   }
}
