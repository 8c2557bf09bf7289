/*
 * Gson model of one contact returned with its optional linked account; toRealm turns it into a
 * DeviceContactsRealm.
 */
package com.steps.app.steps.v3.domain.model.contacts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.user.DeviceContactsRealm

data class ContactAccountResponse(
    @SerializedName("name")
    @Expose
    val name: String?,
    @SerializedName("phone_number")
    @Expose
    val phoneNumber: String?,
    @SerializedName("atly_account")
    @Expose
    var atlyAccount: AtlyAccountResponse?
) {
    fun toRealm(): DeviceContactsRealm {
        // Arguments are positional. A missing phone number or name becomes an empty string. The
        // flag after name is true only when atlyAccount is present, and isFollowing defaults to
        // false.
        return DeviceContactsRealm(
            phoneNumber ?: "",
            null,
            name ?: "",
            atlyAccount != null,
            atlyAccount?.id,
            atlyAccount?.image?.url,
            null,
            atlyAccount?.isFollowing ?: false,
            null,
        )
    }
}
