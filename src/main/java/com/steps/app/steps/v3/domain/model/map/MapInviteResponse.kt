/*
 * Receives a map that Gson parsed from the server's JSON keys and turns it into either a MapInvite
 * or a StMap. Most fields are private, so callers get the data through the two converters. The
 * subscription, premium and paywall fields stay public. Nullable response values get fallbacks in
 * the converters: a missing premium flag becomes false, and missing subscription ids become an
 * empty list.
 */
package com.steps.app.steps.v3.domain.model.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.post.CreatorPreviewResponse

class MapInviteResponse(
    @Expose @SerializedName("_id") private var id: String? = null,
    @Expose @SerializedName("created_at") private val createdAt: Long = 0L,
    @Expose @SerializedName("creator") private val creator: CreatorPreviewResponse? = null,
    @Expose @SerializedName("description") private val description: String? = null,
    @Expose @SerializedName("image") private val image: String? = null,
    @Expose @SerializedName("name") private val name: String? = null,
    @Expose @SerializedName("steps_count") private val stepsCount: Int = 0,
    @Expose @SerializedName("mapfollowers_count") private val membersCount: Int = 0,
    @Expose @SerializedName("total_recommendations") private val totalRecommendation: Int = 0,
    @Expose @SerializedName("views_count") private val viewsCount: Int = 0,
    @Expose @SerializedName("subscription_product_ids") var subscriptionProductIds: List<String>? = null,
    @Expose @SerializedName("is_premium") var isPremium: Boolean? = false,
    @Expose @SerializedName("paywall_data") val paywallData: PaywallDataResponse? = null
) {
    /**
     * The server's total_recommendations count becomes recommendationCount, and mapfollowers_count
     * arrives as membersCount. The creator goes through its Realm form before becoming a
     * CreatorPreview, and paywall data is not carried over.
     */
    fun toMapInvite(): MapInvite {
        return MapInvite(
            id = id,
            createdAt = createdAt,
            creator = creator?.toRealm()?.toCreatorPreview(),
            description = description,
            image = image,
            name = name,
            stepsCount = stepsCount,
            membersCount = membersCount,
            viewsCount = viewsCount,
            isPremium = isPremium ?: false,
            recommendationCount = totalRecommendation,
            subscriptionIds = subscriptionProductIds ?: emptyList(),
        )
    }

    /**
     * A null id becomes an empty string here, unlike toMapInvite, which keeps it null.
     */
    fun toStMap():StMap {
        return StMap(
            id = id ?: "",
            name = name,
            description = description,
            image = image,
            membersCount = membersCount,
            isPremium = isPremium ?: false,
            subscriptionProductIds = subscriptionProductIds ?: emptyList(),
            paywallData = paywallData?.toRealm()?.toModel()
        )
    }
}
