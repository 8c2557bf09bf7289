/*
 * Holds a map record as decoded from JSON and turns it into an STMapRealm for local Realm storage;
 * each property is bound to its wire key by SerializedName. The single method toMapsRealm walks
 * every field and copies plain values as they are. It converts each nested response object through
 * that object's own toRealm and copies lists into RealmLists. Null and empty lists are handled
 * differently from field to field, so the stored record can hold null, an empty list or a filled
 * one depending on which field it is.
 */
package com.steps.app.steps.v3.domain.model.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.step.ComponentResponse
import com.steps.app.steps.v3.domain.model.tag.TagObjectResponse
import io.realm.RealmList

/**
 * Mutable response holder in which nearly every field is nullable; createdAt is private, so within
 * this class only toMapsRealm reads it.
 */
class STMapResponse(
    @Expose @SerializedName("_id") var id: String,
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("active") var isActive: Boolean? = null,
    @Expose @SerializedName("created_at") private var createdAt: Long? = null,
    @Expose @SerializedName("creator") var creator: String? = null,
    @Expose @SerializedName("description") var description: String? = null,
    @Expose @SerializedName("image") var image: String? = null,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("permissions_gates") val permissionsGates: List<PermissionsGateResponse>? = null,
    @Expose @SerializedName("selected_tags") var selectedTags: List<String>? = null,
    @Expose @SerializedName("user_image") var userImage: String? = null,
    @Expose @SerializedName("steps_count") var stepsCount: Int? = null,
    @Expose @SerializedName("mapfollowers_count") var membersCount: Int? = null,
    @SerializedName("posts_count") var postsCount: Int? = null,
    @Expose @SerializedName("is_following") var isFollowing: Boolean? = null,
    @Expose @SerializedName("is_managed") var isManagedForMapSelection: Boolean? = null,
    @Expose @SerializedName("components") var mapComponent: List<ComponentResponse>? = null,
    @SerializedName("is_secret") var isSecret: Boolean? = null,
    @Expose @SerializedName("tag_objects") val tagsObjects: List<TagObjectResponse>? = null,
    @Expose @SerializedName("suggested_tags") val suggestedTags: List<TagObjectResponse>? = null,
    @Expose @SerializedName("template") var template: String? = null,
    @Expose @SerializedName("creator_name") var creatorDisplayName: String? = null,
    @Expose @SerializedName("flags") var flags: MapFlagsResponse? = null,
    @Expose @SerializedName("welcome_message_settings") var welcomeMessageSettings: WelcomeMessageSettingsResponse? = null,
    @Expose @SerializedName("map_attachments") var attachment: AttachmentsResultsResponse?,
    @Expose @SerializedName("visit_status_filters") var visitStatusFilter: List<VisitStatusFilterResponse>? = null,
    @Expose @SerializedName("gates_statuses") var gatesStatuses: GatesStatusesResponse?,
    @Expose @SerializedName("top_recommenders") val topRecommenders: List<TopRecommendersResponse>?,
    @Expose @SerializedName("tags_categories") var categories: List<TagCategoriesResponse>?,
    @Expose @SerializedName("total_recommendations") var totalRecommendations: Long?,
    @Expose @SerializedName("image_blurhash") var imageBlurhash: String?,
    @Expose @SerializedName("is_premium") var isPremium: Boolean? = false,
    @Expose @SerializedName("subscription_product_ids") var subscriptionProductIds: List<String>? = null,
    @Expose @SerializedName("paywall_data") val paywallData: PaywallDataResponse? = null,
    @Expose @SerializedName("viewport_settings") val viewpostSettings: ViewportSettingsResponse? = null,
    @Expose @SerializedName("premium_map_welcome_sheet_copy") val premiumMapWelcomeCopy: String? = null

) {


    // Builds a fresh STMapRealm and stamps it with SyncState.CREATED as a string, so every record
    // made here starts out marked as created.
    fun toMapsRealm(): STMapRealm {
        // Missing values fall back unevenly: createdAt null becomes 0, template null becomes an
        // empty string, and selectedTags null becomes an empty RealmList rather than null, while
        // the other scalars pass through as null.
        return STMapRealm(
            syncState = SyncState.CREATED.toString(),
            _id = this.id,
            createdAt = this.createdAt ?: 0,
            name = this.name,
            selectedTagsRealm = RealmList<String>().apply { addAll(this@STMapResponse.selectedTags ?: ArrayList()) },
            type = this.type,
            isActive = this.isActive,
            creator = this.creator,
            description = this.description,
            image = this.image,
            permissionsGatesRealm = RealmList<PermissionGateRealm>().apply {
                // Inside apply the receiver is the RealmList, so the this@STMapResponse label is
                // needed to reach the response's own list; takeIf then turns an empty result into
                // null, so a missing gates list and an empty one are both stored as null.
                this@STMapResponse.permissionsGates?.forEach {
                    add(it.toRealm())
                }
            }.takeIf { it.isNotEmpty() },
            userImage = this.userImage,
            stepsCount = this.stepsCount,
            membersCount = this.membersCount,
            isFollowing = this.isFollowing,
            isSecret = this.isSecret,
            realmTagsObjects = RealmList<TagObjectRealm>().apply {
                // Same empty-to-null rule as the gates: tagsObjects = [] and tagsObjects = null
                // both leave realmTagsObjects null, while two tags give a RealmList of two
                // converted TagObjectRealm entries.
                addAll(this@STMapResponse.tagsObjects?.map { it.toRealm() } ?: ArrayList())
            }.takeIf { it.isNotEmpty() },
            realmSuggestedTags = RealmList<TagObjectRealm>().apply {
                addAll(this@STMapResponse.suggestedTags?.map { it.toRealm() } ?: ArrayList())
            }.takeIf { it.isNotEmpty() },
            postsCount = this.postsCount,
            template = this.template.orEmpty(),
            flagsRealm = this.flags?.toRealm(),
            flagsRealmModel = this.flags?.toRealmModals(),
            realmMapComponent = RealmList<ComponentRealm>().apply {
                // No takeIf here, so realmMapComponent is always a RealmList, empty when the
                // response has no components.
                this@STMapResponse.mapComponent?.forEach {
                    add(it.toRealm())
                }
            },
            creatorDisplayName = this.creatorDisplayName,
            isManagedForMapSelection = this.isManagedForMapSelection,
            welcomeMessageSettings = this.welcomeMessageSettings?.toRealm(),
            attachment = this.attachment?.toRealm(),
            gatesStatuses = this.gatesStatuses?.toRealm(),
            realmTopRecommenders = this.topRecommenders?.let { recommenders ->
                RealmList<TopRecommendersRealm>().apply { addAll(recommenders.map { it.toRealm() }) }
            },
            visitStatusFilterRealm = this.visitStatusFilter?.let { filters ->
                RealmList<VisitStatusFilterRealm>().apply { addAll(filters.map { it.toRealm() }) }
            },
            realmTagCategories = RealmList<TagCategoriesRealm>().apply {
                // Like components, categories always yield a non-null RealmList; by contrast
                // topRecommenders, visitStatusFilter and subscriptionProductIds above keep null as
                // null and an empty list as an empty RealmList.
                addAll(this@STMapResponse.categories?.map { it.toRealm() } ?: ArrayList())
            },
            totalRecommendations = this.totalRecommendations,
            imageBlurHash = this.imageBlurhash,
            isPremium = this.isPremium,
            subscriptionProductIds = this.subscriptionProductIds?.let { ids ->
                RealmList<String>().apply { addAll(ids) }
            },
            paywallData = this.paywallData?.toRealm(),
            viewportSettings = this.viewpostSettings?.toRealm(),
            premiumMapWelcomeCopy = this.premiumMapWelcomeCopy,
        )
    }

}
