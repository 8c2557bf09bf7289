/*
 * Parcelable argument bundle of an id, optional coordinates, an int type and an optional Place;
 * writeToParcel and CREATOR must agree field by field.
 */
package app.address

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.ui.model.step.Place

data class AddressDialogArgs(
        val id: String,
        val lat: Double?,
        val lon: Double?,
        val type: Int,
        val step: Place?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressDialogArgs> = object : Parcelable.Creator<AddressDialogArgs> {
            // Reads in the order writeToParcel writes (ParcelCreator kind 7): each nullable field
            // after a flag, 0 meaning null.
            override fun createFromParcel(parcel: Parcel) = AddressDialogArgs(
                id = parcel.readString()!!,
                lat = if (parcel.readInt() == 0) null else parcel.readDouble(),
                lon = if (parcel.readInt() == 0) null else parcel.readDouble(),
                type = parcel.readInt(),
                step = if (parcel.readInt() == 0) null else Place.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<AddressDialogArgs>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "Args(id=$id, lat=$lat, lon=$lon, type=$type, step=$step)"

    /**
     * Writes id, then lat and lon, each as an int flag followed by the double only when present,
     * then type, then step in the same way. Example: lat = null and lon = 2.5 write 0, then 1 and
     * 2.5.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        if (lat == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(lat)
        }
        // Checked through a local copy; the write then uses the smart-cast Double.
        val otherLat = lon
        if (otherLat == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(otherLat)
        }
        dest.writeInt(type)
        if (step == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            step.writeToParcel(dest, flags)
        }
    }
}
