/*
 * Gson model of paywall fields that may be missing from the reply, turned into a PaywallDataRealm
 * with each null replaced by an empty value.
 */
package com.steps.app.steps.v3.domain.model.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList

data class PaywallDataResponse(

    @Expose
    @SerializedName("copy")
    val copy: List<String>?,

    @Expose
    @SerializedName("members_copy")
    val membersCopy: String?,

    @Expose
    @SerializedName("profile_photo")
    val profilePhoto: String?,

    @Expose
    @SerializedName("premium_pricing_screen_cta_copy")
    val trialMessage: String?

) {
    /**
     * trialMessage is read from the "premium_pricing_screen_cta_copy" key.
     */
    fun toRealm(): PaywallDataRealm {
        // A missing "copy" array becomes an empty RealmList, so a reply without it stores zero
        // lines instead of failing.
        val copyRealm = RealmList<String>().apply { addAll( copy ?: emptyList()) }
        return PaywallDataRealm(
            copyRealm,
            membersCopy ?: "",
            profilePhoto ?: "",
            trialMessage ?: ""
        )
    }
}
