/*
 * User holds one user's profile, counters and settings as mutable fields, each with a default, and
 * derives an image URL, a name to show and a parity check from them. toRealm turns it into a
 * UserRealm for storage. Plain fields are copied across, the save list and the flag map become
 * RealmLists one element at a time, nested objects convert through their own toRealm, and the
 * image Uri is stored as a string.
 */
package com.steps.app.steps.v3.domain.model.user

import extensions.isUriEmpty
import android.net.Uri
import androidx.lifecycle.e1_2
import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.step.SaveList
import com.steps.app.steps.v3.domain.model.step.SaveListRealm
import io.realm.RealmList

/**
 * Every field has a default, so User() with no arguments builds a user with an empty id,
 * SyncState.EMPTY, zero timestamps, empty collections and mostly null optional fields.
 */
data class User(
        var id: String = "",
        var syncState: SyncState= SyncState.EMPTY,
        var createdAt: Long = 0L,
        var updatedAt: Long = 0L,
        var email: String? = null,
        var isNew : Boolean? = null,
        var image: String? = null,
        var isCurrentUserFollowing: Boolean?= null,
        var rank: Int? = null,
        var description: String?=null,
        var score: Int?=null,
        var displayName: String? = null,
        var username: String?=null,
        var link: String? = null,
        var followingState: String? = null,
        var mapsCount: Int?=null,
        var stepsCount: Int?=null,
        var followersCount: Int? = null,
        var followingsCount: Int? = null,
        var location: String? = null,
        var isShowCommunity: Boolean?=null,
        var isModerator: Boolean?=null,
        var isPrivate: Boolean?=null,
        var points: Int?=null,
        var level: String? = null,
        var levelText: String?=null,
        var saveList: ArrayList<SaveList>? = arrayListOf(),
        var userFlag: HashMap<String,Boolean>  = hashMapOf(),
        var npsFlags: NpsFlags? = null,
        var firstName: String = "",
        var lastName: String="",
        var userImageUri: Uri?=null,
        var nameSupplied: Boolean? =true,
        var uploadedAvatar: Boolean=false,
        var isMapManager: Boolean=false,
        var userGeneralStatus: String?=null,
        var activities: Activities?=null,
        var isHighlighted: Boolean = false,
        var imageBlurhash: String?=null,
        var viewsCount: Int?=null,
        var active:Boolean?=null,
        var hasVerifiedNumber:Boolean?=null,
        var doesFollowFriendsFromContacts: Boolean?=null,
) {
    // The image field is put into the path with String.format. A null image is written as the text
    // "null", because Java formatting renders null that way.
    val imageLink: String
        get() = "https://api.app.example/v1/image/%s?reason=%s".format(image, "showing_image")

    val userName: String
        get() {
            // Both names must contain non-whitespace characters. For example, firstName "Ana" with
            // lastName " " skips the join and falls through to the displayName branch.
            return if (!firstName.isBlank() && !lastName.isBlank()) {
                "$firstName $lastName"
            } else {
                // A null displayName is passed to e1_2.e0 as an empty string.
                e1_2.e0(displayName ?: "")
            }
        }

    // This checks whether the id's hash is even. A negative hash still works: -4 % 2 is 0 and
    // gives true, while -3 % 2 is -1 and gives false. The default empty id hashes to 0, so it
    // returns true.
    fun isAVariant(): Boolean = id.hashCode() % 2 == 0

    // This is true only when isUriEmpty reports the Uri as not empty and there is no image string,
    // meaning a Uri is held but no image value is set.
    fun isEmptyImage() = !userImageUri.isUriEmpty() && image.isNullOrEmpty()

    fun toRealm(): UserRealm {
        val saveListRealm = RealmList<SaveListRealm>()
        val userFlagsRealm = RealmList<UserFlagsRealm>()

        // A null saveList adds nothing, so the stored list is an empty RealmList rather than null.
        saveList?.forEach{
            saveListRealm.add(it.toRealm())
        }

        // Each map entry becomes one UserFlagsRealm holding its key and value. The order follows
        // HashMap iteration, not insertion order.
        userFlag.forEach { (t, u) ->
            userFlagsRealm.add(
                    UserFlagsRealm(
                            t, u
                    )
            )
        }
        // A null nested object stays null in the stored record.
        val npsFlagsRealm = npsFlags?.toRealm()
        val activitiesRealm = activities?.toRealm()
        // A null userImageUri is stored as an empty string, not null.
        return UserRealm(
                id=id,
                syncState=syncState.toString(),
                createdAt=createdAt,
                email=email,
                isNew=isNew,
                image=image,
                isCurrentUserFollowing=isCurrentUserFollowing,
                rank=rank,
                description=description,
                score=score,
                displayName=displayName,
                username=username,
                link=link,
                followingState=followingState,
                mapsCount=mapsCount,
                stepsCount=stepsCount,
                followersCount=followersCount,
                followingsCount=followingsCount,
                location=location,
                isShowCommunity=isShowCommunity,
                isModerator=isModerator,
                isPrivate=isPrivate,
                points=points,
                level=level,
                levelText=levelText,
                saveLists=saveListRealm,
                userFlags=userFlagsRealm,
                npsFlags=npsFlagsRealm,
                firstName=firstName,
                lastName=lastName,
                uriUserImage= userImageUri?.toString() ?: "",
                nameSupplied=nameSupplied,
                uploadedAvatar=uploadedAvatar,
                isMapManager=isMapManager,
                userGeneralStatus=userGeneralStatus,
                activitiesRealm=activitiesRealm,
                imageBlurhash=imageBlurhash,
                viewsCount=viewsCount,
                active=active,
                hasVerifiedNumber=hasVerifiedNumber,
                doesFollowFriendsFromContacts=doesFollowFriendsFromContacts
        )
    }
}
