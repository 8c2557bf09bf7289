/*
 * Gson model of an explore map that converts into either ExploreMap or STMapRealm. Both
 * conversions flatten the nested image into a URL and a blurhash, and the realm conversion derives
 * its flags from the status string.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.explore.ExploreMap
import com.steps.app.steps.v3.domain.model.map.STMapRealm

data class ExploreMapResponse(
    @SerializedName("_id")
    @Expose
    val id: String? = null,
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("image")
    @Expose
    val image: ExploreImageResponse? = null,
    @SerializedName("recommendations_count")
    @Expose
    val recommendationCount: Long? = null,
    @SerializedName("type")
    @Expose
    val userStatus: String? = null,
    @SerializedName("is_premium")
    @Expose
    val isPremium: Boolean? = null
) {
    /**
     * Arguments are passed by position, so their order must match ExploreMap's constructor; a null
     * isPremium becomes false.
     */
    fun toExploreMap(): ExploreMap {
        return ExploreMap(
            id,
            name,
            image?.url,
            image?.blurhash,
            recommendationCount,
            userStatus,
            isPremium ?: false
        )
    }

    /**
     * A null id becomes an empty _id, and isFollowing is true for FOLLOWED or OWNED while only
     * OWNED sets isManagedForMapSelection. Unlike toExploreMap, isPremium stays nullable.
     */
    fun toMapsRealm(): STMapRealm {
        return STMapRealm(
            _id = id.orEmpty(),
            name = name,
            image = image?.url,
            imageBlurHash = image?.blurhash,
            isFollowing = userStatus == "FOLLOWED" ||
                            userStatus == "OWNED",
            isManagedForMapSelection = userStatus == "OWNED",
            isPremium = isPremium,
            totalRecommendations = recommendationCount
        )
    }
}
