/*
 * Holds a category with an optional emoji and subcategory ids, and moves it to and from a Parcel
 * and a CategoriesRealm record. writeToParcel and createFromParcel must keep the same field order:
 * three strings, an int flag, a string list and a nullable string. The nullable boolean comes
 * last, as a presence int followed by a value int only when a value is present.
 */
package com.steps.app.steps.v3.domain.model.categories

import android.os.Parcel
import android.os.Parcelable

import io.realm.RealmList

data class Categories(
    val id: String = "",
    val name: String = "",
    val emoji: String = "",
    val isMainCategory: Boolean = false,
    val subCategories: List<String> = emptyList(),
    val parentCategoryId: String? = null,
    var followFriendsFromContact: Boolean? = null
) : Parcelable {
    fun fullText(): String {
        // With an emoji of "*" and a name of "Food", the result is "* Food".
        if (emoji.isEmpty()) return name
        return "$emoji $name"
    }

    fun isFollowContact(): Boolean {
        // A null value counts as not following.
        return this.followFriendsFromContact ?: false
    }

    fun isInviteFriends(): Boolean {
        return this.id == FRIENDS_ID
    }

    fun toRealm() = CategoriesRealm(
        id,
        name,
        emoji,
        isMainCategory,
        RealmList<String>().let {
            // An empty subcategory list is stored as null, not as an empty RealmList.
            when {
                subCategories.isEmpty() -> null
                else -> it.apply {
                    subCategories.forEach(::add)
                }
            }
        },
        parentCategoryId,
        followFriendsFromContact
    )

    class Creator : Parcelable.Creator<Categories> {
        override fun createFromParcel(parcel: Parcel): Categories {
            // The non-null assertions hold because writeToParcel writes id, name, emoji and the
            // list from non-null properties.
            return Categories(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!,
                parcel.readString(),
                // a presence flag precedes the nullable boolean value
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Categories?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val FRIENDS_ID = "FRIENDS"

        @JvmField
        val CREATOR: Parcelable.Creator<Categories> = Creator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(emoji)
        out.writeInt(if (isMainCategory) 1 else 0)
        out.writeStringList(subCategories)
        out.writeString(parentCategoryId)
        // For null, only a single 0 is written. Otherwise the block writes the presence 1 first
        // and then returns the value int, so true becomes 1, 1 and false becomes 1, 0.
        out.writeInt(followFriendsFromContact.let {
            if (it == null) 0 else {
                out.writeInt(1)
                if (it) 1 else 0
            }
        })
    }

    override fun describeContents() = 0
}
