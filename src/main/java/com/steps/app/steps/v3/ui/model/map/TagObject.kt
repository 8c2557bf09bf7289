/*
 * Describes a selectable tag with its category, ordering priorities and friend avatars, and
 * converts it to the Room model or to a Parcel. Parcel writes and reads follow one fixed field
 * order and store booleans as ints, so both sides must change together.
 */
package com.steps.app.steps.v3.ui.model.map

import android.os.Parcel
import android.os.Parcelable

import com.steps.app.steps.v3.data.model.room.TagObjectRoom

data class TagObject(
    var id: String,
    var name: String,
    var category: String,
    var categoryId: String,
    val priority: Int,
    val stepsCount: Int,
    val categoryPriority: Int,
    val isAtLeastOneFriend: Boolean = false,
    val friendsAvatarImages: List<String>? = null,
    val isSelected: Boolean,
) : Parcelable {

    /**
     * Derived from id alone and never stored or parceled; it is true only when id is exactly
     * "FRIENDS".
     */
    val isFriend: Boolean
        get() = id == "FRIENDS"

    val isSaved: Boolean
        get() = id == "SAVES"

    /**
     * A null avatar list becomes an empty list in the Room copy, so that copy cannot tell a null
     * list from an empty one.
     */
    fun toRoom() = TagObjectRoom(
        id = id,
        name = name,
        category = category,
        categoryId = categoryId,
        priority = priority,
        stepsCount = stepsCount,
        categoryPriority = categoryPriority,
        isAtLeastOneFriend = isAtLeastOneFriend,
        friendsAvatarImages = friendsAvatarImages.orEmpty(),
        isSelected = isSelected,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(category)
        parcel.writeString(categoryId)
        parcel.writeInt(priority)
        parcel.writeInt(stepsCount)
        parcel.writeInt(categoryPriority)
        // Booleans are written as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (isAtLeastOneFriend) 1 else 0)
        // writeStringList records a null list with a length marker, and createStringArrayList
        // returns null for it, so null survives the Parcel round trip, unlike in toRoom.
        parcel.writeStringList(friendsAvatarImages)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TagObject> {
        override fun createFromParcel(parcel: Parcel): TagObject {
            return TagObject(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.createStringArrayList(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<TagObject?> {
            return arrayOfNulls(size)
        }
    }

}
