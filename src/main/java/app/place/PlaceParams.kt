/*
 * Carries the arguments for opening a place profile and implements Parcelable by hand. Each field
 * is written as a string in declaration order and read back in the same order. The log group
 * travels as its enum name and is rebuilt with valueOf.
 */
package app.place

import android.os.Parcel
import android.os.Parcelable

data class PlaceParams(
    val locationId: String = "",
    val mapId: String? = null,
    val stepId: String? = null,
    val savedPinContextId: String? = null,
    val savedPinContextType: String? = null,
    val openedFrom: String? = null,
    val placeProfileInstance: LogGroup = LogGroup.HOME,
    val placeType: String? = null,
    val recContext: String? = null,
    val categoryId: String? = null,
) : Parcelable {
    /** The form the place profile's openers call, naming the log group [logGroup]. */
    constructor(
        logGroup: LogGroup,
        locationId: String = "",
        mapId: String? = null,
        stepId: String? = null,
        savedPinContextId: String? = null,
        savedPinContextType: String? = null,
        openedFrom: String? = null,
        placeType: String? = null,
        recContext: String? = null,
        categoryId: String? = null,
    ) : this(locationId, mapId, stepId, savedPinContextId, savedPinContextType, openedFrom, logGroup, placeType, recContext, categoryId)

    /**
     * Reads must follow writeToParcel's order exactly; a null location ID falls back to an empty
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        LogGroup.valueOf(parcel.readString() ?: LogGroup.HOME.name),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * Any change to the order or number of writes here needs the same change in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationId)
        parcel.writeString(mapId)
        parcel.writeString(stepId)
        parcel.writeString(savedPinContextId)
        parcel.writeString(savedPinContextType)
        parcel.writeString(openedFrom)
        parcel.writeString(placeProfileInstance.name)
        parcel.writeString(placeType)
        parcel.writeString(recContext)
        parcel.writeString(categoryId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android's Parcelable machinery looks up a static
     * field with that name.
     */
    companion object CREATOR : Parcelable.Creator<PlaceParams> {
        override fun createFromParcel(parcel: Parcel): PlaceParams {
            return PlaceParams(parcel)
        }

        override fun newArray(size: Int): Array<PlaceParams?> {
            return arrayOfNulls(size)
        }
    }

}
