/*
 * Carries one folder's bucket id, title and preview path across Parcel boundaries. writeToParcel
 * writes the long and then the two strings, and CREATOR must read them back in that same order.
 */
package app.gallery

import android.os.Parcel
import android.os.Parcelable

data class GalleryFolder(
        val bucketId: Long,
        val title: String,
        val previewPath: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(bucketId)
        dest.writeString(title)
        dest.writeString(previewPath)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalleryFolder> = object : Parcelable.Creator<GalleryFolder> {
            // Reads the long, then both strings (ParcelCreator kind 15).
            override fun createFromParcel(parcel: Parcel) =
                GalleryFolder(parcel.readLong(), parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<GalleryFolder>(size)
        }
    }
}
