/*
 * Holds one recommender's avatar data. toRoom moves it to Room, and the parcel methods move it
 * between screens by hand. The four strings are written and read in constructor order, and any of
 * them may be null.
 */
package com.steps.app.steps.v3.ui.model.placeProfile

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.data.model.room.RecommendingUserPreviewRoom

/** A user who recommends a place, as the avatars beside it show them. */
data class RecommendingUserPreview(
    var userImageUrl: String? = null,
    var userImageBlurhash: String? = null,
    var userName: String? = null,
    var userFirstName: String? = null,
) : Parcelable {

    /**
     * The call is positional, so RecommendingUserPreviewRoom must take the image url, the
     * blurhash, the user name and the first name in this order.
     */
    fun toRoom() = RecommendingUserPreviewRoom(userImageUrl, userImageBlurhash, userName, userFirstName)

    /**
     * writeString accepts null, and readString returns it, so an absent name or image survives the
     * round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userImageUrl)
        parcel.writeString(userImageBlurhash)
        parcel.writeString(userName)
        parcel.writeString(userFirstName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecommendingUserPreview> {
        override fun createFromParcel(parcel: Parcel) = RecommendingUserPreview(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<RecommendingUserPreview?> = arrayOfNulls(size)
    }
}
