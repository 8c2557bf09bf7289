/*
 * Decodes a map-invite payload from the API and turns it into the two UI models that show a map.
 * JSON keys map to properties through their serial names. Each converter replaces nulls with its
 * own defaults.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.map.MapInvite
import com.steps.app.steps.v3.ui.model.map.StMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to null, zero or false instead of
 * failing.
 */
@Serializable
data class MapInviteResponse(
    @SerialName("_id") private var id: String? = null,
    @SerialName("created_at") private val createdAt: Long = 0L,
    private val creator: CreatorPreviewResponse? = null,
    private val description: String? = null,
    private val image: String? = null,
    @SerialName("image_blurhash") private val blurhash: String? = null,
    private val name: String? = null,
    @SerialName("steps_count") private val stepsCount: Int = 0,
    @SerialName("mapfollowers_count") private val membersCount: Int = 0,
    @SerialName("total_recommendations") private val totalRecommendation: Int = 0,
    @SerialName("views_count") private val viewsCount: Int = 0,
    @SerialName("subscription_product_ids") var subscriptionProductIds: List<String>? = null,
    @SerialName("is_premium") var isPremium: Boolean? = false,
    @SerialName("paywall_data") val paywallData: PaywallDataResponse? = null,
    @SerialName("map_subscription_bypass") val mapSubscriptionBypass: Boolean? = null
) {
    /**
     * A null isPremium, subscription list or bypass flag becomes false, empty or false. The id
     * stays nullable, and blurhash and paywallData are not copied.
     */
    fun toMapInvite() =
        MapInvite(
            id = id,
            createdAt = createdAt,
            creator = creator?.toModel(),
            description = description,
            image = image,
            name = name,
            stepsCount = stepsCount,
            membersCount = membersCount,
            viewsCount = viewsCount,
            isPremium = isPremium ?: false,
            recommendationCount = totalRecommendation,
            subscriptionIds = subscriptionProductIds ?: emptyList(),
            mapSubscriptionBypass = mapSubscriptionBypass ?: false
        )

    /**
     * A null id becomes an empty string. Paywall data is converted through toRoom and then
     * toModel. mapBypass keeps its null, unlike in toMapInvite.
     */
    fun toStMap() =
        StMap(
            id = id ?: "",
            description = description,
            image = image,
            blurhash = blurhash,
            name = name,
            membersCount = membersCount,
            isPremium = isPremium ?: false,
            subscriptionProductIds = subscriptionProductIds ?: emptyList(),
            paywallData = paywallData?.toRoom()?.toModel(),
            mapBypass = mapSubscriptionBypass
        )
}
