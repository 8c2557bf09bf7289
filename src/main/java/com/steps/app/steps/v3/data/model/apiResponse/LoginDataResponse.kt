/*
 * Holds the login payload the server sends back, decoded by kotlinx.serialization and passed
 * between Android components as a Parcelable. Snake_case keys map through SerialName, and id is
 * read from either "_id" or "id". Any missing field falls back to null or false.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Login data returned from server when user login correctly
 */
@Parcelize
@Serializable
data class LoginDataResponse (
    val accessToken: String? = null,
    val refreshToken: String? = null,
    @SerialName("is_new") val isNew: Boolean = false,
    @IgnoredOnParcel var user: UserResponse? = null,
    @JsonNames("_id", "id") val id: String? = null,
    @SerialName("show_choose_communities") val showCommunity: Boolean = false,
    @SerialName("open_map_after_login") val openingMap: OpeningMap? = null,
    @SerialName("image_id") val imageId: String? = null
): Parcelable {
    /**
     * Returns null in every case and does not read openingMap.
     */
    fun openingMapFromServer () : String? {
        return null
    }
}
