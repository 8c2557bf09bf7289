/*
 * Holds a step-list request and makes it Parcelable by hand: user position, zoom, four viewport
 * corners, optional search text, map name and id, and tags. A Parcel is read back by position, so
 * writeToParcel and CREATOR must keep exactly the same field order. Adding, removing or reordering
 * a field means changing both, or every later field is read wrongly.
 */
package app.map2

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.ui.model.latLng.LatLng

data class StepListParam(
    val userPosition: LatLng,
    val zoom: Double,
    val northEast: LatLng,
    val southWest: LatLng,
    val northWest: LatLng,
    val southEast: LatLng,
    val search: String?,
    val mapName: String,
    val mapId: String,
    val tags: List<String>
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        userPosition.writeToParcel(dest, flags)
        dest.writeDouble(zoom)
        northEast.writeToParcel(dest, flags)
        southWest.writeToParcel(dest, flags)
        northWest.writeToParcel(dest, flags)
        southEast.writeToParcel(dest, flags)
        // search may be null; writeString stores the null and readString restores it.
        dest.writeString(search)
        // These three values are non-null, so the reader's !! assertions hold for parcels written
        // here.
        dest.writeString(mapName)
        dest.writeString(mapId)
        dest.writeStringList(tags)
    }

    companion object {
        // Reads the fields in the order writeToParcel writes them.
        @JvmField
        val CREATOR: Parcelable.Creator<StepListParam> = object : Parcelable.Creator<StepListParam> {
            override fun createFromParcel(source: Parcel): StepListParam = StepListParam(
                LatLng.CREATOR.createFromParcel(source),
                source.readDouble(),
                LatLng.CREATOR.createFromParcel(source),
                LatLng.CREATOR.createFromParcel(source),
                LatLng.CREATOR.createFromParcel(source),
                LatLng.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString()!!,
                source.readString()!!,
                source.createStringArrayList()!!
            )

            // Returns an array of nulls with the given size.
            override fun newArray(size: Int): Array<StepListParam?> = arrayOfNulls(size)
        }
    }
}
