/*
 * Models a map share. shareUrl3 becomes the base url, alongside the stage, message body, context,
 * the given type and the origin. toShareObject builds a SHARE_MAP ShareObject from the url, the
 * map and creator ids, the body and the user id. mapName is not sent in that object, but it is
 * compared, hashed and parcelled. Parcelling writes the ten constructor values, with the type and
 * the stage by enum name. CREATOR rebuilds the object from them, so a restored object's url is
 * shareUrl3 again, whatever url held before it was written.
 */
package app.share2

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.ui.model.share.ShareObject
import com.steps.app.steps.v3.ui.model.share.ShareType

class MapShareInfo(
    val shareType3: ShareType,
    val where: String,
    val shareUrl3: String,
    val mapId: String?,
    val mapCreatorId: String?,
    val messageForBody: String,
    val userId: String?,
    val shareStage3: ShareStage,
    val mapName: String?,
    val from3: String?
) : ShareInfo(
    url = shareUrl3,
    stage = shareStage3,
    messageBody = messageForBody,
    context = where,
    type = shareType3,
    origin = from3
) {
    /**
     * The builder type is always SHARE_MAP, even when shareType3 holds another ShareType. The url
     * comes from the base and starts as shareUrl3.
     */
    override fun toShareObject(): ShareObject =
        ShareObject.Builder(ShareType.SHARE_MAP)
            .setUrl(url)
            .setMapId(mapId)
            .setMapCreatorId(mapCreatorId)
            .setMessageBody(messageBody)
            .setCreatedByUserId(userId)
            .build()

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapShareInfo) return false
        if (shareType3 != other.shareType3) return false
        if (where != other.where) return false
        if (shareUrl3 != other.shareUrl3) return false
        if (mapId != other.mapId) return false
        if (mapCreatorId != other.mapCreatorId) return false
        if (messageForBody != other.messageForBody) return false
        if (userId != other.userId) return false
        if (shareStage3 != other.shareStage3) return false
        if (mapName != other.mapName) return false
        if (from3 != other.from3) return false
        return true
    }

    /**
     * Each of the ten fields is folded in with multiplier 31, and null nullable fields add 0. Two
     * instances that differ only in mapName give different hashes, consistent with equals.
     */
    override fun hashCode(): Int {
        var result = shareType3.hashCode()
        result = result * 31 + where.hashCode()
        result = result * 31 + shareUrl3.hashCode()
        result = result * 31 + (mapId?.hashCode() ?: 0)
        result = result * 31 + (mapCreatorId?.hashCode() ?: 0)
        result = result * 31 + messageForBody.hashCode()
        result = result * 31 + (userId?.hashCode() ?: 0)
        result = result * 31 + shareStage3.hashCode()
        result = result * 31 + (mapName?.hashCode() ?: 0)
        result = result * 31 + (from3?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "MapShareInfo(shareType=$shareType3, where=$where, shareUrl=$shareUrl3, mapId=$mapId, " +
            "mapCreatorId=$mapCreatorId, messageForBody=$messageForBody, userId=$userId, " +
            "shareStage=$shareStage3, mapName=$mapName, from=$from3)"

    /**
     * Only constructor values are written, so any later change to the base url is not kept across
     * a parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shareType3.name)
        dest.writeString(where)
        dest.writeString(shareUrl3)
        dest.writeString(mapId)
        dest.writeString(mapCreatorId)
        dest.writeString(messageForBody)
        dest.writeString(userId)
        dest.writeString(shareStage3.name)
        dest.writeString(mapName)
        dest.writeString(from3)
    }

    companion object {
        // Reads the fields back in writeToParcel's order.
        @JvmField
        val CREATOR: Parcelable.Creator<MapShareInfo> = object : Parcelable.Creator<MapShareInfo> {
            // Reads mirror writeToParcel's order. Type and stage names go through valueOf, which
            // throws on unknown names, and the non-null slots use !!.
            override fun createFromParcel(parcel: Parcel) = MapShareInfo(
                ShareType.valueOf(parcel.readString()!!), parcel.readString()!!, parcel.readString()!!, parcel.readString(),
                parcel.readString(), parcel.readString()!!, parcel.readString(), ShareStage.valueOf(parcel.readString()!!),
                parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<MapShareInfo>(size)
        }
    }
}
