/*
 * Carries a tag category's id, name, priority and tag count in memory, passes it between Android
 * components through Parcel, and converts it to its Realm form. The private Parcel constructor and
 * writeToParcel must handle the same four fields in the same order: two strings, then two ints.
 */
package com.steps.app.steps.v3.domain.model.map

import android.os.Parcel
import android.os.Parcelable

data class TagCategories(
    val id: String = "",
    val name: String = "",
    val priority: Int = 0,
    val tagsCount: Int = 0
): Parcelable {
    /**
     * Reached only through CREATOR. The !! calls hold because writeToParcel always writes the
     * non-null id and name into these two string slots.
     */
    private constructor(`in`: Parcel) : this(
        id = `in`.readString()!!,
        name = `in`.readString()!!,
        priority = `in`.readInt(),
        tagsCount = `in`.readInt(),
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(priority)
        out.writeInt(tagsCount)
    }

    /**
     * Copies the fields one for one into a new, unmanaged TagCategoriesRealm. The caller still has
     * to write it into a Realm to store it.
     */
    fun toRealm(): TagCategoriesRealm {
        return TagCategoriesRealm(
            id = id,
            name = name,
            priority = priority,
            tagsCount = tagsCount
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is the name the Android
         * Parcelable framework looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TagCategories> = object : Parcelable.Creator<TagCategories> {
            override fun createFromParcel(`in`: Parcel): TagCategories {
                return TagCategories(`in`)
            }

            override fun newArray(size: Int): Array<TagCategories?> {
                return arrayOfNulls(size)
            }
        }
    }
}
