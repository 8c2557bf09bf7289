/*
 * Holds a user's profile as a mutable data class whose defaults allow an empty instance, and
 * derives a display name from the stored names.
 */
package com.steps.app.steps.v3.ui.model.user

import android.net.Uri
import java.util.Locale

data class UserProfile(
    var id: String = "",
    var createdAt: Long = 0,
    var description: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var image: String = "",
    var blurhash: String = "",
    var username: String = "",
    var followersCount: Int = 0,
    var followingsCount: Int = 0,
    var recommendationCount: Int = 0,
    var isFollowing: Boolean = false,
    var isSelf: Boolean = false,
    var userImageUri: Uri? = null,
    val shareLink: String = "",
) {
    /**
     * Recomputed on each read as the first and last name joined by one space, so "Ann" and "Lee"
     * give "Ann Lee".
     */
    val displayName: String
        get() = String.format(Locale.getDefault(), "%s %s", firstName, lastName)

    companion object {
        const val STAB_SHARE_LINK = "stub link"
    }


}
