/*
 * Decodes one explore map entry, with every field optional so missing keys become null. The
 * serialized type value, kept as userStatus, is compared with ExploreUserStatus names to derive
 * follow and manage flags, and the entry converts into either a domain ExploreMap or a StMapRoom
 * row.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.StMapRoom
import com.steps.app.steps.v3.domain.model.ExploreMapsData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExploreMapResponse(
    @SerialName("_id")
    val id: String? = null,
    val name: String? = null,
    val image: ExploreImageResponse? = null,
    @SerialName("recommendations_count")
    val recommendationCount: Long? = null,
    @SerialName("type")
    val userStatus: String? = null,
    @SerialName("is_premium")
    val isPremium:Boolean? =null
) {
    fun isFollow(): Boolean {
        return userStatus == ExploreUserStatus.OWNED.name || userStatus == ExploreUserStatus.FOLLOWED.name
    }

    /**
     * A null id becomes an empty string and a null isPremium becomes false.
     */
    fun toExploreMap()= ExploreMapsData.ExploreMap(
        id = id ?: "",
        name = name,
        imageUrl = image?.url,
        blurhash = image?.blurhash,
        recommendationCount = recommendationCount,
        userStatus = userStatus,
        isPremium = isPremium==true
    )

    /**
     * OWNED sets both isManage and isFollowing, FOLLOWED sets only isFollowing, and any other
     * status, including null, sets neither.
     */
    fun toRoom() = StMapRoom(
        id = id ?: "",
        name = name,
        image = image?.url,
        blurhash = image?.blurhash,
        isManage = userStatus == ExploreUserStatus.OWNED.name, // USER Access Role
        isFollowing = userStatus == ExploreUserStatus.FOLLOWED.name || userStatus == ExploreUserStatus.OWNED.name, // USER Access to map
        recommended = recommendationCount,
        isPremium = isPremium
    )
}
