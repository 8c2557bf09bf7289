/*
 * Parcelable set of inputs for the recommendations dialog; only mapId may be null.
 */
package app.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserRecommendedDialogArguments(
    val locationId: String,
    val context: String,
    val sourceScreen: String,
    val mapId: String?
) : Parcelable
