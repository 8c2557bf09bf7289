package app.address

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.ui.model.step.Place
import app.share.ParcelCreator

data class AddressDialogArgs(
        val id: String,
        val lat: Double?,
        val lon: Double?,
        val type: Int,
        val step: Place?
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AddressDialogArgs> = ParcelCreator(7) as Parcelable.Creator<AddressDialogArgs>
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "Args(id=$id, lat=$lat, lon=$lon, type=$type, step=$step)"

    /**
     * The write order is id, lat, lon, type, step. Each nullable field is preceded by 1 if present
     * or 0 if null, and any reader must consume fields in exactly this order and format.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        if (lat == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(lat)
        }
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
