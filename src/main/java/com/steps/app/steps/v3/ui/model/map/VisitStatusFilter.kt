/*
 * Wraps a single filter type string so it can be sent in a Parcel and converted to its Room
 * entity. The companion maps the two known type keys to the icon and label resources shown for
 * them. Parceling writes and reads only the type string, in the same order.
 */
package com.steps.app.steps.v3.ui.model.map

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.R
import com.steps.app.steps.v3.data.model.room.VisitStatusFilterRoom

class VisitStatusFilter(
    val type: String = "",
) : Parcelable {

    /**
     * Reads back the one string that writeToParcel wrote; the !! throws if that slot holds a null
     * string.
     */
    constructor(parcel: Parcel) : this(
        type = parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        private const val TYPE_LOVE = "LOVE"
        private const val TYPE_WANNA_GO = "WANNA_GO"

        @JvmField
        val CREATOR: Parcelable.Creator<VisitStatusFilter> =
            object : Parcelable.Creator<VisitStatusFilter> {
                override fun createFromParcel(parcel: Parcel): VisitStatusFilter {
                    return VisitStatusFilter(parcel)
                }

                override fun newArray(size: Int): Array<VisitStatusFilter?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Keys are the private type constants, so a lookup with any other type string returns
         * null.
         */
        val visitStatusFilter: Map<String, StMap.IconName> = mapOf(
            TYPE_LOVE to StMap.IconName(
                icon = R.drawable.a_3045_alllike__04__icon,
                name = R.string.steps_bar_love
            ),
            TYPE_WANNA_GO to StMap.IconName(
                icon = R.drawable.a_4004_explore_set_up_02__icon,
                name = R.string.steps_bar_go
            ),
        )
    }

    fun toRoom() = VisitStatusFilterRoom(type)
}
