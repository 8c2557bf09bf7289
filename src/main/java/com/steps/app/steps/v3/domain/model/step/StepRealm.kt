/*
 * Stores a step and its nested posts, attachments, components, permission gates, map, geocode
 * address and recommendation data as a Realm object, and turns a stored instance back into the
 * domain Step. The class is open and every constructor parameter has a default, as Realm needs a
 * subclassable type with a no-argument constructor. toStep copies each Realm list into a plain
 * ArrayList, mapping nested Realm objects through their own converters. It then passes everything
 * by position to the Step constructor, filling defaults for several nullable stored fields.
 */
package com.steps.app.steps.v3.domain.model.step

import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.map.PermissionGateRealm
import com.steps.app.steps.v3.domain.model.map.PermissionsGate
import com.steps.app.steps.v3.domain.model.map.STMapRealm
import com.steps.app.steps.v3.domain.model.map.StMap
import com.steps.app.steps.v3.domain.model.post.Attachment
import com.steps.app.steps.v3.domain.model.post.AttachmentRealm
import com.steps.app.steps.v3.domain.model.post.Post
import com.steps.app.steps.v3.domain.model.post.PostRealm
import com.steps.app.steps.v3.domain.model.slider.RecommendationSliderData
import com.steps.app.steps.v3.domain.model.slider.RecommendationSliderDataRealm
import com.steps.app.steps.v3.domain.model.step.CreatorPreviewStep
import com.steps.app.steps.v3.domain.model.step.GeocodeAddress
import com.steps.app.steps.v3.domain.model.step.RecommendationState
import com.steps.app.steps.v3.domain.model.step.SavingState
import com.steps.app.steps.v3.domain.model.step.Step

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * StepRealm
 *
 * Database entity for the core Step model.
 * The toStep() function converts the stored fields into the domain model.
 */
open class StepRealm(
    @PrimaryKey var id: String = "",
    var syncState: String = SyncState.EMPTY.toString(),
    var createdAt: Long = 0,
    var updatedAt: Long = 0,
    var creatorId: String? = null,
    var icon: String? = null,
    var iconName: String? = null,
    var iconSize: String? = null,
    var iconColor: String? = null,
    var website: String? = null,
    var lon: Double? = null,
    var lat: Double? = null,
    var versionHash: String? = null,
    var mapId: String? = null,
    var mapName: String? = null,
    var title: String? = null,
    var description: String? = null,
    var address: String? = null,
    var openingHours: String? = null,
    var phone: String? = null,
    var viewsCount: Int? = null,
    var upvotesCount: Int? = null,
    var mapsData: STMapRealm? = null,
    var selectedTags: RealmList<String>? = null,
    var components: RealmList<ComponentRealm>? = null,
    var likesCount: Int = 0,
    var placeId: String? = null,
    var isLikedByUser: Boolean = false,
    var secondaries: RealmList<PostRealm>? = null,
    var postAttachments: RealmList<AttachmentRealm>? = null,
    var postAttachmentCount: Int = 0,
    var permissionGate: RealmList<PermissionGateRealm> = RealmList(),
    var postCount: Int? = null,
    var locationId: String? = null,
    var geocodeAddressRealm: GeocodeAddressRealm? = null,
    var userGateRole: String? = null,
    var userVisitStatusRealm: String? = null,
    var didUserReviewedStep: Boolean? = false,
    var didUserRatedTheStep: Boolean? = false,
    var pending: Boolean? = null,
    var indicationsRealm: RealmList<String> = RealmList(),
    var stepImage: String? = null,
    var creatorPreviewRealm: CreatorPreviewStepRealm? = null,
    var thumbnailImageId: String? = null,
    var fromRecentActivityId: String? = null,
    var businessStatus: String? = null,
    var tileId: String? = null,
    var archived: Boolean = false,
    var previewType: String = "REGULAR",
    var beenCount: Int = 0,
    var wgCount: Int = 0,
    var postFromLaunchRealm: RealmList<PostRealm>? = null,
    var otherRecommendationsCount: Int = 0,
    var blurb: String? = null,
    var recommendationState: RecommendationStateRealm? = null,
    var blurhash: String? = null,
    var savedStateRealm: SavingStateRealm? = null,
    var recommendationSliderData: RecommendationSliderDataRealm? = null,
) : RealmObject() {

    /**
     * Converts this RealmObject to a domain Step model.
     */
    fun toStep(): Step {
        // The target lists are created empty before filling, so a null Realm list for tags,
        // components, attachments or gates reaches Step as an empty list rather than null.
        val selectedTags = arrayListOf<String>()
        val components = arrayListOf<Component>()
        val secondaries = arrayListOf<Post>()
        val postFromLaunch = arrayListOf<Post>()
        val attachments = arrayListOf<Attachment>()
        val permissionGate = arrayListOf<PermissionsGate>()
        // indicationsRealm is non-nullable, so its strings are copied straight in, giving Step a
        // plain list instead of the managed RealmList.
        val indications = arrayListOf<String>().apply {
            addAll(indicationsRealm)
        }

        // When postAttachments is null nothing is added, and the empty list is passed to Step as
        // is, unlike secondaries and launch posts.
        postAttachments?.forEach { attachment ->
            attachments.add(
                attachment.toAttachment()
            )
        }

        // The this qualifier is needed because the local secondaries list shadows the property of
        // the same name; without it the loop would iterate the empty local list.
        this.secondaries?.forEach { secondary ->
            secondaries.add(
                secondary.toPost()
            )
        }

        // Stored launch posts are converted one by one; if there are none, the empty list becomes
        // null in the Step call through ifEmpty.
        postFromLaunchRealm?.forEach { launch ->
            postFromLaunch.add(launch.toPost())
        }

        // Tags are plain strings and are copied without conversion, keeping their stored order.
        this.selectedTags?.forEach {
            selectedTags.add(it)
        }

        // As with secondaries, this refers to the stored RealmList, not the local components list
        // declared above.
        this.components?.forEach {
            components.add(it.toComponent())
        }

        // permissionGate defaults to an empty RealmList and is non-nullable, so no safe call is
        // needed here.
        this.permissionGate.forEach { permission ->
            permissionGate.add(permission.toPermissionGate())
        }
        // Arguments are positional, so their order must match the Step constructor exactly;
        // swapping two same-typed parameters there would compile but silently mix values.
        // syncState is parsed with valueOf, which throws IllegalArgumentException for a string
        // that names no SyncState constant. Null defaults apply on the way out: postCount null
        // gives 0, pending null gives false, blurhash null gives an empty string and a missing
        // savedStateRealm gives a new SavingState(). Zero stored secondaries gives null, while
        // zero attachments gives an empty list.
        return Step(
            id,
            SyncState.valueOf(syncState),
            createdAt,
            updatedAt,
            creatorId,
            icon,
            iconName,
            iconSize,
            iconColor,
            website,
            lon,
            lat,
            versionHash,
            mapId,
            mapName,
            title,
            description,
            address,
            openingHours,
            phone,
            viewsCount,
            upvotesCount,
            mapsData?.toMap(),
            selectedTags,
            components,
            likesCount,
            placeId,
            isLikedByUser,
            secondaries.ifEmpty { null },
            attachments,
            postAttachmentCount,
            permissionGate,
            postCount ?: 0,
            locationId,
            geocodeAddressRealm?.toGeocodeAddress(),
            userGateRole,
            userVisitStatusRealm,
            didUserReviewedStep,
            didUserRatedTheStep,
            pending ?: false,
            indications,
            stepImage,
            creatorPreviewRealm?.toModel(),
            thumbnailImageId,
            fromRecentActivityId,
            businessStatus,
            tileId,
            archived,
            previewType,
            beenCount,
            wgCount,
            postFromLaunch.ifEmpty { null },
            otherRecommendationsCount,
            blurb,
            recommendationState?.toModel(),
            blurhash ?: "",
            savedStateRealm?.toModel() ?: SavingState(),
            recommendationSliderData?.toModel()
        )
    }
}
