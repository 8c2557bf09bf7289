/*
 * Holds a map's stored fields and converts them into two shapes: the full StMap used by the UI,
 * and a smaller ExploreMap entry for explore lists. Nested lists and optional objects are
 * converted through each element's own toModel, while plain values pass through unchanged.
 */
package com.steps.app.steps.v3.data.model.room

import android.net.Uri

import com.steps.app.steps.v3.data.model.apiResponse.ExploreUserStatus
import com.steps.app.steps.v3.domain.model.ExploreMapsData
import com.steps.app.steps.v3.ui.model.map.StMap

/**
 * With defaults, id is empty, createdAt and membersCount are zero, lists are empty, isPremium is
 * false and other optional fields are null. The var fields can be changed in place before either
 * conversion runs.
 */
data class StMapRoom(
    val id: String = "",      // Unique identifier
    val createdAt: Long = 0,
    var name: String? = null,                          // Name of the map
    val selectedTags: List<String> = listOf(),         // List of selected tags
    val creator: String? = null,
    var description: String? = null,                   // Description
    var image: String? = null,
    val permissionsGates: List<PermissionsGateRoom> = listOf(),// List of permission gates
    val userImage: String? = null,
    var stepsCount: Int? = null,                        // Number of steps
    var membersCount: Int = 0,                         // Number of members
    var isFollowing: Boolean? = null,                  // Is the user following
    var isSecret: Boolean? = null,
    val tagsObjects: List<TagObjectRoom> = listOf(),
    val suggestedTagObjects: List<TagObjectRoom> = listOf(),
    var postsCount: Int? = null,
    val components: List<ComponentRoom> = listOf(),
    val creatorDisplayName: String? = null,
    var isManage: Boolean? = null,
    var localImage: String? = null,
    var welcomeMessageSettings: WelcomeMessageSettingsRoom? = null,
    var gatesStatuses: GatesStatusesRoom? = null,
    var topRecommenders: List<TopRecommendersRoom> = listOf(),
    var visitStatusFilter: List<VisitStatusFilterRoom> = listOf(),
    val categories: List<TagCategoriesRoom> = listOf(),
    val recommended: Long? = null,
    val blurhash:String ? = null,
    var isPremium: Boolean? = false,
    val subscriptionProductIds: List<String> = listOf(),
    val paywallData: PaywallDataRoom? = null,
    val viewportSettings: ViewportSettingsRoom? = null,
    val premiumMapWelcomeCopy: String? = null,
    val mapSubscriptionBypass: Boolean? = null,
) {


    // Lists are mapped element by element, so order and size are kept. Each optional nested object
    // becomes null when absent instead of being converted. mapSubscriptionBypass is passed under
    // the name mapBypass.
    fun toModel(): StMap {
        // localImage is parsed into a Uri only when it has text. A null or empty string becomes a
        // null Uri, so Uri.parse never sees an empty value.
        return StMap(
            id = id,
            createdAt = createdAt,
            name = name,
            selectedTags = selectedTags,
            creator = creator,
            description = description,
            image = image,
            permissionsGates = permissionsGates.map { it.toModel() },
            userImage = userImage,
            stepsCount = this.stepsCount,
            membersCount = membersCount,
            isFollowing = isFollowing,
            isSecret = isSecret,
            tagsObjects = tagsObjects.map { it.toModel() },
            suggestedTagObjects = suggestedTagObjects.map { it.toModel() },
            postsCount = postsCount,
            components = components.map { it.toModel() },
            creatorDisplayName = creatorDisplayName,
            isManage = isManage,
            localImage = if (localImage.isNullOrEmpty()) null else Uri.parse(localImage),
            welcomeMessageSettings = welcomeMessageSettings?.toModel(),
            gatesStatuses = gatesStatuses?.toModel(),
            topRecommenders = topRecommenders.map { it.toModel() },
            visitStatusFilter = visitStatusFilter.map { it.toModel() },
            categories = categories.map { it.toModel() },
            recommended = this.recommended,
            blurhash =  this.blurhash,
            isPremium = isPremium,
            subscriptionProductIds = subscriptionProductIds,
            paywallData    = paywallData?.toModel(),
            viewportSettings = viewportSettings?.toModel(),
            premiumMapWelcomeCopy = premiumMapWelcomeCopy,
            mapBypass = mapSubscriptionBypass,
        )
    }
    // Builds a compact explore entry from id, name, image, blurhash and recommended, plus a status
    // and a premium flag worked out from the nullable booleans.
    fun toExploreMap(): ExploreMapsData.ExploreMap {
        // The checks run in priority order: premium, then owned, then followed, then FOR_YOU as
        // the fallback. Null counts as false here. For example, isPremium=null, isManage=true and
        // isFollowing=true gives OWNED.
        val ex = if(isPremium == true) ExploreUserStatus.PREMIUM else if(isManage ==true) ExploreUserStatus.OWNED else if(isFollowing == true) ExploreUserStatus.FOLLOWED else ExploreUserStatus.FOR_YOU
        // The status is passed as its enum name string. The flag isPremium==true turns null into
        // false.
        return ExploreMapsData.ExploreMap(
            id,
            name,
            image,
            blurhash,
            recommended,
            ex.name,
            isPremium==true
        )
    }
}
