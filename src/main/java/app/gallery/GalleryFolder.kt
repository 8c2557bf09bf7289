package app.gallery

import android.os.Parcel
import android.os.Parcelable
import app.share.ParcelCreator

data class GalleryFolder(
        val bucketId: Long,
        val title: String,
        val previewPath: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcels are read back in order, so the creator must read the long first, then both strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(bucketId)
        dest.writeString(title)
        dest.writeString(previewPath)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalleryFolder> = ParcelCreator(15)
    }
}
