package app.alrevia

import android.os.Parcel
import android.os.Parcelable

/**
 * Which users a UserListFragment lists, passed as its "ARGS". Each kind parcels itself and is read
 * back by UserListCreator.
 */
sealed class ScreenMode : Parcelable

/** A map's members as its managers see them. */
object EditMode : ScreenMode() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = UserListCreator(3) as Parcelable.Creator<EditMode>
}

/** Every user, the mode when no "ARGS" were given. */
object AllUsersList : ScreenMode() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = UserListCreator(5) as Parcelable.Creator<AllUsersList>
}
