/*
 * Bundles a permission name with string resource ids for a title and a message, and writes them by
 * hand into a Parcel so they can travel in Bundle arguments.
 */
package app.accesspermission

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class AccessPermissionData(
    val permission: String,
    @StringRes val title: Int,
    @StringRes val message: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(permission)
        dest.writeInt(title)
        dest.writeInt(message)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccessPermissionData> {
            // Reads the fields back in the same order that writeToParcel writes them.
            override fun createFromParcel(source: Parcel) =
                AccessPermissionData(source.readString()!!, source.readInt(), source.readInt())

            override fun newArray(size: Int) = arrayOfNulls<AccessPermissionData>(size)
        }
    }
}
