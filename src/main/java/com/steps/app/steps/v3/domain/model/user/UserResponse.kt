/*
 * Gson-mapped user payload from the server, with a converter into the Realm-stored UserRealm and a
 * helper that fills in missing first and last names from the display name. If Gson is built to
 * skip fields without @Expose, then points, level, levelText and saveLists are not read. toRealm
 * copies the scalar fields, turns save lists and journey flags into Realm objects, and marks the
 * result as CREATED. updateFirstLastNameIfNeeded changes firstName and lastName in place, so
 * calling it before toRealm is what lets the derived names reach storage.
 */
package com.steps.app.steps.v3.domain.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.step.SaveListRealm
import com.steps.app.steps.v3.domain.model.step.SaveListResponse
import io.realm.RealmList

/**
 * Only id and userGeneralStatus lack defaults, so code that builds this directly must pass both;
 * nameSupplied is the one flag that defaults to true.
 */
class UserResponse(

    @Expose
    @SerializedName(value = "_id", alternate = ["id"])
    val id: String?,

    @Expose
    @SerializedName("created_at")
    var createdAt: Long,

    @Expose @SerializedName("email")
    var email: String? = null,

    @Expose @SerializedName("is_new")
    var isNew: Boolean? = null,

    @Expose @SerializedName("flags")
    val flags: UserFlagsResponse? = null,

    @Expose @SerializedName("image")
    var image: String? = null,

    @Expose @SerializedName("is_current_user_following")
    var isCurrentUserFollowing: Boolean? = null,

    @Expose @SerializedName("rank")
    var rank: Int? = null,

    @Expose @SerializedName("description")
    var description: String? = null,

    @Expose @SerializedName("score")
    var score: Int? = null,

    @Expose @SerializedName("display_name")
    var displayName: String? = null,

    @Expose @SerializedName("username")
    var username: String? = null,

    @Expose @SerializedName("link")
    var link: String? = null,

    @Expose @SerializedName("following_state")
    var followingState: String? = null,

    @Expose @SerializedName("maps_count")
    var mapsCount: Int = 0,

    @Expose @SerializedName("steps_count")
    val stepsCount: Int = 0,

    @Expose @SerializedName("followers_count")
    var followersCount: Int = 0,

    @Expose @SerializedName("followings_count")
    var followingsCount: Int = 0,

    @Expose @SerializedName("location")
    var location: String? = null,

    @Expose @SerializedName("show_choose_communities")
    var isShowCommunity: Boolean = false,

    @Expose @SerializedName("is_moderator")
    val isModerator: Boolean = false,

    @Expose
    @SerializedName("approve_follow_request_automatically")
    var isPrivate: Boolean = false,

    @SerializedName("points")
    val points: Int = 0,

    @SerializedName("level")
    val level: String? = null,

    @SerializedName("level_text")
    val levelText: String? = null,

    @SerializedName("save_lists")
    var saveLists: RealmList<SaveListResponse>? = null,

    @Expose
    @SerializedName("first_name")
    var firstName: String? = null,

    @Expose
    @SerializedName("last_name")
    var lastName: String? = null,

    @Expose
    @SerializedName("first_name_last_name_supplied")
    var nameSupplied: Boolean? = true,

    @Expose @SerializedName("uploaded_avatar")
    val uploadedAvatar: Boolean? = false,

    @Expose @SerializedName("user_general_status")
    val userGeneralStatus: String?
) {

    fun toRealm(): UserRealm {
        val realmSaveLists = RealmList<SaveListRealm>()
        val realmFlags = RealmList<UserFlagsRealm>()
        // Each save list converts itself; a null saveLists leaves an empty RealmList rather than
        // null.
        saveLists?.forEach {
            realmSaveLists.add(it.toRealm())
        }

        // One UserFlagsRealm per journey flag key; only a value equal to true is stored as true,
        // while null or anything else becomes false.
        flags?.journeyFlags?.entries?.forEach {
            realmFlags.add(UserFlagsRealm(it.key, it.value == true))
        }

        // A null id becomes the literal "id". Null names become empty strings, a null
        // uploadedAvatar becomes false, and npsFlags stays null when flags or npsFlags is null.
        // The unnamed "" and false fill UserRealm parameters by position.
        return UserRealm(
            id = id ?: "id", // id can't be null
            syncState = SyncState.CREATED.toString(),
            createdAt = createdAt,
            email = email,
            isNew = isNew,
            image = image,
            isCurrentUserFollowing = isCurrentUserFollowing,
            rank = rank,
            description = description,
            score = score,
            displayName = displayName,
            username = username,
            link = link,
            followingState = followingState,
            mapsCount = mapsCount,
            stepsCount = stepsCount,
            followersCount = followersCount,
            followingsCount = followingsCount,
            location = location,
            isShowCommunity = isShowCommunity,
            isModerator = isModerator,
            isPrivate = isPrivate,
            points = points,
            level = level,
            levelText = levelText,
            saveLists = realmSaveLists,
            userFlags = realmFlags,
            npsFlags = flags?.npsFlags?.takeIf { flags != null }?.toRealm(),
            firstName = firstName ?: "",
            lastName = lastName ?: "",
            "",
            nameSupplied = nameSupplied,
            uploadedAvatar = uploadedAvatar ?: false,
            false,
            userGeneralStatus = userGeneralStatus
        )
    }

    // Runs only when both names are null or empty; e.g. displayName "Ann Marie Lee" gives
    // firstName "Ann" and lastName "Marie Lee".
    fun updateFirstLastNameIfNeeded() {
        val areFirstLastNameMissed  = (lastName.isNullOrEmpty() && firstName.isNullOrEmpty())
        if (areFirstLastNameMissed) {
            val splitName = (displayName ?: "").split(" ")
            // split always returns at least one element, so a null or empty displayName still sets
            // firstName to "".
            if (splitName.isNotEmpty()) {
                firstName = splitName.first()
                // A single-word display name sets only firstName and leaves lastName as it was.
                if (splitName.size > 1) {
                    lastName = splitName.drop(1).joinToString(" ")
                }
            }
        }
    }
}
