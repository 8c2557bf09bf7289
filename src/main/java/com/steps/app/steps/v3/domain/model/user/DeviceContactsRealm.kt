/*
 * Persists one device contact in Realm, keyed by its main phone number, with extra numbers, name,
 * linked user data, image references and follow and invite flags. toInviteFriends turns a stored
 * row into the InviteFriendContact model.
 */
package com.steps.app.steps.v3.domain.model.user

import android.net.Uri
import com.steps.app.steps.v3.domain.model.contacts.InviteFriendContact
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DeviceContactsRealm(
    @PrimaryKey
    private var phoneNumber: String = "",
    private var additionalNumbers: RealmList<String>? = null,
    private var fullName: String = "",
    private var isAtAtly: Boolean = false,
    private var userId: String? = null,
    private var image: String? = null,
    private var imageUri: String? = null,
    private var isFollowing: Boolean = false,
    private var isInvited: Boolean? = null
) : RealmObject() {

    companion object {
        /**
         * Matches the name of the primary-key field, so it can be passed wherever Realm expects a
         * field name.
         */
        const val PHONE_ID = "phoneNumber"
    }


    fun getPhoneNumber(): String {
        return phoneNumber
    }

    /**
     * Realm does not allow changing the primary key of an already managed object, so set this
     * before the object is stored.
     */
    fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

    fun getAdditionalNumbers(): RealmList<String>? {
        return additionalNumbers
    }

    fun setAdditionalNumbers(additionalNumbers: RealmList<String>?) {
        this.additionalNumbers = additionalNumbers
    }

    fun getFullName(): String {
        return fullName
    }

    fun setFullName(fullName: String) {
        this.fullName = fullName
    }

    fun isAtAtly(): Boolean {
        return isAtAtly
    }

    fun setAtAtly(atAtly: Boolean) {
        isAtAtly = atAtly
    }

    fun getUserId(): String? {
        return userId
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    fun getImage(): String? {
        return image
    }

    fun setImage(image: String?) {
        this.image = image
    }

    fun getImageUri(): String? {
        return imageUri
    }

    fun setImageUri(imageUri: String?) {
        this.imageUri = imageUri
    }

    fun isFollowing(): Boolean {
        return isFollowing
    }

    fun setFollowing(following: Boolean) {
        isFollowing = following
    }

    fun isInvited(): Boolean? {
        return isInvited
    }

    fun setInvited(invited: Boolean?) {
        isInvited = invited
    }

    fun toInviteFriends(): InviteFriendContact {
        // Copies the additional numbers into a new mutable list, so the result does not hold the
        // Realm list; a null list gives an empty one.
        val list = mutableListOf<String>().also { it.addAll(additionalNumbers ?: emptyList()) }
        // A stored imageUri string is parsed back to a Uri, null stays null, and a null invite
        // flag is reported as false.
        return InviteFriendContact(
            fullName, isAtAtly, phoneNumber, list, userId, image, imageUri?.let { Uri.parse(it) },
            isFollowing = isFollowing, isInvited = isInvited ?: false
        )
    }

}
