package app.map.viewmodel

import android.os.Parcel
import android.os.Parcelable

class MapInfo(val mapId: String, val mapName: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR must read the fields back in this same order: mapId, then mapName.
     */
    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeString(mapId)
        dest.writeString(mapName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapInfo> =
            com.google.firebase.messaging.q_2(2)
    }
}
