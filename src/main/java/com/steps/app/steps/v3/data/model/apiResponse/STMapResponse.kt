/*
 * Models a map as it arrives in JSON and converts it into the StMapRoom row that the app stores.
 * Decoding goes through kotlinx.serialization, where SerialName maps the snake_case keys onto
 * Kotlin properties, some under other names, such as mapfollowers_count becoming membersCount.
 * toRoom then copies the fields across and passes each nested response object, or each list
 * element, to that type's own toRoom. Data therefore moves from JSON to STMapResponse to StMapRoom
 * in one pass, with no shared state.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import app.util.intOrZero
import com.steps.app.steps.v3.data.model.room.GatesStatusesRoom
import com.steps.app.steps.v3.data.model.room.PaywallDataRoom
import com.steps.app.steps.v3.data.model.room.StMapRoom
import com.steps.app.steps.v3.data.model.room.ViewportSettingsRoom
import com.steps.app.steps.v3.data.model.room.WelcomeMessageSettingsRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id has no default, so a payload without "_id" fails to decode, while any other absent key
 * falls back to its default. isPremium defaults to false rather than null, so a missing key yields
 * false but an explicit JSON null still yields null. createdAt is private, so its value leaves
 * this class only through toRoom. Most properties are var and can be changed after decoding, which
 * changes what toRoom later writes.
 */
@Serializable
data class STMapResponse(
    @SerialName("_id")
    var id: String,
    var type: String? = null,
    @SerialName("active")
    var isActive: Boolean?=null,
    @SerialName("created_at")
    private var createdAt: Long? = null,
    var creator: String?=null,
    var description: String?=null,
    var image: String?=null,
    var name: String?=null,
    @SerialName("permissions_gates")
    val permissionsGates: List<PermissionsGateResponse>? = null,
    @SerialName("selected_tags")
    var selectedTags: List<String>?=null,
    @SerialName("user_image")
    var userImage: String?=null,
    @SerialName("steps_count")
    var stepsCount: Int?=null,
    @SerialName("mapfollowers_count")
    var membersCount: Int?=null,
    @SerialName("posts_count")
    var postsCount: Int?=null,
    @SerialName("is_following")
    var isFollowing: Boolean?=null,
    @SerialName("is_managed")
    var isManagedForMapSelection: Boolean?=null,
    @SerialName("components")
    var mapComponent: List<ComponentResponse>?=null,
    @SerialName("is_secret")
    var isSecret: Boolean?=null,
    @SerialName("tag_objects")
    val tagsObjects: List<TagObjectResponse>? = null,
    @SerialName("suggested_tags")
    val suggestedTags: List<TagObjectResponse>? = null,
    @SerialName("creator_name")
    var creatorDisplayName: String?=null,
    @SerialName("welcome_message_settings")
    var welcomeMessageSettings: WelcomeMessageSettingsResponse? =null,
    @SerialName("visit_status_filters")
    var visitStatusFilter: List<VisitStatusFilterResponse>? = null,
    @SerialName("gates_statuses")
    var gatesStatuses: GatesStatusesResponse? = null,
    @SerialName("top_recommenders")
    val topRecommenders: List<TopRecommendersResponse>? = null,
    @SerialName("tags_categories")
    var categories: List<TagCategoriesResponse>?=null,
    @SerialName("total_recommendations")
    var totalRecommendations: Long?=null,
    @SerialName("image_blurhash")
    var imageBlurhash: String?=null,
    @SerialName("is_premium")
    var isPremium: Boolean? = false,
    @SerialName("subscription_product_ids")
    var subscriptionProductIds: List<String>?=null,
    @SerialName("paywall_data")
    val paywallData: PaywallDataResponse?=null,
    @SerialName("viewport_settings")
    val viewpostSettings: ViewportSettingsResponse?=null,
    @SerialName("premium_map_welcome_sheet_copy")
    val premiumMapWelcomeCopy: String? = null,
    @SerialName("map_subscription_bypass")
    val mapSubscriptionBypass: Boolean? = null
) {
    // Null lists become empty lists, and a null createdAt becomes 0L, so the room row holds no
    // null collections. Scalar fields keep their nulls, apart from membersCount, which goes
    // through intOrZero. type and isActive are not copied into the room row.
    fun toRoom(): StMapRoom {
        // The one unnamed argument binds by position, so it only compiles while every named
        // argument before it sits at its own constructor position. It must stay between isManage
        // and welcomeMessageSettings to match StMapRoom's parameter order. Nested single objects
        // such as welcomeMessageSettings, gatesStatuses, paywallData and viewpostSettings stay
        // null when absent and do not get a default. Several values are stored under other names:
        // isManagedForMapSelection as isManage, totalRecommendations as recommended, and
        // imageBlurhash as blurhash.
        return StMapRoom(
            id = id,
            createdAt = createdAt ?: 0L,
            name = name,
            selectedTags = selectedTags ?: emptyList(),
            creator = creator,
            description = description,
            image = image,
            permissionsGates = permissionsGates?.map { it.toRoom() } ?: emptyList(),
            userImage = userImage,
            stepsCount = stepsCount,
            membersCount = membersCount.intOrZero(),
            isFollowing = isFollowing,
            isSecret = isSecret,
            tagsObjects = tagsObjects?.map { it.toRoom() } ?: emptyList(),
            suggestedTagObjects = suggestedTags?.map { it.toRoom() } ?: emptyList(),
            postsCount = postsCount,
            components = mapComponent?.map { it.toRoom() } ?: emptyList(),
            creatorDisplayName = creatorDisplayName,
            isManage = isManagedForMapSelection,
            "",
            welcomeMessageSettings = welcomeMessageSettings?.toRoom(),
            gatesStatuses = gatesStatuses?.toRoom(),
            topRecommenders = topRecommenders?.map { it.toRoom() } ?: emptyList(),
            visitStatusFilter = visitStatusFilter?.map { it.toRoom() } ?: emptyList(),
            categories = categories?.map { it.toRoom() } ?: emptyList(),
            recommended = totalRecommendations,
            blurhash = imageBlurhash,
            isPremium = isPremium,
            subscriptionProductIds = subscriptionProductIds ?: emptyList(),
            paywallData = paywallData?.toRoom(),
            viewportSettings = viewpostSettings?.toRoom(),
            premiumMapWelcomeCopy = premiumMapWelcomeCopy,
            mapSubscriptionBypass = mapSubscriptionBypass
        )
    }
}
