/*
 * Describes a map invitation that can be sent through an Android Parcel or converted to a StMap.
 * toStMap copies the shared fields, turning a null id into an empty string and widening
 * recommendationCount to Long, while creator and viewsCount are not carried over. isGfMap builds
 * that StMap and asks it. The parcel format is a fixed sequence, so writeToParcel and CREATOR must
 * change together.
 */
package com.steps.app.steps.v3.ui.model.map

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.domain.model.post.CreatorPreview

data class MapInvite(
    var id: String? = null,
    val createdAt: Long = 0,
    val creator: CreatorPreview? = null,
    val description: String? = null,
    val image: String? = null,
    val name: String? = null,
    val stepsCount: Int = 0,
    val membersCount: Int = 0,
    val viewsCount: Int = 0,
    val isPremium: Boolean = false,
    val recommendationCount: Int = 0,
    val subscriptionIds: List<String> = emptyList(),
    val mapSubscriptionBypass: Boolean = false,
) : Parcelable {

    /**
     * Empty only when both id and name are null or empty strings, so an invite with just an id,
     * for example, is not empty.
     */
    fun isEmpty() = id.isNullOrEmpty() && name.isNullOrEmpty()

    fun isGfMap(): Boolean = toStMap().isGfMap()

    fun toStMap() =
        StMap(
            id = id.orEmpty(),
            createdAt = createdAt,
            name = name,
            description = description,
            image = image,
            stepsCount = stepsCount,
            membersCount = membersCount,
            recommended = recommendationCount.toLong(),
            isPremium = isPremium,
            subscriptionProductIds = subscriptionIds,
            mapBypass = mapSubscriptionBypass,
        )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeLong(createdAt)
        // A presence int comes before the creator: 0 means absent, and 1 means CreatorPreview's
        // own parcel data follows, which CREATOR reads back through CreatorPreview.CREATOR.
        if (creator == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            creator?.writeToParcel(dest, flags)
        }
        dest.writeString(description)
        dest.writeString(image)
        dest.writeString(name)
        dest.writeInt(stepsCount)
        dest.writeInt(membersCount)
        dest.writeInt(viewsCount)
        // Booleans are stored as ints, 1 for true and 0 for false, and are read back as true for
        // any non-zero value.
        dest.writeInt(if (isPremium) 1 else 0)
        dest.writeInt(recommendationCount)
        dest.writeStringList(subscriptionIds)
        dest.writeInt(if (mapSubscriptionBypass) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MapInvite> {
            override fun createFromParcel(parcel: Parcel) =
                MapInvite(
                    id = parcel.readString(),
                    createdAt = parcel.readLong(),
                    creator = if (parcel.readInt() == 0) null else CreatorPreview.CREATOR.createFromParcel(parcel),
                    description = parcel.readString(),
                    image = parcel.readString(),
                    name = parcel.readString(),
                    stepsCount = parcel.readInt(),
                    membersCount = parcel.readInt(),
                    viewsCount = parcel.readInt(),
                    isPremium = (parcel.readInt() != 0),
                    recommendationCount = parcel.readInt(),
                    subscriptionIds = parcel.createStringArrayList()!!,
                    mapSubscriptionBypass = (parcel.readInt() != 0),
                )

            override fun newArray(size: Int) = arrayOfNulls<MapInvite>(size)
        }
    }

}
