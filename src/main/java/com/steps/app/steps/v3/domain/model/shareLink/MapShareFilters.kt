/*
 * Holds map filter settings, an open-now flag and a list of tag ids. Gson maps them to snake_case
 * JSON names, and the Parcelable methods let them travel inside an Android Parcel.
 */
package com.steps.app.steps.v3.domain.model.shareLink

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MapShareFilters(@SerializedName("only_open_now")
                      val onlyOpenNow: Boolean,
                      @SerializedName("tag_ids")
                      val tagIds: List<String>) : Parcelable {

        /**
         * Writes the flag as 1 or 0, then the list; createFromParcel must read them back in this
         * same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (onlyOpenNow) 1 else 0)
                parcel.writeStringList(tagIds)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<MapShareFilters> {
                override fun createFromParcel(parcel: Parcel): MapShareFilters {
                        // Any nonzero int reads back as true. The !! relies on writeToParcel
                        // always having written a list.
                        return MapShareFilters(parcel.readInt() != 0, parcel.createStringArrayList()!!)
                }

                override fun newArray(size: Int): Array<MapShareFilters?> {
                        return arrayOfNulls(size)
                }
        }
}
