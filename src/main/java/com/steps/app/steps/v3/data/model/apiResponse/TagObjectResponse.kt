/*
 * Holds a tag decoded from a JSON API response with kotlinx.serialization and converts it into the
 * TagObjectRoom form used for local storage. Decoding fills the nullable fields, then toRoom turns
 * them into non-null values for the Room model.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.TagObjectRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.util.intOrZero

/**
 * Every field has a default, so a JSON object that lacks any of these keys still decodes, and
 * SerialName maps snake_case keys such as steps_count onto the properties.
 */
@Serializable
data class TagObjectResponse(
  @SerialName("_id")
    val id: String = "",

  @SerialName("category_priority")
    val categoryPriority: Int? = null,

  @SerialName("name")
    var name: String? = null,

  @SerialName("category")
    var category: String? = null,

  @SerialName("category_id")
    var categoryId: String? = null,

  @SerialName("priority")
    val priority: Int? = null,

  @SerialName("steps_count")
    val stepsCount: Int? = null,

  @SerialName("is_at_least_one_friend")
    val isAtLeastOneFriend: Boolean = false,

  @SerialName("friends_avatar_images")
    val friendsAvatarImages: List<String>? = null,

  @SerialName("is_selected")
  var isSelected: Boolean? = null
) {
  /**
   * Null strings and the null avatar list become empty, a null isSelected becomes false, and the
   * three Int fields go through intOrZero.
   */
  fun toRoom(): TagObjectRoom {
    // id and isAtLeastOneFriend are already non-null, so they pass through unchanged; the
    // arguments are named, so their order need not match the constructor.
    return TagObjectRoom(
      id = id,
      name = name.orEmpty(),
      category = this.category.orEmpty(),
      categoryId = this.categoryId.orEmpty(),
      priority = priority.intOrZero(),
      stepsCount = stepsCount.intOrZero(),
      categoryPriority = categoryPriority.intOrZero(),
      isAtLeastOneFriend = isAtLeastOneFriend,
      friendsAvatarImages = friendsAvatarImages.orEmpty(),
      isSelected = isSelected ?: false
    )
  }
}
