package app.accesspermission

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.google.firebase.messaging.q_2

data class AccessPermissionData(
    val permission: String,
    @StringRes val title: Int,
    @StringRes val message: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order (permission, title, message) must match the order CREATOR reads back.
        dest.writeString(permission)
        dest.writeInt(title)
        dest.writeInt(message)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<AccessPermissionData> =
            q_2(23) as Parcelable.Creator<AccessPermissionData>
    }
}
