/*
 * Holds paywall copy lines and strings that can be passed through an Android Parcel and converted
 * into a PaywallDataRealm.
 */
package com.steps.app.steps.v3.domain.model.map

import android.os.Parcel
import android.os.Parcelable

import io.realm.RealmList

data class PaywallData(
    val copy: List<String> = emptyList(),
    val membersCopy: String = "",
    val profilePhoto: String = "",
    val trialMessage: String = ""
) : Parcelable {

    fun toRealm(): PaywallDataRealm {
        // Copies the list into a new RealmList because PaywallDataRealm stores copy in that type.
        val copyRealm = RealmList<String>().apply { addAll(copy) }
        return PaywallDataRealm(
            copyRealm,
            membersCopy,
            profilePhoto,
            trialMessage
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in the same order that createFromParcel reads them, so reordering only one
     * side would mix up the values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(copy)
        out.writeString(membersCopy)
        out.writeString(profilePhoto)
        out.writeString(trialMessage)
    }

    class Creator : Parcelable.Creator<PaywallData> {
        override fun createFromParcel(parcel: Parcel): PaywallData {
            // The !! calls would throw on a null, but writeToParcel only writes non-null values.
            return PaywallData(
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaywallData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaywallData> = Creator()
    }
}
