/*
 * Stores one user's profile as a Realm object and turns it into the domain User that the rest of
 * the app uses. Scalar fields are copied as they are. Nested Realm objects are converted through
 * their own converters. Lists become plain collections, and text fields are parsed back into the
 * enum and Uri types.
 */
package com.steps.app.steps.v3.domain.model.user

import android.net.Uri
import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.step.SaveList
import com.steps.app.steps.v3.domain.model.step.SaveListRealm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm needs the class to be open and every constructor parameter to have a default, so that it
 * can create instances without arguments. The id is the primary key, so Realm keeps one row per
 * id.
 */
open class UserRealm(
    @PrimaryKey
    var id: String = "",
    var syncState: String = SyncState.EMPTY.toString(),
    var createdAt: Long = 0,
    var email: String? = null,
    var isNew: Boolean? = null,
    var image: String? = null,
    var isCurrentUserFollowing: Boolean? = null,
    var rank: Int? = null,
    var description: String? = null,
    var score: Int? = null,
    var displayName: String? = null,
    var username: String? = null,
    var link: String? = null,
    var followingState: String? = null,
    var mapsCount: Int? = null,
    var stepsCount: Int? = null,
    var followersCount: Int? = null,
    var followingsCount: Int? = null,
    var location: String? = null,
    var isShowCommunity: Boolean? = null,
    var isModerator: Boolean? = null,
    var isPrivate: Boolean? = null,
    var points: Int? = null,
    var level: String? = null,
    var levelText: String? = null,
    var saveLists: RealmList<SaveListRealm>? = null,
    var userFlags: RealmList<UserFlagsRealm> = RealmList(),
    var npsFlags: NpsFlagsRealm? = null,
    var firstName: String = "",
    var lastName: String = "",
    var uriUserImage: String = "",
    var nameSupplied: Boolean? = true,
    var uploadedAvatar: Boolean = false,
    var isMapManager: Boolean = false,
    var userGeneralStatus: String? = null,
    var activitiesRealm: ActivitiesRealm? = null,
    var imageBlurhash: String? = null,
    var viewsCount: Int? = null,
    var active: Boolean? = null,
    var hasVerifiedNumber: Boolean? = null,
    var doesFollowFriendsFromContacts: Boolean? = null,
) : RealmObject() {

    // Builds a new User on each call and never writes back to the Realm object.
    fun toUser(): User {
        // Copies the save lists into a plain list so that the User holds no live RealmList.
        val listSaveList = arrayListOf<SaveList>()
        val listUserFlags = hashMapOf<String, Boolean>()
        // A null saveLists gives an empty list, not null, and the original order is kept.
        saveLists?.forEach {
            listSaveList.add(it.toSaveList())
        }
        // If two flags share an id, the later one overwrites the earlier one. For example, ("a",
        // true) followed by ("a", false) gives {"a": false}.
        userFlags.forEach {
            listUserFlags[it.id] = it.flag
        }
        // SyncState.valueOf throws IllegalArgumentException unless the stored text exactly matches
        // a constant's name. Uri.parse does not check the stored image text. A null npsFlags or
        // activitiesRealm becomes null in the User.
        return User(
            id,
            SyncState.valueOf(syncState),
            createdAt,
            0L,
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
            saveList = listSaveList,
            userFlag = listUserFlags,
            npsFlags = npsFlags?.toNpsFlags(),
            firstName = firstName,
            lastName = lastName,
            userImageUri = Uri.parse(uriUserImage),
            nameSupplied = nameSupplied,
            uploadedAvatar = uploadedAvatar,
            isMapManager = isMapManager,
            userGeneralStatus = userGeneralStatus,
            activities = activitiesRealm?.toActivities(),
            imageBlurhash = imageBlurhash,
            viewsCount = viewsCount,
            active = active,
            hasVerifiedNumber = hasVerifiedNumber,
            doesFollowFriendsFromContacts = doesFollowFriendsFromContacts
        )
    }
}
