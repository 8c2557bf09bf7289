/*
 * Parcelable data for the user more-options screen: one icon id and three strings.
 */
package app.base.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserMoreOptionsPayload(
    val icon: Int,
    val userName: String,
    val suffix: String,
    val result: String,
) : Parcelable
