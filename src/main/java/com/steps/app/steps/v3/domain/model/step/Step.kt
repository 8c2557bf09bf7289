/*
 * Step is a mutable model of one located map entry that moves between layers: writeToParcel and
 * Creator copy it across Android parcels, toRealm and toStepModel turn it into storage and model
 * forms, and toPinCard, formStepInfo and formStepName build smaller view objects from it. Writing
 * and reading a parcel must use the same field order and the same null-marker rules. Permission
 * checks read either the step's own permissionGate list or the gate of the first matching
 * component. Equality and hashing use only id.
 */
package com.steps.app.steps.v3.domain.model.step

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import extensions.orZero

import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.map.PermissionGateRealm
import com.steps.app.steps.v3.domain.model.map.PermissionsGate
import com.steps.app.steps.v3.domain.model.map.isAllow
import com.steps.app.steps.v3.domain.model.map.StMap
import com.steps.app.steps.v3.domain.model.mapPinCard.CardData
import com.steps.app.steps.v3.domain.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.domain.model.post.Attachment
import com.steps.app.steps.v3.domain.model.post.AttachmentRealm
import com.steps.app.steps.v3.domain.model.post.Post
import com.steps.app.steps.v3.domain.model.post.PostRealm
import com.steps.app.steps.v3.domain.model.slider.RecommendationSliderData
import com.steps.app.steps.v3.domain.model.tag.StTag

import stepinfo.StepInfo
import stepinfo.StepName

import io.realm.RealmList

/**
 * Every property is a mutable var with a default, so an instance can be built empty and filled in
 * later. Two instances count as equal whenever their ids match, whatever their other fields hold.
 */
open class Step(
    var id: String = "",
    var syncState: SyncState = SyncState.EMPTY,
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
    var mapsData: StMap? = null,
    var selectedTags: List<String>? = null,
    var components: List<Component>? = null,
    var likesCount: Int = 0,
    var placeId: String? = null,
    var isLikedByUser: Boolean = false,
    var secondaries: List<Post>? = null,
    var postAttachments: List<Attachment>? = null,
    var postAttachmentCount: Int = 0,
    var permissionGate: ArrayList<PermissionsGate> = arrayListOf(),
    var postCount: Int = 0,
    var locationId: String? = null,
    var geocodeAddress: GeocodeAddress? = null,
    var userGateRole: String? = null,
    var userVisitStatus: String? = null,
    var didUserReviewedStep: Boolean? = false,
    var didUserRatedTheStep: Boolean? = false,
    var pending: Boolean = false,
    var indications: ArrayList<String> = arrayListOf(),
    var stepImage: String? = null,
    var creatorPreviewStep: CreatorPreviewStep? = null,
    var thumbnailImageId: String? = null,
    var fromRecentActivityId: String? = null,
    var businessStatus: String? = null,
    var tileId: String? = null,
    var archived: Boolean = false,
    var previewType: String = "REGULAR",
    var beenCount: Int = 0,
    var wgCount: Int = 0,
    var postFromLaunch: List<Post>? = null,
    var otherRecommendationsCount: Int = 0,
    var blurb: String? = null,
    var recommendationState: RecommendationState? = null,
    var blurhash: String = "",
    var savingState: SavingState = SavingState(),
    var recommendationSliderData: RecommendationSliderData? = null,
) : Parcelable {

    companion object {

        /**
         * isHighlight compares previewType with this value, so a step whose previewType is still
         * the default "REGULAR" is not a highlight.
         */
        const val RECOMMENDED = "RECOMMENDED"

        @JvmField
        val CREATOR: Parcelable.Creator<Step> = Creator()

    }

    // Reads values in exactly the order writeToParcel writes them. Adding, removing or moving a
    // field on one side without the other shifts every later read.
    class Creator : Parcelable.Creator<Step> {

        override fun createFromParcel(parcel: Parcel): Step {
            // Arguments are positional and follow the constructor order. A nullable value is
            // preceded by an int marker, 0 for null and 1 for present: lon null and lat 12.5 are
            // read as 0, then 1, 12.5. The !! reads (id, syncState, indications, previewType,
            // blurhash) match fields that are never null when written. SyncState.valueOf throws if
            // the stored name is not a constant of that enum.
            return Step(
                parcel.readString()!!,
                SyncState.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else StMap.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else readTypedList(parcel, Component.CREATOR),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else readTypedList(parcel, Post.CREATOR),
                if (parcel.readInt() == 0) null else readTypedList(parcel, Attachment.CREATOR),
                parcel.readInt(),
                readTypedList(parcel, parcelableCreator<PermissionsGate>()),
                parcel.readInt(),
                parcel.readString(),
                parcel.readParcelable(Step::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else CreatorPreviewStep.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else readTypedList(parcel, Post.CREATOR),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else RecommendationState.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcelableCreator<SavingState>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<RecommendationSliderData>().createFromParcel(parcel),
            )
        }

        /**
         * Parcelable.Creator requires this so the platform can make typed arrays of Step. Every
         * slot starts as null.
         */
        override fun newArray(size: Int): Array<Step?> {
            return arrayOfNulls(size)
        }

        // Reads a size-prefixed list whose items carry no null markers
        private fun <T> readTypedList(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T> {
            // The size is the count that writeToParcel writes just before the items.
            val size = parcel.readInt()
            val list = ArrayList<T>(size)
            // Items are read one after another with no per-item null marker, so each item's
            // creator must consume exactly the bytes its writeToParcel produced.
            for (index in 0 until size) {
                list.add(creator.createFromParcel(parcel))
            }
            return list
        }
    }

    // Copies a subset of fields into a StepModel. List, map and state fields are assigned as the
    // same object references. updatedAt, iconName, iconSize, iconColor, website, versionHash,
    // openingHours, phone, upvotesCount, archived, previewType and otherRecommendationsCount are
    // not set, so they keep whatever StepModel(id) gives them.
    fun toStepModel(): StepModel {
        val model = StepModel(id = id)
        // Realm lists are built here, but the model takes the plain values below
        val tags = RealmList<String>()
        val stepComponents = RealmList<ComponentRealm>()
        val secondariesRealm = RealmList<PostRealm>()
        secondaries?.map { secondary ->
            secondariesRealm.add(secondary.toRealm())
        }
        selectedTags?.let { tags.addAll(it) }
        components?.map { stepComponents.add(it.toRealm()) }

        // id is assigned again even though it was already passed to the constructor. Every other
        // assignment reads from the outer Step through this@Step.
        return model.apply {
            id = this@Step.id
            syncState = this@Step.syncState
            createdAt = this@Step.createdAt
            creatorId = this@Step.creatorId
            icon = this@Step.icon
            lat = this@Step.lat
            lon = this@Step.lon
            mapId = this@Step.mapId
            mapName = this@Step.mapName
            title = this@Step.title
            description = this@Step.description
            viewsCount = this@Step.viewsCount
            mapsData = this@Step.mapsData
            selectedTags = this@Step.selectedTags
            components = this@Step.components
            likesCount = this@Step.likesCount
            placeId = this@Step.placeId
            isLikedByUser = this@Step.isLikedByUser
            postCount = this@Step.postCount
            secondaries = this@Step.secondaries
            postAttachments = this@Step.postAttachments
            postAttachmentCount = this@Step.postAttachmentCount
            locationId = this@Step.locationId
            userVisitStatus = this@Step.userVisitStatus
            didUserReviewedStep = this@Step.didUserReviewedStep
            didUserRatedTheStep = this@Step.didUserRatedTheStep
            pending = this@Step.pending
            indications = this@Step.indications
            permissionGate = this@Step.permissionGate
            stepImage = this@Step.stepImage
            address = this@Step.address
            geocodeAddress = this@Step.geocodeAddress
            creatorPreviewStep = this@Step.creatorPreviewStep
            thumbnailImageId = this@Step.thumbnailImageId
            userGateRole = this@Step.userGateRole
            fromRecentActivityId = this@Step.fromRecentActivityId
            businessStatus = this@Step.businessStatus
            tileId = this@Step.tileId
            beenCount = this@Step.beenCount
            wgCount = this@Step.wgCount
            postFromLaunch = this@Step.postFromLaunch
            recommendationState = this@Step.recommendationState
            this.blurhash = this@Step.blurhash
            this.blurb = this@Step.blurb
            this.savingState = this@Step.savingState
            this.recommendationSliderData = this@Step.recommendationSliderData
        }
    }

    // Builds a map pin card with a fixed "PLACE" show state. The card data holds only the step's
    // id, coordinates, title, placeId and mapId.
    fun toPinCard(): MapPinCard {
        val pinCardData = CardData(
            stepId = this.id,
            lat = this.lat,
            lon = this.lon,
            stepName = this.title,
            placeId = this.placeId,
            mapId = this.mapId,
        )

        // mainImage uses the imageId of the first post attachment. When there are no attachments,
        // or that first imageId is null, it falls back to thumbnailImageId.
        return MapPinCard(
            uniqueId = this.id,
            showState = "PLACE",
            cardData = pinCardData,
            mainImage = this.postAttachments?.firstOrNull()?.imageId ?: thumbnailImageId,
            blurhash = blurhash,
            recommendedState = recommendationState?.toPinCardState(),
            saved = savingState.isSaved(),
            recommendationSliderData = recommendationSliderData
        )
    }

    // Finds the first component of the given type whose gate is non-empty and returns the action
    // of that gate's first entry. If components is null, no component matches, or the action is
    // null, the result is "DENY". For example, with two "rating" components where the first has an
    // empty gate and the second has [ASK], the result is "ASK".
    private fun getComponentPermission(componentType: String): String {
        return components?.firstOrNull {
            it.type == componentType && it.permissionGate.size > 0
        }?.permissionGate?.firstOrNull()?.action ?: "DENY"
    }

    // Builds a StepRealm in which every nested list becomes a RealmList and every nested object
    // goes through its own toRealm. syncState is stored as its toString() text, while the parcel
    // stores its name.
    fun toRealm(): StepRealm {
        val tags = RealmList<String>()
        val stepComponents = RealmList<ComponentRealm>()
        val secondariesRealm = RealmList<PostRealm>()
        val postLaunch = RealmList<PostRealm>()
        val attachmentsRealm = RealmList<AttachmentRealm>()
        val allowedActions = RealmList<PermissionGateRealm>()
        // indications is non-null, so its RealmList is filled directly without a null check.
        val indicationsRealm = RealmList<String>().apply {
            addAll(indications)
        }

        // map is used only to add each converted item. A null source list leaves the RealmList
        // empty.
        postAttachments?.map { attachment ->
            attachmentsRealm.add(attachment.toRealm())
        }
        secondaries?.map { secondary ->
            secondariesRealm.add(secondary.toRealm())
        }
        postFromLaunch?.map { post ->
            postLaunch.add(post.toRealm())
        }
        selectedTags?.let { tags.addAll(it) }
        components?.map { stepComponents.add(it.toRealm()) }
        // permissionGate is non-null and is converted without a null check.
        permissionGate.map { allowedActions.add(it.toRealm()) }

        // secondaries and postFromLaunch go through ifEmpty, so both a null list and an empty list
        // are stored as null. Tags, components, attachments, permission gates and indications are
        // always stored as lists, empty when the source was null or empty.
        return StepRealm(
            id = id,
            syncState = syncState.toString(),
            createdAt = createdAt,
            updatedAt = updatedAt,
            creatorId = creatorId,
            icon = icon,
            iconName = iconName,
            iconSize = iconSize,
            iconColor = iconColor,
            website = website,
            lat = lat,
            lon = lon,
            versionHash = versionHash,
            mapId = mapId,
            mapName = mapName,
            title = title,
            description = description,
            address = address,
            openingHours = openingHours,
            phone = phone,
            viewsCount = viewsCount,
            upvotesCount = upvotesCount,
            mapsData = mapsData?.toMapsRealm(),
            selectedTags = tags,
            components = stepComponents,
            likesCount = likesCount,
            placeId = placeId,
            isLikedByUser = isLikedByUser,
            secondaries = secondariesRealm.ifEmpty { null },
            postAttachments = attachmentsRealm,
            postAttachmentCount = postAttachmentCount,
            permissionGate = allowedActions,
            postCount = postCount,
            locationId = locationId,
            geocodeAddress = geocodeAddress?.toRealm(),
            userGateRole = userGateRole,
            userVisitStatus = userVisitStatus,
            didUserReviewedStep = didUserReviewedStep,
            didUserRatedTheStep = didUserRatedTheStep,
            pending = pending,
            indications = indicationsRealm,
            stepImage = stepImage,
            creatorPreviewStep = creatorPreviewStep?.toRealm(),
            thumbnailImageId = thumbnailImageId,
            fromRecentActivityId = fromRecentActivityId,
            businessStatus = businessStatus,
            tileId = tileId,
            archived = archived,
            previewType = previewType,
            beenCount = beenCount,
            wgCount = wgCount,
            postFromLaunch = postLaunch.ifEmpty { null },
            otherRecommendationsCount = otherRecommendationsCount,
            blurb = blurb,
            recommendationState = recommendationState?.toRealm(),
            blurhash = blurhash,
            savingState = savingState.toRealm(),
            recommendationSliderData = recommendationSliderData?.toRealm(),
        )
    }

    // The attachments value holds the tags of the first "selected_tags" component. The ratings
    // value holds the rating preview of the first "rating" component.
    fun formStepInfo(): StepInfo {
        val attachments = components?.firstOrNull {
            it.type == "selected_tags"
        }?.tags

        val ratings = components?.firstOrNull {
            it.type == "rating"
        }?.ratingSubcomponentsPreview

        // A tags or rating flag is true only when its list exists and is non-empty. The matching
        // count is null when the component or its list is missing, and 0 when the list is empty.
        // countPhoto passes the nullable attachment count through orZero.
        return StepInfo(
            tags = attachments?.isNullOrEmpty()?.not() ?: false,
            countTags = attachments?.size,
            rating = ratings?.isNullOrEmpty()?.not() ?: false,
            countRating = ratings?.size,
            isLiked = isLikedByUser,
            isSaved = savingState.isSaved(),
            likesCount = likesCount,
            stepCommentsCount = postCount,
            countPhoto = postAttachments?.size.orZero()
        )
    }

    // Coordinates are turned into text with Kotlin's nullable toString, so a missing lat or lon
    // becomes the string "null".
    fun formStepName(): StepName {
        return StepName(title, id, lat.toString(), lon.toString())
    }

    // Returns the first component of that type. It returns null when components is null or no
    // component matches.
    fun getComponent(componentType: String): Component? = components?.firstOrNull {
        it.type == componentType
    }

    // Returns an empty ArrayList when there is no "selected_tags" component or its tags are null.
    fun getTags(): ArrayList<StTag> {
        return getComponent("selected_tags")?.tags ?: arrayListOf()
    }

    // Keeps the full rating subcomponents of the first "rating" component except those of type
    // "choice", and copies them into a new ArrayList. The result is empty when there is no such
    // component or its list is null.
    fun getRatings(): ArrayList<RatingSubcomponents> {
        return ArrayList(components?.firstOrNull {
            it.type == "rating"
        }?.ratingSubcomponents?.filter {
            it.type != "choice"
        } ?: arrayListOf())
    }

    // Any action other than "DENY" counts as permitted, including "ASK" and values the class does
    // not name.
    fun hasPermissionComponent(componentType: String): Boolean {
        return getComponentPermission(componentType) != "DENY"
    }

    // Returns true when the rating component exists and none of its preview subcomponents is a
    // rating. An empty preview list gives true, because none() on an empty list is true. A missing
    // component or a null preview list gives false.
    fun editRatings(): Boolean {
        return getComponent("rating")?.let {
            it.ratingSubcomponentsPreview?.none { subcomponent ->
                subcomponent.isRating
            }
        } ?: false
    }

    // This check and the other step-level checks below pass an action key to isAllow on the step's
    // own permissionGate list. They do not read the component gates that getComponentPermission
    // reads.
    fun canChangeMainImage(): Boolean {
        return permissionGate.isAllow("SET_STEP_THUMBNAIL")
    }

    fun isHighlight(): Boolean {
        return previewType == RECOMMENDED
    }

    fun canDeleteImage(): Boolean {
        return permissionGate.isAllow("DELETE_PHOTO")
    }

    fun canHighlight(): Boolean {
        return permissionGate.isAllow("CHANGE_STEP_PREVIEW")
    }

    fun canEditLocation(): Boolean {
        return permissionGate.isAllow("EDIT_STEP_LOCATION")
    }

    fun canDeleteStep(): Boolean {
        return permissionGate.isAllow("DELETE_STEP_FROM_MAP")
    }

    // Each of the two calls searches the components again through getComponentPermission. Together
    // they are true when the tag gate action is "ALLOW" or "ASK".
    fun canEditOrSuggestTags(): Boolean = editTags() || suggestTags()

    fun editTags(): Boolean {
        return getComponentPermission("selected_tags") == "ALLOW"
    }

    fun suggestTags(): Boolean {
        return getComponentPermission("selected_tags") == "ASK"
    }

    // Both "ALLOW" and "ASK" allow editing. "DENY" and any other action do not.
    fun canEditRating(): Boolean {
        getComponentPermission("rating").let { gateRole ->
            return "ALLOW" == gateRole || "ASK" == gateRole
        }
    }

    fun canPinPost(): Boolean {
        return permissionGate.isAllow("PIN_POST")
    }

    // Only "ALLOW" passes here. Unlike the rating check, "ASK" returns false.
    fun canEditHpaw(): Boolean {
        return getComponentPermission("hpaw") == "ALLOW"
    }

    // Both a creator preview and a title are required. A preview alone is not enough.
    fun creatorPreviewExist(): Boolean {
        return creatorPreviewStep != null && title != null
    }

    // Depends only on syncState, so a step marked DELETED is reported as deleted whatever its
    // other fields hold.
    fun deleted() = this.syncState == SyncState.DELETED

    // Parcelable implementation

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order here defines the parcel layout that Creator.createFromParcel reads back.
        // Both sides must change together.
        out.writeString(id)
        out.writeString(syncState.name)
        out.writeLong(createdAt)
        out.writeLong(updatedAt)
        out.writeString(creatorId)
        out.writeString(icon)
        out.writeString(iconName)
        out.writeString(iconSize)
        out.writeString(iconColor)
        out.writeString(website)
        // lon is written before lat, matching the order in the constructor and in the reader. Each
        // is a 0 marker for null, or a 1 marker followed by the double.
        if (lon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lon!!)
        }
        if (lat == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lat!!)
        }
        out.writeString(versionHash)
        out.writeString(mapId)
        out.writeString(mapName)
        out.writeString(title)
        out.writeString(description)
        out.writeString(address)
        out.writeString(openingHours)
        out.writeString(phone)
        if (viewsCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(viewsCount!!)
        }
        if (upvotesCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(upvotesCount!!)
        }
        // A nested parcelable is written inline after a 1 marker, and the reader calls
        // StMap.CREATOR directly, so no class name is stored.
        if (mapsData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mapsData!!.writeToParcel(out, flags)
        }
        // writeStringList records null on its own, and createStringArrayList returns null for it,
        // so selectedTags needs no separate marker.
        out.writeStringList(selectedTags)
        // Lists of parcelables use a presence marker, then the item count, then the items. This is
        // the layout readTypedList expects after the reader checks the marker.
        if (components == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(components!!.size)
            for (component in components!!) {
                component.writeToParcel(out, flags)
            }
        }
        out.writeInt(likesCount)
        out.writeString(placeId)
        out.writeInt(if (isLikedByUser) 1 else 0)
        if (secondaries == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(secondaries!!.size)
            for (secondary in secondaries!!) {
                secondary.writeToParcel(out, flags)
            }
        }
        if (postAttachments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(postAttachments!!.size)
            for (postAttachment in postAttachments!!) {
                postAttachment.writeToParcel(out, flags)
            }
        }
        out.writeInt(postAttachmentCount)
        // permissionGate cannot be null, so only the count and the items are written, and the
        // reader calls readTypedList without checking a marker.
        out.writeInt(permissionGate.size)
        for (pg in permissionGate) {
            pg.writeToParcel(out, flags)
        }
        out.writeInt(postCount)
        out.writeString(locationId)
        // writeParcelable stores the class name together with the data, or a null entry. The
        // reader resolves it with Step's class loader.
        out.writeParcelable(geocodeAddress, flags)
        out.writeString(userGateRole)
        out.writeString(userVisitStatus)
        // A nullable Boolean takes two ints: a presence marker, then 1 or 0. So false is written
        // as 1, 0 and null as a single 0.
        if (didUserReviewedStep == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (didUserReviewedStep!!) 1 else 0)
        }
        if (didUserRatedTheStep == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (didUserRatedTheStep!!) 1 else 0)
        }
        out.writeInt(if (pending) 1 else 0)
        // indications is non-null, and the reader applies !! to createStringArrayList, so this
        // value must never be written as null.
        out.writeStringList(indications)
        out.writeString(stepImage)

        if (creatorPreviewStep == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            creatorPreviewStep!!.writeToParcel(out, flags)
        }
        out.writeString(thumbnailImageId)
        out.writeString(fromRecentActivityId)
        out.writeString(businessStatus)
        out.writeString(tileId)
        out.writeInt(if (archived) 1 else 0)
        // previewType is non-null, and the reader applies !! to its string.
        out.writeString(previewType)

        out.writeInt(beenCount)
        out.writeInt(wgCount)

        // Written with the same marker, count and items layout as secondaries. The reader uses
        // Post.CREATOR for both lists.
        if (postFromLaunch == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(postFromLaunch!!.size)
            for (secondary in postFromLaunch!!) {
                secondary.writeToParcel(out, flags)
            }
        }

        out.writeInt(otherRecommendationsCount)

        out.writeString(blurb)

        if (recommendationState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            recommendationState!!.writeToParcel(out, flags)
        }

        // blurhash defaults to an empty string and is never null, which the reader's !! relies on.
        out.writeString(blurhash)
        // savingState is non-null and written without a flag, so the reader calls
        // parcelableCreator<SavingState>() directly.
        savingState.writeToParcel(out, flags)

        if (recommendationSliderData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            recommendationSliderData!!.writeToParcel(out, flags)
        }
    }

    // Returning 0 tells the platform that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Only id is compared, so two steps with different titles or counts but the same id are equal.
    override fun equals(other: Any?): Boolean {
        return if (other is Step) {
            this.id == other.id
        } else {
            false
        }
    }

    // Matches equals by hashing only id. Changing id on a Step that is already held in a
    // hash-based set or map breaks lookups for it.
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
