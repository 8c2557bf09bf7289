/*
 * Bundles an optional map invite, an optional user preview, a video URL and a paid state, and
 * parcels them. Each nested object is written as a 0/1 presence flag, followed by its data only
 * when it is present. The constructor reads the flag to decide whether to call that type's
 * CREATOR. The paid state travels as its enum name.
 */
package com.steps.app.steps.v3.ui.model.preview

import app.billing.PaidState
import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.ui.model.map.MapInvite

data class WelcomePreview(
    val map: MapInvite?,
    val userPreview: UserPreview?,
    val previewVideoUrl: String?,
    var isPaidForMap: PaidState = PaidState.UNAVAILABLE
): Parcelable {

    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else MapInvite.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) UserPreview.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            PaidState.valueOf(parcel.readString()!!)
    )

    /**
     * False for a null map; otherwise the map must be premium, the state must report paid, and the
     * id must be non-empty.
     */
    fun isPremium(): Boolean = (map?.isPremium == true && isPaidForMap.isPaid() && !map.id.isNullOrEmpty())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (map == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            map.writeToParcel(parcel, flags)
        }

        if (userPreview == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            userPreview.writeToParcel(parcel, flags)
        }

        parcel.writeString(previewVideoUrl)
        parcel.writeString(isPaidForMap.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WelcomePreview> {
            override fun createFromParcel(parcel: Parcel): WelcomePreview = WelcomePreview(parcel)

            override fun newArray(size: Int): Array<WelcomePreview?> = arrayOfNulls(size)
        }
    }
}
