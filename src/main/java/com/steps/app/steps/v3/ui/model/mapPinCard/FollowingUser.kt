/*
 * Holds a user's image, id and name, and can be decoded with kotlinx.serialization, which reads
 * the id from the user_id key, or sent in a Parcel. The parcel constructor reads the three
 * nullable strings in the exact order writeToParcel writes them, so reordering either side swaps
 * fields. toRoom copies the same three values into the Room entity.
 */
package com.steps.app.steps.v3.ui.model.mapPinCard

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.data.model.room.FollowingUserRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FollowingUser(
    val image: String? = null,
    @SerialName("user_id")
    val userId: String? = null,
    val username: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(image)
            writeString(userId)
            writeString(username)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the platform looks up when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FollowingUser> =
            object : Parcelable.Creator<FollowingUser> {
                override fun createFromParcel(parcel: Parcel): FollowingUser {
                    return FollowingUser(parcel)
                }

                override fun newArray(size: Int): Array<FollowingUser?> {
                    return arrayOfNulls(size)
                }
            }
    }

    fun toRoom() = FollowingUserRoom(image, userId, username)
}
