package com.steps.app.steps.v3.domain.model.map

import com.steps.app.steps.v3.domain.model.step.ComponentRealm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A map as Realm stores it, filled by STMapResponse.toMapsRealm and read back by toMap. Every
 * parameter has a default, so Kotlin also generates the no-argument constructor Realm needs.
 */
open class STMapRealm(
    var syncState: String? = null,
    @PrimaryKey var _id: String = "",
    var createdAt: Long = 0,
    var name: String? = null,
    var selectedTagsRealm: RealmList<String> = RealmList(),
    var type: String? = null,
    var isActive: Boolean? = null,
    var creator: String? = null,
    var description: String? = null,
    var image: String? = null,
    var permissionsGatesRealm: RealmList<PermissionGateRealm>? = null,
    var userImage: String? = null,
    var stepsCount: Int? = null,
    var membersCount: Int? = null,
    var isFollowing: Boolean? = null,
    var isSecret: Boolean? = null,
    var realmTagsObjects: RealmList<TagObjectRealm>? = null,
    var realmSuggestedTags: RealmList<TagObjectRealm>? = null,
    var postsCount: Int? = null,
    var template: String = "",
    var flagsRealm: MapFlagsRealm? = null,
    var flagsRealmModel: MapFlagsRealm? = null,
    var realmMapComponent: RealmList<ComponentRealm> = RealmList(),
    var creatorDisplayName: String? = null,
    var isManagedForMapSelection: Boolean? = null,
    var welcomeMessageSettings: WelcomeMessageSettingsRealm? = null,
    var attachment: AttachmentsResultsRealm? = null,
    var gatesStatuses: GatesStatusesRealm? = null,
    var realmTopRecommenders: RealmList<TopRecommendersRealm>? = null,
    var visitStatusFilterRealm: RealmList<VisitStatusFilterRealm>? = null,
    var realmTagCategories: RealmList<TagCategoriesRealm> = RealmList(),
    var totalRecommendations: Long? = null,
    var imageBlurHash: String? = null,
    var isPremium: Boolean? = false,
    var subscriptionProductIds: RealmList<String>? = null,
    var paywallData: PaywallDataRealm? = null,
    var viewportSettings: ViewportSettingsRealm? = null,
    var premiumMapWelcomeCopy: String? = null,
) : RealmObject() {

    /**
     * The inverse of STMapResponse.toMapsRealm: null lists become empty ones where the model's
     * list is not nullable.
     */
    fun toMap() = StMap(
        id = _id,
        createdAt = createdAt,
        name = name,
        selectedTags = selectedTagsRealm.toList(),
        creator = creator,
        description = description,
        image = image,
        permissionsGates = permissionsGatesRealm?.map { it.toPermissionGate() },
        userImage = userImage,
        stepsCount = stepsCount,
        membersCount = membersCount ?: 0,
        isFollowing = isFollowing,
        isSecret = isSecret,
        tagsObjects = realmTagsObjects?.map { it.toTagObject() } ?: ArrayList(),
        suggestedTagObjects = realmSuggestedTags?.map { it.toTagObject() } ?: ArrayList(),
        postsCount = postsCount,
        components = realmMapComponent.map { it.toComponent() },
        creatorDisplayName = creatorDisplayName,
        isManage = isManagedForMapSelection,
        welcomeMessageSettings = welcomeMessageSettings?.toWelcomeMessageSettings(),
        gatesStatuses = gatesStatuses?.toModel(),
        topRecommenders = realmTopRecommenders?.map { it.toModel() },
        visitStatusFilter = visitStatusFilterRealm?.map { it.toModel() } ?: listOf(),
        categories = realmTagCategories.map { it.toModel() },
        recommended = totalRecommendations,
        blurhash = imageBlurHash,
        isPremium = isPremium,
        subscriptionProductIds = subscriptionProductIds?.toList() ?: emptyList(),
        paywallData = paywallData?.toModel(),
        viewportSettings = viewportSettings?.toModel(),
        premiumMapWelcomeCopy = premiumMapWelcomeCopy,
    )
}
