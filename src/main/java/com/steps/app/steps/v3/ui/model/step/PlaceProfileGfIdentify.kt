/*
 * Groups the optional elements, header and footer of a place profile section, and maps them to
 * Room form and to and from an Android Parcel. Each part is written in the fixed order elements,
 * header, footer. Each is an int flag followed, when the flag is 1, by that part's own parcel
 * data, and the private constructor reads the same sequence back.
 */
package com.steps.app.steps.v3.ui.model.step

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.steps.app.steps.v3.data.model.room.PlaceProfileGfIdentifyRoom

data class PlaceProfileGfIdentify (
    val elements: GfIdentifyElements? = null,
    val header: GfIdentifyHeader? = null,
    val footer: GfIdentifyFooter? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PlaceProfileGfIdentify> {
        override fun createFromParcel(source: Parcel): PlaceProfileGfIdentify {
            return PlaceProfileGfIdentify(source)
        }

        override fun newArray(size: Int): Array<PlaceProfileGfIdentify?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * For example, a value with only a header is read from the ints 0 and 1, then the header's
     * data, then 0. A null parcel gives all three parts null.
     */
    private constructor(p: Parcel?)
            : this(
        p?.let { if (p.readInt() == 0) null else parcelableCreator<GfIdentifyElements>().createFromParcel(it) },
        p?.let { if (p.readInt() == 0) null else parcelableCreator<GfIdentifyHeader>().createFromParcel(it) },
        p?.let { if (p.readInt() == 0) null else parcelableCreator<GfIdentifyFooter>().createFromParcel(it) }
    ) {}

    /**
     * Each present part converts through its own toRoom, and absent parts stay null in the Room
     * record.
     */
    fun toRoom(): PlaceProfileGfIdentifyRoom = PlaceProfileGfIdentifyRoom(
        elements?.toRoom(), header?.toRoom(), footer?.toRoom()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (elements == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            elements.writeToParcel(dest, flags)
        }
        if (header == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            header.writeToParcel(dest, flags)
        }
        if (footer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            footer.writeToParcel(dest, flags)
        }
    }
}
