/*
 * Holds a user record decoded from JSON by kotlinx.serialization, with defaults so that missing
 * keys still decode. The id is read from either an "_id" or an "id" key.
 * updateFirstLastNameIfNeeded fills blank first and last names from displayName, changing this
 * object in place. If it is called before toRoom or getUserName, those two see the filled names.
 * toRoom copies the fields into a UserRoom for local storage, and getUserName builds a name for
 * display.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import style.StyleUtils
import com.steps.app.steps.v3.data.model.room.UserRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class UserResponse(

    @JsonNames("_id", "id")
    val id: String = "",

    @SerialName("created_at")
    var createdAt: Long = 0,

    @SerialName("email")
    var email: String? = null,

    @SerialName("is_new")
    var isNew: Boolean? = null,

    @SerialName("image")
    var image: String? = null,

    @SerialName("description")
    var description: String? = null,

    @SerialName("score")
    var score: Int? = null,

    @SerialName("display_name")
    var displayName: String? = null,

    @SerialName("username")
    var username: String? = null,

    @SerialName("link")
    var link: String? = null,

    @SerialName("maps_count")
    var mapsCount: Int = 0,

    @SerialName("steps_count")
    val stepsCount: Int = 0,

    @SerialName("followers_count")
    var followersCount: Int = 0,

    @SerialName("followings_count")
    var followingsCount: Int = 0,

    @SerialName("location")
    var location: String? = null,

    @SerialName("show_choose_communities")
    var isShowCommunity: Boolean = false,

    @SerialName("is_moderator")
    val isModerator: Boolean = false,

    @SerialName("approve_follow_request_automatically")
    var isPrivate: Boolean = false,

    @SerialName("first_name")
    var firstName: String? = null,

    @SerialName("last_name")
    var lastName: String? = null,

    @SerialName("first_name_last_name_supplied")
    var nameSupplied: Boolean? = true,

    @SerialName("uploaded_avatar")
    val uploadedAvatar: Boolean? = false,

    @SerialName("user_general_status")
    val userGeneralStatus: String? = null,
) {

    fun updateFirstLastNameIfNeeded() {
        // Acts only when both names are null or empty, so a user with just one name set keeps it
        // unchanged.
        if(lastName.isNullOrEmpty() && firstName.isNullOrEmpty()){
            // For example, "Ana de Souza" gives firstName "Ana" and lastName "de Souza". A null
            // displayName splits to a single empty string, so firstName becomes "".
            val names = displayName.orEmpty().split(" ")
            if(names.isNotEmpty()){
                firstName = names.first()
                if(names.size > 1){
                    lastName = names.drop(1).joinToString(" ")
                }
            }
        }
    }

    // Null names are stored as empty strings, a null uploadedAvatar as false, and isModerator as
    // isMapManager, while the three positional arguments are fixed to null, false and false.
    fun toRoom() = UserRoom (
        id = id,
        email = email,
        isNew = isNew,
        image = image,
        description = description,
        displayName = displayName,
        username = username,
        mapsCount = mapsCount,
        stepsCount = stepsCount,
        followersCount = followersCount,
        followingsCount = followingsCount,
        firstName = firstName.orEmpty(),
        lastName = lastName.orEmpty(),
        null,
        nameSupplied = nameSupplied,
        uploadedAvatar = uploadedAvatar ?: false,
        isMapManager = isModerator,
        userGeneralStatus = userGeneralStatus,
        false,
        false,
    )

    // Joins first and last name only when both are non-empty. Otherwise it formats displayName
    // with StyleUtils.formatName, passing "" when displayName is null.
    fun getUserName(): String =
        if (!firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()) {
            firstName + " " + lastName
        } else {
            StyleUtils.formatName(displayName.orEmpty())
        }
}
