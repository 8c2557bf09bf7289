/*
 * Models a shared map location. The base gets a null url, the current stage, the message as body,
 * the context and the SHARE_LOCATION type. toShareObject builds the outgoing ShareObject from the
 * base url, the location and map ids and the message body. Parcelling writes the seven constructor
 * values, and CREATOR rebuilds the object from them in the same order. equals and hashCode compare
 * those same seven values. shareUrl2 is stored, compared and parcelled, but it is not what
 * toShareObject sends as the url.
 */
package app.share2

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.ui.model.share.ShareObject
import com.steps.app.steps.v3.ui.model.share.ShareType

class LocationShareInfo(
    val shareUrl2: String,
    val message: String,
    val locationId: String,
    val mapId: String?,
    val where: String,
    val shareStage2: ShareStage,
    val from2: String?
) : ShareInfo(
    url = null,
    stage = shareStage2,
    messageBody = message,
    context = where,
    type = ShareType.SHARE_LOCATION,
    origin = from2
) {
    /**
     * Sends the base url, which starts null from the constructor, not shareUrl2. mapId may be null
     * and is passed through unchanged.
     */
    override fun toShareObject(): ShareObject =
        ShareObject.Builder(ShareType.SHARE_LOCATION)
            .setUrl(url)
            .setLocationId(locationId)
            .setMapId(mapId)
            .setMessageBody(messageBody)
            .build()

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationShareInfo) return false
        if (shareUrl2 != other.shareUrl2) return false
        if (message != other.message) return false
        if (locationId != other.locationId) return false
        if (mapId != other.mapId) return false
        if (where != other.where) return false
        if (shareStage2 != other.shareStage2) return false
        if (from2 != other.from2) return false
        return true
    }

    /**
     * Null mapId or from2 counts as 0, so two instances equal in all other fields that both have a
     * null mapId hash alike.
     */
    override fun hashCode(): Int {
        var result = shareUrl2.hashCode()
        result = result * 31 + message.hashCode()
        result = result * 31 + locationId.hashCode()
        result = result * 31 + (mapId?.hashCode() ?: 0)
        result = result * 31 + where.hashCode()
        result = result * 31 + shareStage2.hashCode()
        result = result * 31 + (from2?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "LocationShareInfo(shareUrl=$shareUrl2, message=$message, locationId=$locationId, mapId=$mapId, " +
            "where=$where, shareStage=$shareStage2, from=$from2)"

    /**
     * The stage goes in by enum name. Nullable mapId and from2 are written as null strings and
     * read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shareUrl2)
        dest.writeString(message)
        dest.writeString(locationId)
        dest.writeString(mapId)
        dest.writeString(where)
        dest.writeString(shareStage2.name)
        dest.writeString(from2)
    }

    companion object {
        // Reads the fields back in writeToParcel's order.
        @JvmField
        val CREATOR: Parcelable.Creator<LocationShareInfo> = object : Parcelable.Creator<LocationShareInfo> {
            // Reads follow writeToParcel's order. Non-null slots use !!, and ShareStage.valueOf
            // throws IllegalArgumentException for a name it does not know.
            override fun createFromParcel(parcel: Parcel) = LocationShareInfo(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString(),
                parcel.readString()!!, ShareStage.valueOf(parcel.readString()!!), parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<LocationShareInfo>(size)
        }
    }
}
