/*
 * Holds a user's id, name and image as nullable strings and writes them into an Android Parcel so
 * the preview can be passed between components.
 */
package com.steps.app.steps.v3.domain.model.preview

import android.os.Parcel
import android.os.Parcelable

class UserPreview(
    var userId: String? = null,
    var userName: String? = null,
    var userImage: String? = null
) : Parcelable {
    /**
     * True only when all three fields are null or empty, so a preview holding just an image still
     * counts as non-empty.
     */
    fun isEmpty(): Boolean = userId.isNullOrEmpty() && userName.isNullOrEmpty() && userImage.isNullOrEmpty()


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(userName)
        out.writeString(userImage)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserPreview> = object : Parcelable.Creator<UserPreview> {
            override fun createFromParcel(In: Parcel): UserPreview {
                // Reads the three strings in the order writeToParcel wrote them; changing either
                // order would silently swap fields.
                return UserPreview(In.readString(), In.readString(), In.readString())
            }

            override fun newArray(size: Int): Array<UserPreview?> {
                return arrayOfNulls(size)
            }
        }
    }

}
