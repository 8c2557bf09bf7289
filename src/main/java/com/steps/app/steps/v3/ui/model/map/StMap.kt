/*
 * Holds one map's full state as a mutable data class and moves it across three boundaries: an
 * Android Parcel, a Room entity built by toRoom, and the explore and search models built by
 * toExploreMap and toSearch. Parcel support is written by hand, so writeToParcel and
 * CREATOR.createFromParcel must touch the same fields in the same order with the same null
 * markers. Permission checks all go through isAllowOrAsk on permissionsGates with a fixed key. The
 * status helpers derive labels from isManage, isFollowing and creator, and each gives isManage or
 * creator precedence over following.
 */
package com.steps.app.steps.v3.ui.model.map

import kotlinx.parcelize.parcelableCreator
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import app.util.intOrZero
import app.util.longOrZero

import com.steps.app.steps.v3.data.model.room.StMapRoom
import com.steps.app.steps.v3.domain.model.ExploreMapsData
import com.steps.app.steps.v3.domain.model.ExploreUserStatus
import com.steps.app.steps.v3.ui.model.search.Search
import com.steps.app.steps.v3.ui.model.step.Component
import com.steps.app.steps.v3.ui.model.tag.TagListItem

data class StMap(
    var id: String = "",
    var createdAt: Long = 0L,
    var name: String? = null,
    var selectedTags: List<String>? = null,
    var creator: String? = null,
    var description: String? = null,
    var image: String? = null,
    var permissionsGates: List<PermissionsGate>? = null,
    var userImage: String? = null,
    var stepsCount: Int? = null,
    var membersCount: Int = 0,
    var isFollowing: Boolean? = null,
    var isSecret: Boolean? = null,
    var tagsObjects: List<TagObject> = ArrayList(),
    var suggestedTagObjects: List<TagObject> = ArrayList(),
    var postsCount: Int? = null,
    var components: List<Component> = ArrayList(),
    var creatorDisplayName: String? = null,
    var isManage: Boolean? = null,
    var localImage: Uri? = null,
    var welcomeMessageSettings: WelcomeMessageSettings? = null,
    var gatesStatuses: GatesStatuses? = null,
    var topRecommenders: List<TopRecommenders>? = null,
    var visitStatusFilter: List<VisitStatusFilter> = listOf(),
    val categories: List<TagCategories> = listOf(),
    val recommended: Long? = null,
    val blurhash: String? = null,
    var isPremium: Boolean? = false,
    val subscriptionProductIds: List<String> = emptyList(),
    val paywallData: PaywallData? = null,
    val viewportSettings: ViewportSettings? = null,
    val premiumMapWelcomeCopy: String? = null,
    val mapBypass: Boolean? = null,
) : Parcelable {

    companion object {
        private const val TYPE_OPEN_NOW = "OPEN_NOW"
        private const val ONE_RECOMMEND = 1
        private const val ZERO_RECOMMENDATION = 0

        @JvmField
        val CREATOR: Parcelable.Creator<StMap> = object : Parcelable.Creator<StMap> {
            // Reads fields in exactly the order writeToParcel writes them; adding, removing or
            // reordering a field on one side without the other shifts every later read. id is
            // force-unwrapped because writeToParcel always writes the non-null id string.
            override fun createFromParcel(parcel: Parcel) =
                StMap(
                    id = parcel.readString()!!,
                    createdAt = parcel.readLong(),
                    name = parcel.readString(),
                    selectedTags = parcel.createStringArrayList(),
                    creator = parcel.readString(),
                    description = parcel.readString(),
                    image = parcel.readString(),
                    permissionsGates = with(parcel) {
                        // A leading 0 marks a null list; any other value means a size and that
                        // many elements follow. A non-null empty list is written as 1 then 0, so
                        // it comes back empty rather than null.
                        if (readInt() == 0) {
                            null
                        } else {
                            val array = mutableListOf<PermissionsGate>()
                            val size = readInt()
                            // parcelableCreator from kotlinx.parcelize looks up the creator
                            // generated for PermissionsGate, unlike the explicit CREATOR fields
                            // used for TagObject and others below.
                            repeat(size) { array += parcelableCreator<PermissionsGate>().createFromParcel(parcel) }
                            array
                        }
                    },
                    userImage = parcel.readString(),
                    stepsCount = parcel.run { when (readInt()) { 0 -> null; else -> readInt() } },
                    membersCount = parcel.readInt(),
                    isFollowing = parcel.run { when (readInt()) { 0 -> null; else -> readInt() != 0 } },
                    isSecret = parcel.run { when (readInt()) { 0 -> null; else -> readInt() != 0 } },
                    tagsObjects = with(parcel) {
                        // Non-null lists carry no null marker, only a size followed by the
                        // elements, matching the unconditional writes for tagsObjects in
                        // writeToParcel.
                        val array = mutableListOf<TagObject>()
                        val size = readInt()
                        repeat(size) { array += TagObject.CREATOR.createFromParcel(parcel) }
                        array
                    },
                    suggestedTagObjects = with(parcel) {
                        val array = mutableListOf<TagObject>()
                        val size = readInt()
                        repeat(size) { array += TagObject.CREATOR.createFromParcel(parcel) }
                        array
                    },
                    postsCount = parcel.run { when (readInt()) { 0 -> null; else -> readInt() } },
                    components = with(parcel) {
                        val array = mutableListOf<Component>()
                        val size = readInt()
                        repeat(size) { array += parcelableCreator<Component>().createFromParcel(parcel) }
                        array
                    },
                    creatorDisplayName = parcel.readString(),
                    isManage = parcel.run { when (readInt()) { 0 -> null; else -> readInt() != 0 } },
                    localImage = parcel.readParcelable(StMap::class.java.classLoader),
                    welcomeMessageSettings = when (parcel.readInt()) {
                        0 -> null
                        else -> WelcomeMessageSettings.CREATOR.createFromParcel(parcel)
                    },
                    gatesStatuses = when (parcel.readInt()) {
                        0 -> null
                        else -> GatesStatuses.CREATOR.createFromParcel(parcel)
                    },
                    topRecommenders = with(parcel) {
                        when (readInt()) {
                            0 -> null
                            else -> {
                                val array = mutableListOf<TopRecommenders>()
                                val size = readInt()
                                repeat(size) { array += TopRecommenders.CREATOR.createFromParcel(parcel) }
                                array
                            }
                        }
                    },
                    visitStatusFilter = with(parcel) {
                        val array = mutableListOf<VisitStatusFilter>()
                        val size = readInt()
                        repeat(size) { array += VisitStatusFilter.CREATOR.createFromParcel(parcel) }
                        array
                    },
                    categories = with(parcel) {
                        val array = mutableListOf<TagCategories>()
                        val size = readInt()
                        repeat(size) { array += TagCategories.CREATOR.createFromParcel(parcel) }
                        array
                    },
                    recommended = parcel.run { when (readInt()) { 0 -> null; else -> readLong() } },
                    blurhash = parcel.readString(),
                    isPremium = parcel.run { when (readInt()) { 0 -> null; else -> readInt() != 0 } },
                    subscriptionProductIds = parcel.createStringArrayList()!!,
                    paywallData = when (parcel.readInt()) {
                        0 -> null
                        else -> parcelableCreator<PaywallData>().createFromParcel(parcel)
                    },
                    viewportSettings = when (parcel.readInt()) {
                        0 -> null
                        else -> ViewportSettings.CREATOR.createFromParcel(parcel)
                    },
                    premiumMapWelcomeCopy = parcel.readString(),
                    mapBypass = parcel.run { when (readInt()) { 0 -> null; else -> readInt() != 0 } },
                )

            override fun newArray(size: Int): Array<StMap?> = arrayOfNulls(size)
        }

        /**
         * Every other field keeps its default, so the result reports isEmpty() as true even for a
         * non-empty id, because name is null, createdAt is 0 and isFollowing is null.
         */
        fun default(id: String) = StMap(id = id)
    }

    /**
     * Recomputed on every access and kept in the server's order, unlike tagFilters.
     */
    val suggestedTagFilters: List<TagListItem.Tag>
        get() = getSuggestedTags()

    val tagFilters: List<TagListItem.Tag>
        get() = mapTagObjects(tagsObjects)

    /**
     * The trailing toList() makes an extra copy of the list that map already returned.
     */
    private fun getSuggestedTags(): List<TagListItem.Tag> = suggestedTagObjects.map {
        TagListItem.Tag.from(it)
    }.toList()

    /**
     * sortedBy is stable, so tags sharing a priority keep their relative order from tagsObjects.
     */
    private fun mapTagObjects(tags: List<TagObject>): List<TagListItem.Tag> =
        tags.sortedBy { it.priority }
            .map { TagListItem.Tag.from(it) }
            .toMutableList()

    /**
     * Each can* check delegates to isAllowOrAsk on the nullable permissionsGates list, differing
     * only in the gate key passed.
     */
    fun canAddTag(): Boolean = permissionsGates.isAllowOrAsk(
        "CREATE_TAG"
    )

    fun canCreateCategory(): Boolean = permissionsGates.isAllowOrAsk(
        "CREATE_TAG_CATEGORY"
    )

    fun canDeleteCategory(): Boolean = permissionsGates.isAllowOrAsk(
        "DELETE_TAG_CATEGORY"
    )

    fun canDeleteTag(): Boolean = permissionsGates.isAllowOrAsk(
        "DELETE_TAG"
    )

    fun canEditCategory(): Boolean = permissionsGates.isAllowOrAsk(
        "EDIT_TAG_CATEGORY"
    )

    fun canEditTag(): Boolean = permissionsGates.isAllowOrAsk(
        "EDIT_TAG"
    )

    /**
     * Returns true only when description is null and membersCount is 0; an empty description
     * string counts as content here.
     */
    fun contentIsEmpty(): Boolean {
        var res = false
        if (description == null && membersCount == 0) {
            res = true
        }
        return res
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True when id is empty, or when name is null or empty and createdAt is 0 and isFollowing is
     * null, all three together. A map with a name but createdAt 0 is not empty.
     */
    fun isEmpty() = id.isEmpty() || (name.isNullOrEmpty() && createdAt == 0L && isFollowing == null)

    fun isGfMap() = this.id == "CwX3l0tJjXE" || this.id == "HQpX3v_8BTo" || this.id == "icb99tZqvAz"

    /**
     * Both flags must be explicitly false; when gatesStatuses is null each comparison is null ==
     * false, which is false, so the map is not a guide.
     */
    fun isGuide() = gatesStatuses?.allowEdit == false && gatesStatuses?.allowStepSuggestions == false

    /**
     * isManage is checked first, so a map that is both managed and followed reports OWNED.
     */
    fun exploreUserStatus(): String = if (isManage == true) {
        "OWNED"
    } else {
        if (isFollowing == true) "FOLLOWED" else "FOR_YOU"
    }

    /**
     * Stops at the first failing check and is true only when all six tag and category gates pass.
     */
    fun hasAllTagsPermissions(): Boolean = with(this) {
        canAddTag() && canEditTag() && canCreateCategory() && canEditCategory() && canDeleteTag() && canDeleteCategory()
    }

    /**
     * Uses the same precedence as exploreUserStatus but produces the enum's name, and a null
     * isPremium becomes false.
     */
    fun toExploreMap(): ExploreMapsData.ExploreMap = with(this) {
        val status = when {
            isManage == true -> ExploreUserStatus.OWNED
            isFollowing == true -> ExploreUserStatus.FOLLOWED
            else -> ExploreUserStatus.FOR_YOU
        }
        ExploreMapsData.ExploreMap(
            id = id,
            name = name,
            imageUrl = image,
            blurhash = blurhash,
            recommendationCount = recommended,
            userStatus = status.name,
            isPremium = isPremium ?: false
        )
    }

    /**
     * Nullable lists such as selectedTags, permissionsGates and topRecommenders are stored as
     * empty lists when null. Nested objects convert through their own toRoom, localImage is stored
     * as the Uri's string form, and mapBypass is stored under mapSubscriptionBypass.
     */
    fun toRoom(): StMapRoom = with(this) {
        StMapRoom(
            id = id,
            createdAt = createdAt,
            name = name,
            selectedTags = selectedTags ?: emptyList(),
            creator = creator,
            description = description,
            image = image,
            permissionsGates = permissionsGates?.map { it.toRoom() } ?: emptyList(),
            userImage = userImage,
            stepsCount = stepsCount,
            membersCount = membersCount,
            isFollowing = isFollowing,
            isSecret = isSecret,
            tagsObjects = tagsObjects.map { it.toRoom() },
            suggestedTagObjects = suggestedTagObjects.map { it.toRoom() },
            postsCount = postsCount,
            components = components.map { it.toRoom() },
            creatorDisplayName = creatorDisplayName,
            isManage = isManage,
            localImage = localImage?.toString(),
            welcomeMessageSettings = welcomeMessageSettings?.toRoom(),
            gatesStatuses = gatesStatuses?.toRoom(),
            topRecommenders = topRecommenders?.map { it.toRoom() } ?: emptyList(),
            visitStatusFilter = visitStatusFilter.map { it.toRoom() },
            categories = categories.map { it.toRoom() },
            recommended = recommended,
            blurhash = blurhash,
            isPremium = isPremium,
            subscriptionProductIds = subscriptionProductIds,
            paywallData = paywallData?.toRoom(),
            viewportSettings = viewportSettings?.toRoom(),
            premiumMapWelcomeCopy = premiumMapWelcomeCopy,
            mapSubscriptionBypass = mapBypass,
        )
    }

    /**
     * totalRecommendations is chosen in order: a positive stepsCount as read through intOrZero is
     * used directly, so 5 places gives 5 even if recommended is 40. Otherwise any positive
     * recommended value collapses to ONE_RECOMMEND, so 40 gives 1, and with neither the result is
     * ZERO_RECOMMENDATION.
     */
    fun toSearch(): Search = with(this) {
        val placesCount = stepsCount.intOrZero()
        val isRecommended = recommended.longOrZero()
        val recommendationCount = when {
            placesCount > 0 -> stepsCount.intOrZero()
            isRecommended > 0L -> ONE_RECOMMEND
            else -> ZERO_RECOMMENDATION
        }
        // Search receives a plain Boolean, so a null isFollowing is reported as not following.
        val isFollowed = isFollowing == true
        val postCount = postsCount.intOrZero()
        val membersCount = membersCount
        val priority = recommended.longOrZero().toInt()
        // name fills name, singleMapName, mapName and title, and id fills both id and mapId, with
        // resultType fixed to "map".
        Search(
            id = id,
            name = name,
            createdAt = createdAt,
            singleMapName = name,
            description = description,
            resultType = "map",
            mapId = id,
            totalRecommendations = recommendationCount,
            image = image,
            followersCount = membersCount,
            isFollowing = isFollowed,
            postsCount = postCount,
            mapName = name,
            title = name,
            isPremium = isPremium
        )
    }

    /**
     * Branch order decides ties: a creator who also manages the map is reported as "Creator". A
     * null creator never matches the non-null userId.
     */
    fun userStatus(userId: String): String = when {
        userId == this.creator -> "Creator"
        isManage == true -> "Admin"
        isFollowing == true -> "Member"
        else -> "Nonmenber"
    }

    /**
     * Must stay in step with createFromParcel field for field. Each var property is first copied
     * into a local val so Kotlin can smart-cast it after the null check, which it cannot do on a
     * mutable property read twice.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeLong(createdAt)
            writeString(name)
            // writeStringList writes a length of -1 for a null list, which createStringArrayList
            // on the reading side turns back into null.
            writeStringList(selectedTags)
            writeString(creator)
            writeString(description)
            writeString(image)
            val permissionsGates = permissionsGates
            // Writes 0 for null, or 1 followed by the size and each gate, which is the layout the
            // reader expects.
            if (permissionsGates == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(permissionsGates.size)
                permissionsGates.forEach { it.writeToParcel(this, flags) }
            }
            writeString(userImage)
            val stepsCount = stepsCount
            if (stepsCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(stepsCount)
            }
            // membersCount is non-null, so it is written as a bare int with no presence flag.
            writeInt(membersCount)
            val isFollowing = isFollowing
            if (isFollowing == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isFollowing) 1 else 0)
            }
            val isSecret = isSecret
            if (isSecret == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isSecret) 1 else 0)
            }
            // Non-null lists are written as size plus elements with no leading marker; an extra
            // flag here would shift every later read.
            writeInt(tagsObjects.size)
            tagsObjects.forEach { it.writeToParcel(this, flags) }
            writeInt(suggestedTagObjects.size)
            suggestedTagObjects.forEach { it.writeToParcel(this, flags) }
            val postsCount = postsCount
            if (postsCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(postsCount)
            }
            writeInt(components.size)
            components.forEach { it.writeToParcel(this, flags) }
            writeString(creatorDisplayName)
            val isManage = isManage
            if (isManage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isManage) 1 else 0)
            }
            // Relies on writeParcelable to encode a null Uri, so no manual presence flag precedes
            // it.
            writeParcelable(localImage, flags)
            val welcomeMessageSettings = welcomeMessageSettings
            if (welcomeMessageSettings == null) {
                writeInt(0)
            } else {
                writeInt(1)
                welcomeMessageSettings.writeToParcel(this, flags)
            }
            val gatesStatuses = gatesStatuses
            if (gatesStatuses == null) {
                writeInt(0)
            } else {
                writeInt(1)
                gatesStatuses.writeToParcel(this, flags)
            }
            val topRecommenders = topRecommenders
            if (topRecommenders == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(topRecommenders.size)
                topRecommenders.forEach { it.writeToParcel(this, flags) }
            }
            writeInt(visitStatusFilter.size)
            visitStatusFilter.forEach { it.writeToParcel(this, flags) }
            writeInt(categories.size)
            categories.forEach { it.writeToParcel(this, flags) }
            // recommended is a Long, so after the presence flag it is written with writeLong,
            // matching the reader's readLong.
            val recommended = recommended
            if (recommended == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(recommended)
            }
            writeString(blurhash)
            val isPremium = isPremium
            if (isPremium == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isPremium) 1 else 0)
            }
            // Written with no null marker because the property is non-null; the reader
            // force-unwraps the result.
            writeStringList(subscriptionProductIds)
            val paywallData = paywallData
            if (paywallData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                paywallData.writeToParcel(this, flags)
            }
            val viewportSettings = viewportSettings
            if (viewportSettings == null) {
                writeInt(0)
            } else {
                writeInt(1)
                viewportSettings.writeToParcel(this, flags)
            }
            writeString(premiumMapWelcomeCopy)
            // Last field written, so any new field appended here must also be appended at the end
            // of createFromParcel.
            val mapBypass = mapBypass
            if (mapBypass == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (mapBypass) 1 else 0)
            }
        }
    }

    data class IconName(val icon: Int, val name: Int)
}
