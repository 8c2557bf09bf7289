/*
 * Holds a parcelable category with display text, home-screen ordering and parent/sub-category
 * links. Its id checks compare against fixed ids, and toRoom copies every field one-to-one into
 * CategoriesRoom.
 */
package com.steps.app.steps.v3.ui.model.categories

import com.steps.app.steps.v3.data.model.room.CategoriesRoom
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Categories(
    val id: String = "",
    val name: String = "",
    val emoji: String = "",
    val isMainCategory: Boolean = false,
    val subCategories: List<String> = emptyList(),
    val parentCategoryId: String? = null,
    var followFriendsFromContact: Boolean? = null,
    val displayOnHomeScreen: Boolean = false,
    val homeScreenPriority: Int = Int.MAX_VALUE,
    var sectionName: String? = null,
    val mainMapId: String? = null
) : Parcelable {
    /**
     * Example: emoji "🍕" and name "Pizza" give "🍕 Pizza", while an empty emoji returns just the
     * name with no leading space.
     */
    fun fullText() = if (emoji.isEmpty()) name else emoji + " " + name

    fun isFriends() = id == FRIENDS_ID

    fun isSaved() = id == SAVED_ID

    fun isFriendsOrSaved() = isFriends() || isSaved()

    /**
     * A null flag counts as false.
     */
    fun isFollowContact() = followFriendsFromContact ?: false

    fun isDairyFree() = id == DAIRY_FREE

    /**
     * Matches one fixed literal id, unlike the other checks, which use the companion constants.
     */
    fun isGfCategory() = id == "69e178de-14be-11ee-a9cb-614c6a0a867a"

    fun toRoom() = CategoriesRoom(
        id = this.id,
        name = this.name,
        emoji = this.emoji,
        isMainCategory = this.isMainCategory,
        subCategories = this.subCategories,
        parentCategoryId = this.parentCategoryId,
        followFriendsFromContact = this.followFriendsFromContact,
        displayOnHomeScreen = this.displayOnHomeScreen,
        homeScreenPriority = this.homeScreenPriority,
        sectionName = this.sectionName,
        mainMapId = this.mainMapId
    )

    companion object {
        const val FRIENDS_ID = "FRIENDS"
        const val SAVED_ID = "SAVES"
        const val DAIRY_FREE = "DAIRY_FREE"
    }
}
