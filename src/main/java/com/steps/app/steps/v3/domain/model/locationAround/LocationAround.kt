/*
 * LocationAround is a Parcelable record for one location result. Its accessors resolve values by
 * fallback: id() and lat()/lon() fall back to other fields or to geometry, and address() picks
 * text by resultType. The is* predicates compare resultType against fixed strings. toRealm()
 * builds a LocationAroundRealm from the fields. writeToParcel and Creator.createFromParcel share
 * one field order, so a change to one must be mirrored in the other.
 */
package com.steps.app.steps.v3.domain.model.locationAround

import android.os.Parcel
import android.os.Parcelable

data class LocationAround(
    var id: String? = null,
    var locationId: String? = null,
    var geometry: GeometryLocation? = null,
    var resultType: String? = null,
    var placeId: String? = null,
    var description: String? = null,
    var title: String? = null,
    var lat: Double? = null,
    var lon: Double? = null,
    private var isThereStep: Boolean = false,
    var chosenAddress: String? = null,
    var history: Boolean? = false,
    var distanceMeters: Int? = 0,
    var canEdit: Boolean = true,
    var positionNumber: Int? = null,
    var selectedFrom: String? = null,
    var secondaryTitle: String? = null,
    var address: String? = null,
    var belongToCurrentMap: Boolean = false,
    var mapName: String? = null
) : Parcelable {
    /**
     * Address and area results prefer description, then secondaryTitle. Any other type takes
     * secondaryTitle, then address, then "". Only null triggers the first fallback, so an address
     * result with description "" returns "". For example, type "place" with secondaryTitle "" and
     * address "Main St" returns "Main St".
     */
    fun address(): String {
        return if (isAddress() || isArea()) {
            this.description ?: this.secondaryTitle ?: ""
        } else if (!this.secondaryTitle.isNullOrEmpty()) {
            this.secondaryTitle ?: ""
        } else if (!this.address.isNullOrEmpty()) {
            this.address ?: ""
        } else {
            ""
        }
    }

    /**
     * A null resultType can never be a place or location, so null always becomes "coordinates".
     * "location" becomes "existing_location", and every other value, such as "place", is returned
     * unchanged.
     */
    fun eventResultType(): String? {
        return if (resultType == "location") {
            "existing_location"
        } else if (resultType == null && !isPlaceOrLocation()) {
            "coordinates"
        } else {
            resultType
        }
    }

    /**
     * placeId takes priority whenever it is non-null, even if it is empty and id is set.
     */
    fun id(): String? = if (this.placeId != null) {
        this.placeId
    } else {
        this.id
    }

    fun isAddress(): Boolean = this.resultType == "address"

    fun isArea(): Boolean = this.resultType == "area"

    fun isCoordinate(): Boolean = this.resultType == "coordinate"

    fun isFromPhoto(): Boolean = this.resultType == "from_photo"

    fun isLocation(): Boolean = this.resultType == "location"

    fun isPlace(): Boolean = this.resultType == "place"

    fun isPlaceOrLocation(): Boolean = isLocation() || isPlace()

    fun isStep(): Boolean = this.resultType == "step"

    fun isStepForCurrentMap(): Boolean {
        return this.belongToCurrentMap
    }

    fun isThereStep(): Boolean {
        return isThereStep
    }

    /**
     * The stored lat wins. Otherwise it comes from geometry, and the result is null when both are
     * absent.
     */
    fun lat(): Double? = if (this.lat != null) {
        this.lat
    } else {
        this.geometry?.lat
    }

    /**
     * This resolves the same way as lat(): the stored lon first, then geometry, otherwise null.
     */
    fun lon(): Double? = if (this.lon != null) {
        this.lon
    } else {
        this.geometry?.lon
    }

    /**
     * isThereStep is a private constructor property, so this setter and isThereStep() are its only
     * outside access.
     */
    fun setThereStep(isThereStep: Boolean) {
        this.isThereStep = isThereStep
    }

    /**
     * A null id is stored as "", and geometry is converted through toGeometryRealm().
     */
    fun toRealm(): LocationAroundRealm = LocationAroundRealm(
        this.id ?: "",
        locationId,
        this.geometry?.toGeometryRealm(),
        this.resultType,
        this.placeId,
        this.description,
        this.title,
        this.lat,
        this.lon,
        null,
        this.isThereStep,
        chosenAddress,
        this.history,
        this.distanceMeters,
        this.canEdit,
        this.positionNumber,
        this.selectedFrom,
        this.secondaryTitle,
        this.address
    )

    override fun describeContents(): Int = 0

    // Nullable values are preceded by a 0/1 presence flag.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Every write here has a matching read in createFromParcel, in the same position.
        // Inserting or reordering a field on only one side shifts every later read.
        out.writeString(id)
        out.writeString(locationId)
        val geometry = this.geometry
        if (geometry == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            geometry.writeToParcel(out, flags)
        }
        out.writeString(resultType)
        out.writeString(placeId)
        out.writeString(description)
        out.writeString(title)
        val lat = this.lat
        if (lat == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lat)
        }
        val lon = this.lon
        if (lon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lon)
        }
        // Non-null booleans are written as a bare 1/0 with no presence flag, and read back as !=
        // 0.
        out.writeInt(if (isThereStep) 1 else 0)
        out.writeString(chosenAddress)
        val history = this.history
        if (history == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // history uses two ints, so null, false and true stay distinct as 0, then 1,0, then
            // 1,1.
            out.writeInt(if (history) 1 else 0)
        }
        val distanceMeters = this.distanceMeters
        if (distanceMeters == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(distanceMeters)
        }
        out.writeInt(if (canEdit) 1 else 0)
        val positionNumber = this.positionNumber
        if (positionNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(positionNumber)
        }
        out.writeString(selectedFrom)
        out.writeString(secondaryTitle)
        out.writeString(address)
        out.writeInt(if (belongToCurrentMap) 1 else 0)
        out.writeString(mapName)
    }

    class Creator : Parcelable.Creator<LocationAround> {
        override fun createFromParcel(parcel: Parcel): LocationAround {
            // Named arguments are evaluated in the order written, which makes the reads follow the
            // write order. Each flag readInt() is consumed before the value it guards.
            return LocationAround(
                id = parcel.readString(),
                locationId = parcel.readString(),
                geometry = if (parcel.readInt() == 0) null else GeometryLocation.CREATOR.createFromParcel(parcel),
                resultType = parcel.readString(),
                placeId = parcel.readString(),
                description = parcel.readString(),
                title = parcel.readString(),
                lat = if (parcel.readInt() == 0) null else parcel.readDouble(),
                lon = if (parcel.readInt() == 0) null else parcel.readDouble(),
                isThereStep = parcel.readInt() != 0,
                chosenAddress = parcel.readString(),
                history = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                distanceMeters = if (parcel.readInt() == 0) null else parcel.readInt(),
                canEdit = parcel.readInt() != 0,
                positionNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                selectedFrom = parcel.readString(),
                secondaryTitle = parcel.readString(),
                address = parcel.readString(),
                belongToCurrentMap = parcel.readInt() != 0,
                mapName = parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<LocationAround?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationAround> = Creator()
    }
}
