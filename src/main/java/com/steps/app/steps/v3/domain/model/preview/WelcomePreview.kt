/*
 * Pairs a map invite with the inviting user's preview and two payment flags. It parcels the invite
 * and the user preview through their own Parcelable code, then writes the two flags as ints.
 */
package com.steps.app.steps.v3.domain.model.preview

import android.os.Parcel
import android.os.Parcelable

import com.steps.app.steps.v3.domain.model.map.MapInvite

data class WelcomePreview(
    val map: MapInvite,
    val userPreview: UserPreview,
    var isPaidForMap: Boolean = false,
    var showPaywall: Boolean = false
) : Parcelable {

    /**
     * Premium map not yet paid for: isPremium true and isPaidForMap false gives true; paying turns
     * it false.
     */
    fun isPriceFlow() = map.isPremium && !isPaidForMap

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        map.writeToParcel(out, flags)
        userPreview.writeToParcel(out, flags)
        // Booleans are stored as 1 or 0 after both nested objects, and the creator reads any
        // nonzero value as true.
        out.writeInt(if (isPaidForMap) 1 else 0)
        out.writeInt(if (showPaywall) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WelcomePreview> = object :
            Parcelable.Creator<WelcomePreview> {
            // Reads the map, then the user, then the two flags, matching the order writeToParcel
            // used.
            override fun createFromParcel(`in`: Parcel) = WelcomePreview(
                MapInvite.CREATOR.createFromParcel(`in`), UserPreview.CREATOR.createFromParcel(`in`),
                `in`.readInt() != 0,
                `in`.readInt() != 0
            )

            override fun newArray(size: Int): Array<WelcomePreview?> {
                return arrayOfNulls(size)
            }
        }
    }

}
