/*
 * Holds one notification's icons, content, read state, target and type, and moves it across
 * Android Parcels or into its Realm form. Each nullable nested part is written as an int flag, 0
 * for absent and 1 for present, followed by that part's own fields. createFromParcel reads the
 * same sequence back, so field order in writeToParcel and createFromParcel must match exactly.
 * toNotificationRealm converts each present part with that part's own converter and passes nulls
 * through.
 */
package com.steps.app.steps.v3.domain.model.notification

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Notification(
    var bigIcon: NotificationBigIcon?,
    var content: NotificationContent?,
    var readState: NotificationReadState?,
    var smallIcon: String,
    var target: NotificationTarget?,
    var notificationType: String
) : Parcelable {
    /**
     * The companion is the Parcelable creator that Android looks up under the name CREATOR, and it
     * also holds the small-icon string constants.
     */
    companion object CREATOR : Parcelable.Creator<Notification> {
        const val SMALL_ICON_EDIT = "edit"
        const val SMALL_ICON_PICTURE = "picture"
        const val SMALL_ICON_CLAP = "clap"
        const val SMALL_ICON_INVITE = "invite"
        const val SMALL_ICON_STAR = "star"
        const val SMALL_ICON_TRASH = "trash_bin"
        const val SMALL_ICON_MAP = "map"
        const val SMALL_ICON_COMMENT = "comment"
        const val SMALL_ICON_HEART = "heart"
        const val SMALL_ICON_REPORT = "report"
        const val SMALL_ICON_LIKE = "like"
        const val SMALL_ICON_STEP = "step"

        /**
         * Reads fields in the order writeToParcel writes them, checking the presence flag before
         * each nullable part. The !! on readString relies on writeToParcel having written the
         * non-null smallIcon and notificationType.
         */
        override fun createFromParcel(parcel: Parcel): Notification {
            return Notification(
                if (parcel.readInt() == 0) null else NotificationBigIcon.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<NotificationContent>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else NotificationReadState.createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else NotificationTarget.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )

        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, a notification with only content and target set writes 0, then 1 and the
     * content, then 0, then smallIcon, then 1 and the target, then notificationType.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        if (bigIcon == null)
            p0.writeInt(0)
        else {
            p0.writeInt(1)
            bigIcon!!.writeToParcel(p0, p1)
        }
        if (content == null)
            p0.writeInt(0)
        else {
            p0.writeInt(1)
            content!!.writeToParcel(p0, p1)
        }
        if (readState == null)
            p0.writeInt(0)
        else {
            p0.writeInt(1)
            readState!!.writeToParcel(p0, p1)
        }
        p0.writeString(smallIcon)
        if (target == null)
            p0.writeInt(0)
        else {
            p0.writeInt(1)
            target!!.writeToParcel(p0, p1)
        }
        p0.writeString(notificationType)
    }

    fun toNotificationRealm(): NotificationRealm {
        return NotificationRealm(
            if (bigIcon == null) null else bigIcon!!.toNotificationBigIconRealm(),
            if(content == null) null else content!!.toNotificationContentRealm(),
            if(readState == null) null else readState!!.toNotificationReadStateRealm(),
            smallIcon,
            if(target == null) null else target!!.toNotificationTargetRealm(),
            notificationType
        )
    }
}
