/*
 * Carries a map's id, name and posting flags across Android components as a Parcelable, and
 * toSTMap keeps only the id and name. writeToParcel and Creator must handle the six fields in the
 * same order, because a parcel is read back in sequence.
 */
package com.steps.app.steps.v3.domain.model.postCreation

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.domain.model.map.StMap

open class STMapCreatePost(
    var id: String = "",
    var name: String? = null,
    var allowAnnouncement: Boolean = false,
    var userStatus: String?,
    var canCreatePost: Boolean = true,
    var isSuggest: Boolean = false
) : Parcelable {

    fun toSTMap(): StMap {

        return StMap( id = id, name = name )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // Booleans are written as 1 or 0 and read back as != 0.
        parcel.writeInt(if (allowAnnouncement) 1 else 0)
        parcel.writeString(userStatus)
        parcel.writeInt(if (canCreatePost) 1 else 0)
        parcel.writeInt(if (isSuggest) 1 else 0)
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<STMapCreatePost> {
        /**
         * The !! on the first readString throws NullPointerException if the id slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): STMapCreatePost {
            return STMapCreatePost(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<STMapCreatePost?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<STMapCreatePost> = Creator()
    }
}
