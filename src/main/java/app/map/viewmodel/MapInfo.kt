/*
 * Parcelable pair of map id and map name that can travel in a Bundle; MapUpdatesFragment reads it
 * from its arguments under the "OBJECT" key.
 */
package app.map.viewmodel

import android.os.Parcel
import android.os.Parcelable

class MapInfo(val mapId: String, val mapName: String) : Parcelable {
    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in CREATOR.
     */
    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeString(mapId)
        dest.writeString(mapName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapInfo> = object : Parcelable.Creator<MapInfo> {
            // Reads in the order writeToParcel writes: mapId, then mapName.
            override fun createFromParcel(parcel: Parcel) = MapInfo(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<MapInfo>(size)
        }
    }
}
