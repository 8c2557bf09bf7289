/*
 * Carries a user's id, name and image for preview display and moves them through a Parcel, writing
 * and reading them in id, name, image order.
 */
package com.steps.app.steps.v3.ui.model.preview

import android.os.Parcel
import android.os.Parcelable

class UserPreview(
        var userId: String? = null,
        var userName: String? = null,
        var userImage: String? = null): Parcelable {

    /**
     * Reads are left nullable, so null fields survive the round trip as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * True only when all three fields are null or empty; a preview with just a name set is not
     * empty.
     */
    fun isEmpty(): Boolean {
        return userId.isNullOrEmpty() && userName.isNullOrEmpty() && userImage.isNullOrEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(userImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserPreview> {
            override fun createFromParcel(parcel: Parcel): UserPreview {
                return UserPreview(parcel)
            }

            override fun newArray(size: Int): Array<UserPreview?> {
                return arrayOfNulls(size)
            }
        }
    }

}
