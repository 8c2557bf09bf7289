/*
 * Models an invite-friends share: a message, a target phone and a context string, handed to the
 * ShareInfo base with no stage or origin. toShareObject turns it into an INVITE_FRIENDS
 * ShareObject that carries the base url, which stays null until a caller assigns it. Parcelling
 * writes the four constructor fields and then url, and CREATOR reads them back in that order.
 * equals and hashCode use only the constructor fields, so instances that differ only in url
 * compare equal.
 */
package app.share2

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.ui.model.share.ShareObject
import com.steps.app.steps.v3.ui.model.share.ShareType

class InviteFriendsShareInfo(
    val message: String,
    val phone: String,
    val shareType2: ShareType,
    val where: String
) : ShareInfo(
    url = null,
    stage = ShareStage.NONE,
    messageBody = message,
    context = where,
    type = shareType2,
    origin = null
) {
    /**
     * Defaults to an empty phone, the INVITE_FRIENDS type and a fixed app-menu context string.
     */
    constructor(message: String) : this(message, "", ShareType.INVITE_FRIENDS, "APP_MENU_INVITE_FRIEND")

    /**
     * The builder type is always INVITE_FRIENDS, even when shareType2 holds another value.
     */
    override fun toShareObject(): ShareObject =
        ShareObject.Builder(ShareType.INVITE_FRIENDS)
            .setUrl(url)
            .setPhoneNumber(phone)
            .setMessageBody(messageBody)
            .build()

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InviteFriendsShareInfo) return false
        if (message != other.message) return false
        if (phone != other.phone) return false
        if (shareType2 != other.shareType2) return false
        if (where != other.where) return false
        return true
    }

    /**
     * Folds each field with multiplier 31 in the same order equals compares them; url is left out,
     * matching equals.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = result * 31 + phone.hashCode()
        result = result * 31 + shareType2.hashCode()
        result = result * 31 + where.hashCode()
        return result
    }

    override fun toString(): String =
        "InviteFriendsShareInfo(message=$message, phone=$phone, shareType=$shareType2, where=$where)"

    /**
     * Writes the four constructor fields in order, the type by enum name, then the URL.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(phone)
        dest.writeString(shareType2.name)
        dest.writeString(where)
        dest.writeString(url)
    }

    companion object {
        // Reads the fields back in writeToParcel's order.
        @JvmField
        val CREATOR: Parcelable.Creator<InviteFriendsShareInfo> = object : Parcelable.Creator<InviteFriendsShareInfo> {
            // The four constructor reads use !!, so a null in those slots throws. url is not a
            // constructor parameter, so it is set in apply as the fifth string.
            override fun createFromParcel(parcel: Parcel) = InviteFriendsShareInfo(
                parcel.readString()!!, parcel.readString()!!, ShareType.valueOf(parcel.readString()!!), parcel.readString()!!
            ).apply { url = parcel.readString() }

            override fun newArray(size: Int) = arrayOfNulls<InviteFriendsShareInfo>(size)
        }
    }
}
