/*
 * Name and id pair of a map that can be written into a JSON properties object and passed through a
 * Parcel. Both forms hold just these two nullable strings.
 */
package map.events

import android.os.Parcel
import android.os.Parcelable
import json.JsonUtils
import org.json.JSONException
import org.json.JSONObject

data class MapName(
    val mapName: String?,
    val mapId: String?
) : Parcelable {
    @Throws(JSONException::class)
    fun putProps(props: JSONObject) {
        JsonUtils.put(props, "map_name", mapName)
        JsonUtils.put(props, "map_id", mapId)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The CREATOR reads the strings back in this same sequence, so changing this order corrupts
     * restored values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mapName)
        dest.writeString(mapId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapName> = object : Parcelable.Creator<MapName> {
            // Reads name then id, as writeToParcel writes them (app.share.ParcelCreator kind 6).
            override fun createFromParcel(parcel: Parcel) = MapName(parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<MapName>(size)
        }
    }
}
