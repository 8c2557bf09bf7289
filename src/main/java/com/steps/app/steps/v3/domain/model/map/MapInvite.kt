/*
 * Holds a map invitation as a domain value that can be passed between Android components in a
 * Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order. Adding, removing or reordering a field therefore means changing
 * both methods together. The optional creator is preceded by a 0/1 int marker, and the premium
 * flag travels as an int.
 */
package com.steps.app.steps.v3.domain.model.map

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.domain.model.post.CreatorPreview

data class MapInvite(
    var id: String? = null,
    val createdAt: Long = 0L,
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
) : Parcelable {

    /**
     * True only when both id and name are null or empty, so an invite with just a name or just an
     * id counts as not empty.
     */
    fun isEmpty(): Boolean {
        return id.isNullOrEmpty() && name.isNullOrEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(createdAt)
        // Presence marker before the optional creator
        if (creator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            creator.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeInt(stepsCount)
        parcel.writeInt(membersCount)
        parcel.writeInt(viewsCount)
        parcel.writeInt(if(isPremium) 1 else 0)
        parcel.writeInt(recommendationCount)
        parcel.writeStringList(subscriptionIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MapInvite> {
        override fun createFromParcel(parcel: Parcel): MapInvite {
            // Reads the marker int first: 0 gives a null creator, and any other value lets
            // CreatorPreview's CREATOR read the nested fields from the same parcel position.
            return MapInvite(
                parcel.readString(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else CreatorPreview.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<MapInvite?> {
            return arrayOfNulls(size)
        }
    }
}
