/*
 * Represents a tag with its category data and converts it into other forms: a Realm record, an
 * StTag with a selection flag, and a TagModel through two overloads. It also crosses Android
 * component boundaries through Parcel. The secondary constructor and writeToParcel must keep the
 * same field order, and localId is the only string that may be null.
 */
package com.steps.app.steps.v3.domain.model.map

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.domain.model.tag.StTag
import model.TagModel

class TagObject(
    var id: String,
    var localId: String? = null,
    var name: String,
    var category: String,
    var categoryId: String,
    val priority: Int,
    val stepsCount: Int,
    val categoryPriority: Int,
): Parcelable {

    /**
     * Reads the fields back in the order writeToParcel writes them. localId is read without !!
     * because it may have been written as null, while the other three strings must be present.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    fun toRealm(): TagObjectRealm {
        return TagObjectRealm(
            id = id,
            localId = localId,
            name = name,
            category = category,
            categoryId = categoryId,
            priority = priority,
            stepsCount = stepsCount,
            categoryPriority = categoryPriority
        )
    }

    fun toStTag(selected: Boolean): StTag {
        return StTag(
            id = id,
            localId = localId,
            name = name,
            stepsCount = stepsCount,
            priority = priority,
            category = category,
            categoryId = categoryId,
            categoryPriority = categoryPriority,
            selected = selected
        )
    }

    /**
     * A call with no argument or a Boolean resolves here, so toTagModel() gives selected false.
     * The fourth TagModel argument is always passed as null.
     */
    fun toTagModel(selected: Boolean = false): TagModel {
        return TagModel(
            categoryPriority,
            priority,
            stepsCount,
            null,
            id,
            localId,
            name,
            category,
            categoryId,
            selected
        )
    }

    /**
     * The priority parameter shadows the property, so the result carries the given value instead
     * of the tag's own. For example, toTagModel(3) on a tag with priority 7 yields priority 3.
     * selected is always false.
     */
    fun toTagModel(priority: Int): TagModel {
        return TagModel(
            categoryPriority,
            priority,
            stepsCount,
            null,
            id,
            localId,
            name,
            category,
            categoryId,
            false
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(localId)
        dest.writeString(name)
        dest.writeString(category)
        dest.writeString(categoryId)
        dest.writeInt(priority)
        dest.writeInt(stepsCount)
        dest.writeInt(categoryPriority)
    }

    /**
     * Because the companion object is named CREATOR, the Parcelable framework finds a static
     * CREATOR field without needing JvmField.
     */
    companion object CREATOR : Parcelable.Creator<TagObject> {
        override fun createFromParcel(parcel: Parcel): TagObject {
            return TagObject(parcel)
        }

        override fun newArray(size: Int): Array<TagObject?> {
            return arrayOfNulls(size)
        }
    }
}
