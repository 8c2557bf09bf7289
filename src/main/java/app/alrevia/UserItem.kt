/*
 * Holds one user row; without a role it is FollowerInfo.UNKNOWN, with the options menu hidden.
 */
package app.alrevia

import android.net.Uri
import models.FollowerInfo

data class UserItem(
    val id: String,
    val image: String?,
    val imageUri: Uri? = null,
    val name: String,
    val role: FollowerInfo = FollowerInfo.UNKNOWN,
    val isMoreOptionsVisible: Boolean = false
)
