/*
 * Holds a menu's link, copy text and image list, and converts it to its Room form or flattens it
 * into an Android Parcel and back. writeToParcel and the Parcel constructor must agree field by
 * field: the link string comes first. Each nested object then follows as an int flag, 0 for absent
 * and 1 for present, with that object's own parcel data only when the flag is 1.
 */
package com.steps.app.steps.v3.ui.model.step

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.steps.app.steps.v3.data.model.room.MenuDataRoom

data class MenuData(

    val menuLink: String? = null,
    val copy: MenuComponentCopy? = null,
    val menuImagesList: MenuImagesList? = null



): Parcelable {

    companion object CREATOR : Parcelable.Creator<MenuData> {
        override fun createFromParcel(parcel: Parcel): MenuData {
            return MenuData(parcel)
        }

        override fun newArray(size: Int): Array<MenuData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null parcel yields a MenuData whose three fields are all null.
     */
    private constructor(p: Parcel?) : this(
        p?.readString(),
        p?.let { if (p.readInt() == 0) null else parcelableCreator<MenuComponentCopy>().createFromParcel(p) },
        p?.let { if(p.readInt() == 0) null else MenuImagesList.CREATOR.createFromParcel(p) }
    )

    /**
     * Nested objects convert through their own toRoom, and absent ones stay null.
     */
    fun toRoom(): MenuDataRoom = MenuDataRoom(
        menuLink, copy?.toRoom(), menuImagesList?.toRoom()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(menuLink)
        if (copy == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            copy!!.writeToParcel(dest, flags)
        }
        if (menuImagesList == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            menuImagesList!!.writeToParcel(dest, flags)
        }
    }
}
