/*
 * One Parcelable.Creator type serves six screen modes, chosen by kind: 0 to 4 rebuild
 * ClapsUserList, FollowersUserList, MemberListTimeRange, EditMode and NewMembersList, and any
 * other value rebuilds AllUsersList.
 */
package app.alrevia

import android.os.Parcel
import android.os.Parcelable

class UserListCreator(private val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            0 -> ClapsUserList(parcel.readString()!!, parcel.readString()!!)
            1 -> FollowersUserList(parcel.readString()!!)
            2 -> MemberListTimeRange(parcel.readString()!!, parcel.readLong(), parcel.readLong())
            3 -> {
                // EditMode and AllUsersList come back as single objects, but one int is still read
                // and dropped first.
                parcel.readInt()
                EditMode
            }
            4 -> NewMembersList(parcel.readString()!!, parcel.readString())
            else -> {
                parcel.readInt()
                AllUsersList
            }
        }
    }

    /**
     * The array type follows the kind; for example, kind 2 gives Array<MemberListTimeRange?>.
     */
    override fun newArray(size: Int) = when (kind) {
        0 -> arrayOfNulls<ClapsUserList?>(size)
        1 -> arrayOfNulls<FollowersUserList?>(size)
        2 -> arrayOfNulls<MemberListTimeRange?>(size)
        3 -> arrayOfNulls<EditMode?>(size)
        4 -> arrayOfNulls<NewMembersList?>(size)
        else -> arrayOfNulls<AllUsersList?>(size)
    }
}
