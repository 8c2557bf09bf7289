/*
 * Place is the UI model for a place on a map. It answers permission questions, using its own
 * permissionGate list for location, highlight and delete rights and the gates of its
 * "selected_tags" component for tag rights. It converts itself into a MapPinCard for pins and into
 * a PlaceRoom for storage. It also writes itself to a Parcel and reads itself back by hand.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order,
 * with the same presence flags and size prefixes, or every value after the first mismatch is read
 * from the wrong bytes. The equals and hashCode overrides cover every constructor property,
 * including the private isSaved and isHighlighted flags.
 */
package com.steps.app.steps.v3.ui.model.step

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.steps.app.steps.v3.data.model.room.PlaceRoom
import com.steps.app.steps.v3.ui.model.map.PermissionsGate
import com.steps.app.steps.v3.ui.model.map.isAllow
import com.steps.app.steps.v3.ui.model.map.TagObject
import com.steps.app.steps.v3.ui.model.mapPinCard.CardData
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.placeProfile.RecommendingUserPreview
import com.steps.app.steps.v3.ui.model.post.Attachment
import com.steps.app.steps.v3.ui.model.slider.RecommendationSliderData

/**
 * The explicit equals and hashCode below replace the data-class versions, but copy and the
 * componentN functions are still generated, and they include the private isSaved and isHighlighted
 * parameters.
 */
data class Place(
    var id: String = "",
    var website: String? = null,
    var lon: Double? = null,
    var lat: Double? = null,
    var mapId: String? = null,
    var mapName: String? = null,
    var title: String? = null,
    var description: String? = null,
    var address: String? = null,
    var openingHours: String? = null,
    var phone: String? = null,
    var businessStatus: String? = null,
    var components: List<Component>? = null,
    var placeId: String? = null,
    var postAttachments: List<Attachment>? = null,
    var postAttachmentCount: Int = 0,
    var permissionGate: List<PermissionsGate> = emptyList(),
    var postCount: Int = 0,
    var locationId: String? = null,
    var thumbnailImageId: String? = null,
    var archived: Boolean = false,
    var blurb: String? = null,
    var recommendationState: RecommendationState? = null,
    var blurhash: String = "",
    private var isSaved: Boolean = false,
    var recommendationSliderData: RecommendationSliderData? = null,
    var totalRecommendations: Int? = null,
    val recommendingUsersPreview: List<RecommendingUserPreview>? = null,
    val placeProfileGfIdentify: PlaceProfileGfIdentify? = null,
    private var isHighlighted: Boolean = false,
    var recContext: String? = null,
    var recCount: Int? = null,
    val recommendingUserPreview: RecommendingUserPreview? = null,
    var categoryName: String? = null,
    var categoryEmoji: String? = null,
    val menuData: MenuData? = null
) : Parcelable {

    /**
     * Returns the first component whose type equals componentType exactly. It returns null when
     * components is null or nothing matches. The mapNotNull then firstOrNull chain gives the same
     * result as taking the first match.
     */
    fun getComponent(componentType: String): Component? {
        this.components?.let { components ->
            return components.mapNotNull { component ->
                if (component.type == componentType) {
                    component
                } else {
                    null
                }
            }.firstOrNull()
        }

        return null
    }

    /**
     * Yields the tags of the "selected_tags" component. It is null when that component is absent
     * or its tags are null.
     */
    val tags: List<TagObject>?
        get() {
            val component = getComponent("selected_tags")
            return component?.tags
        }

    /**
     * Never null: this is the tag preview of the "selected_tags" component, or an empty list when
     * the component is missing or its tagsPreview is null or empty.
     */
    val previewTags: List<TagObject>
        get() {
            val component = getComponent("selected_tags")
            // isNullOrEmpty already covers the null case, so the first check changes nothing;
            // after it, the non-null assertion below cannot fail.
            return if (component?.tagsPreview != null && !component.tagsPreview.isNullOrEmpty()) {
                component.tagsPreview!!
            } else {
                emptyList()
            }
        }

    /**
     * Unlike getComponent, this skips components of the type whose permissionGate is empty. It
     * returns the action of the first gate of the first remaining match, or "DENY" otherwise.
     * Example: a "selected_tags" component with no gates followed by one with gates [ASK, ALLOW]
     * gives "ASK". A null action on that first gate also gives "DENY".
     */
    private fun getComponentPermission(componentType: String): String {
        var component: Component? = null
        components?.let { components ->
            component = components.mapNotNull { c ->
                if (c.type == componentType && c.permissionGate.isNotEmpty()) {
                    c
                } else {
                    null
                }
            }.firstOrNull()
        }
        // "DENY" is the fallback for every missing piece: no components, no matching component, or
        // a null action.
        var permission = "DENY"
        component?.let { c ->
            c.permissionGate.firstOrNull()?.let { selectedTagsPermission ->
                selectedTagsPermission.action?.let {
                    permission = it
                }
            }
        }
        return permission
    }

    private fun editTags(): Boolean {
        // This is a case-sensitive exact match, so "allow" or any other spelling counts as not
        // allowed.
        return getComponentPermission("selected_tags") == "ALLOW"
    }

    /**
     * Tag suggestion needs the first gate's action to be exactly "ASK"; an action of "ALLOW" makes
     * this false.
     */
    fun suggestTags(): Boolean {
        return getComponentPermission("selected_tags") == "ASK"
    }

    /**
     * Only one action string is checked, so at most one of editTags and suggestTags can be true.
     * Any action other than "ALLOW" or "ASK", including the "DENY" fallback, makes this false.
     */
    fun canEditOrSuggestTags(): Boolean {
        return editTags() || suggestTags()
    }

    /**
     * This and the next two checks read the place-level permissionGate list, not the gates stored
     * on components.
     */
    fun canEditLocation(): Boolean {
        return permissionGate.isAllow("EDIT_STEP_LOCATION")
    }

    fun canHighlight(): Boolean {
        return permissionGate.isAllow("CHANGE_STEP_PREVIEW")
    }

    fun canDeleteStep(): Boolean {
        return permissionGate.isAllow("DELETE_STEP_FROM_MAP")
    }

    /**
     * isSaved is private; this accessor and setSaved are its only way in and out, and its value
     * also flows into toPinCard, toRoom, equals, hashCode and the parcel.
     */
    fun isSaved(): Boolean {
        return isSaved
    }

    fun setSaved(saved: Boolean) {
        isSaved = saved
    }

    /**
     * A deleted place is one flagged archived.
     */
    fun isDeleted() = this.archived

    /**
     * businessStatus must equal the companion constant exactly; a null status is neither closed
     * state.
     */
    fun isClosedPerm(): Boolean {
        return this.businessStatus == CLOSED_PERMANENTLY
    }

    fun isClosedTemp(): Boolean {
        return this.businessStatus == CLOSED_TEMPORARILY
    }

    /**
     * Open means businessStatus is null or any value other than the two closed constants.
     */
    fun isClosed(): Boolean {
        return this.isClosedTemp() || this.isClosedPerm()
    }

    /**
     * Comparing with true treats a null recommendationState, or a null flag inside it, as false.
     */
    fun isRecommended(): Boolean {
        return this.recommendationState?.isRecommendingInContext == true
                || this.recommendationState?.isRecommendingToMyMap == true
    }

    /**
     * id is never null and locationId may be; a null locationId always gives false. A place still
     * holding the default empty id, with locationId also set to "", gives true.
     */
    fun isLocation() = this.id == this.locationId

    /**
     * Like isSaved, isHighlighted is private and is reached only through this setter and
     * isHighlighted().
     */
    fun setHighlighted(isHighlighted: Boolean) {
        this.isHighlighted = isHighlighted
    }

    fun isHighlighted() = this.isHighlighted

    /**
     * The card image is the first post attachment's imageId. It falls back to thumbnailImageId
     * when attachments are null or empty or the first imageId is null. Example: attachments [a1
     * with imageId null] and thumbnail "t" give "t". The lon field is passed on as lng, and
     * recCount is handed to toPinCardState as its count override.
     */
    fun toPinCard(): MapPinCard {
        this@Place.let { place ->
            return MapPinCard(
                id = place.id,
                cardType = "PLACE",
                cardData = CardData(
                    id = place.id,
                    lat = place.lat,
                    lng = place.lon,
                    title = place.title,
                    googlePlaceId = place.placeId,
                    mapId = place.mapId
                ),
                image = place.postAttachments?.firstOrNull()?.imageId ?: place.thumbnailImageId,
                blurhash = place.blurhash,
                recommendationState = place.recommendationState?.toPinCardState(recommendationCountOverride = place.recCount),
                isSaved = place.isSaved,
                recommendationSliderData = place.recommendationSliderData,
                followingUserName = place.recommendingUserPreview?.userName.orEmpty(),
                recContext = place.recContext,
                categoryName = place.categoryName,
                emoji = place.categoryEmoji
            )
        }
    }

    /**
     * Null components and postAttachments become empty lists in the Room copy, so their null and
     * empty states are stored the same way. recommendingUsersPreview and the nested objects stay
     * nullable.
     */
    fun toRoom(): PlaceRoom {
        return PlaceRoom(
            id = id,
            website = website,
            lon = lon,
            lat = lat,
            mapId = mapId,
            mapName = mapName,
            title = title,
            description = description,
            address = address,
            openingHours = openingHours,
            phone = phone,
            businessStatus = businessStatus,
            components = components?.map { it.toRoom() } ?: emptyList(),
            placeId = placeId,
            postAttachments = postAttachments?.map { it.toRoom() } ?: emptyList(),
            postAttachmentCount = postAttachmentCount,
            permissionGate = permissionGate.map { it.toRoom() },
            postCount = postCount,
            locationId = locationId,
            thumbnailImageId = thumbnailImageId,
            archived = archived,
            blurb = blurb,
            recommendationState = recommendationState?.toRoom(),
            blurhash = blurhash,
            isSaved = isSaved,
            recommendationSliderData = recommendationSliderData?.toRoom(),
            totalRecommendations = totalRecommendations,
            recommendingUsersPreview = recommendingUsersPreview?.map { it.toRoom() },
            placeProfileGfIdentify = placeProfileGfIdentify?.toRoom(),
            isHighlighted = isHighlighted,
            recContext = recContext,
            recCount = recCount,
            recommendingUserPreview = recommendingUserPreview?.toRoom(),
            categoryName = categoryName,
            categoryEmoji = categoryEmoji,
            menuData = menuData?.toRoom()
        )
    }

    /**
     * Compares every constructor property in declaration order and returns at the first
     * difference. List properties compare element by element through each element's own equals.
     */
    override fun equals(other: Any?): Boolean {
        // Identical references match at once, without walking every field.
        if (this === other) return true
        if (other !is Place) return false

        if (id != other.id) return false
        if (website != other.website) return false
        if (lon != other.lon) return false
        if (lat != other.lat) return false
        if (mapId != other.mapId) return false
        if (mapName != other.mapName) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (address != other.address) return false
        if (openingHours != other.openingHours) return false
        if (phone != other.phone) return false
        if (businessStatus != other.businessStatus) return false
        if (components != other.components) return false
        if (placeId != other.placeId) return false
        if (postAttachments != other.postAttachments) return false
        if (postAttachmentCount != other.postAttachmentCount) return false
        if (permissionGate != other.permissionGate) return false
        if (postCount != other.postCount) return false
        if (locationId != other.locationId) return false
        if (thumbnailImageId != other.thumbnailImageId) return false
        if (archived != other.archived) return false
        if (blurb != other.blurb) return false
        if (recommendationState != other.recommendationState) return false
        if (blurhash != other.blurhash) return false
        if (isSaved != other.isSaved) return false
        if (recommendationSliderData != other.recommendationSliderData) return false
        if (totalRecommendations != other.totalRecommendations) return false
        if (recommendingUsersPreview != other.recommendingUsersPreview) return false
        if (placeProfileGfIdentify != other.placeProfileGfIdentify) return false
        if (isHighlighted != other.isHighlighted) return false
        if (recContext != other.recContext) return false
        if (recCount != other.recCount) return false
        if (recommendingUserPreview != other.recommendingUserPreview) return false
        if (categoryName != other.categoryName) return false
        if (categoryEmoji != other.categoryEmoji) return false
        if (menuData != other.menuData) return false

        return true
    }

    /**
     * Folds each property into the running value with multiplier 31 in the same order as equals.
     * Null properties contribute 0, Int fields are added as they are, and Booleans use their
     * hashCode. A property added to equals must also be added here, or equal places could hash
     * differently.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (website?.hashCode() ?: 0)
        result = 31 * result + (lon?.hashCode() ?: 0)
        result = 31 * result + (lat?.hashCode() ?: 0)
        result = 31 * result + (mapId?.hashCode() ?: 0)
        result = 31 * result + (mapName?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (openingHours?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (businessStatus?.hashCode() ?: 0)
        result = 31 * result + (components?.hashCode() ?: 0)
        result = 31 * result + (placeId?.hashCode() ?: 0)
        result = 31 * result + (postAttachments?.hashCode() ?: 0)
        result = 31 * result + postAttachmentCount
        result = 31 * result + permissionGate.hashCode()
        result = 31 * result + postCount
        result = 31 * result + (locationId?.hashCode() ?: 0)
        result = 31 * result + (thumbnailImageId?.hashCode() ?: 0)
        result = 31 * result + archived.hashCode()
        result = 31 * result + (blurb?.hashCode() ?: 0)
        result = 31 * result + (recommendationState?.hashCode() ?: 0)
        result = 31 * result + blurhash.hashCode()
        result = 31 * result + isSaved.hashCode()
        result = 31 * result + (recommendationSliderData?.hashCode() ?: 0)
        result = 31 * result + (totalRecommendations?.hashCode() ?: 0)
        result = 31 * result + (recommendingUsersPreview?.hashCode() ?: 0)
        result = 31 * result + (placeProfileGfIdentify?.hashCode() ?: 0)
        result = 31 * result + isHighlighted.hashCode()
        result = 31 * result + (recContext?.hashCode() ?: 0)
        result = 31 * result + (recCount?.hashCode() ?: 0)
        result = 31 * result + (recommendingUserPreview?.hashCode() ?: 0)
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        result = 31 * result + (categoryEmoji?.hashCode() ?: 0)
        result = 31 * result + (menuData?.hashCode() ?: 0)
        return result
    }

    /**
     * No file descriptors are written, so the content flag is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every write here has a matching read in CREATOR.createFromParcel, in the same position.
     * Strings go out directly because writeString accepts null. Other nullable values are preceded
     * by an int flag, 0 for absent and 1 for present. Example: lon null and lat 12.5 write 0, then
     * 1, then 12.5.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(website)
        if (lon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lon!!)
        }
        if (lat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lat!!)
        }
        dest.writeString(mapId)
        dest.writeString(mapName)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(address)
        dest.writeString(openingHours)
        dest.writeString(phone)
        dest.writeString(businessStatus)
        if (components == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Lists are written as the presence flag, then the element count, then each element.
            // The reader loops over that count, so size and elements must agree.
            dest.writeInt(components?.size ?: 0)
            components?.forEach { c -> c.writeToParcel(dest, flags) }
        }
        dest.writeString(placeId)
        if (postAttachments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(postAttachments?.size ?: 0)
            postAttachments?.forEach { a -> a.writeToParcel(dest, flags) }
        }
        dest.writeInt(postAttachmentCount)
        // permissionGate is not nullable, so it has no presence flag, only a count followed by the
        // entries.
        dest.writeInt(permissionGate.size)
        permissionGate.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(postCount)
        dest.writeString(locationId)
        dest.writeString(thumbnailImageId)
        // Booleans are encoded as 1 for true and 0 for false; the reader treats any non-zero value
        // as true.
        dest.writeInt(if (archived) 1 else 0)
        dest.writeString(blurb)
        // Nested objects write themselves inline after the flag. The reader must use the creator
        // of the same type to read the same number of bytes back.
        if (recommendationState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            recommendationState?.writeToParcel(dest, flags)
        }
        dest.writeString(blurhash)
        dest.writeInt(if (isSaved) 1 else 0)
        if (recommendationSliderData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            recommendationSliderData?.writeToParcel(dest, flags)
        }
        // Nullable Ints need the flag because a bare int cannot say null; the ?: 0 never applies
        // inside this branch.
        if (totalRecommendations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalRecommendations ?: 0)
        }
        if (recommendingUsersPreview == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(recommendingUsersPreview?.size ?: 0)
            recommendingUsersPreview?.forEach { c -> c.writeToParcel(dest, flags) }
        }
        if (placeProfileGfIdentify == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // placeProfileGfIdentify is a val, so the compiler smart-casts it after the null
            // check; the var properties above need ?. instead.
            placeProfileGfIdentify.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isHighlighted) 1 else 0)
        dest.writeString(recContext)
        if (recCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(recCount ?: 0)
        }
        if (recommendingUserPreview == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            recommendingUserPreview.writeToParcel(dest, flags)
        }
        // Category name and emoji are plain strings with null handled by writeString.
        dest.writeString(categoryName)
        dest.writeString(categoryEmoji)
        // menuData is written last; any new property must be appended to both writer and reader in
        // the same spot.
        if (menuData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            menuData.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Place> = object : Parcelable.Creator<Place> {
            // Reads fields in exactly the order writeToParcel wrote them. Each nullable non-string
            // value reads its flag first and, when it is 0, skips the value read entirely. The
            // non-null assertions on id and blurhash hold because the writer gets those from
            // non-null String properties.
            override fun createFromParcel(parcel: Parcel): Place {
                return Place(
                    id = parcel.readString()!!,
                    website = parcel.readString(),
                    lon = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    lat = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    mapId = parcel.readString(),
                    mapName = parcel.readString(),
                    title = parcel.readString(),
                    description = parcel.readString(),
                    address = parcel.readString(),
                    openingHours = parcel.readString(),
                    phone = parcel.readString(),
                    businessStatus = parcel.readString(),
                    components = if (parcel.readInt() == 0) null else {
                        // Rebuilds the list by reading the element count, then that many
                        // components.
                        mutableListOf<Component>().apply {
                            repeat(parcel.readInt()) {
                                // parcelableCreator from kotlinx.parcelize looks up the
                                // Parcelable.Creator of Component by its reified type.
                                add(parcelableCreator<Component>().createFromParcel(parcel))
                            }
                        }
                    },
                    placeId = parcel.readString(),
                    postAttachments = if (parcel.readInt() == 0) null else {
                        mutableListOf<Attachment>().apply {
                            repeat(parcel.readInt()) {
                                // Attachments are read with their own CREATOR, matching the
                                // writeToParcel call made for each element.
                                add(Attachment.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    postAttachmentCount = parcel.readInt(),
                    permissionGate = mutableListOf<PermissionsGate>().apply {
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<PermissionsGate>().createFromParcel(parcel))
                        }
                    },
                    postCount = parcel.readInt(),
                    locationId = parcel.readString(),
                    thumbnailImageId = parcel.readString(),
                    archived = parcel.readInt() != 0,
                    blurb = parcel.readString(),
                    recommendationState = if (parcel.readInt() == 0) null else {
                        RecommendationState.CREATOR.createFromParcel(parcel)
                    },
                    blurhash = parcel.readString()!!,
                    isSaved = parcel.readInt() != 0,
                    recommendationSliderData = if (parcel.readInt() == 0) null else {
                        parcelableCreator<RecommendationSliderData>().createFromParcel(parcel)
                    },
                    totalRecommendations = if (parcel.readInt() == 0) null else parcel.readInt(),
                    recommendingUsersPreview = if (parcel.readInt() == 0) null else {
                        mutableListOf<RecommendingUserPreview>().apply {
                            repeat(parcel.readInt()) {
                                add(RecommendingUserPreview.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    placeProfileGfIdentify = if (parcel.readInt() == 0) null else {
                        PlaceProfileGfIdentify.CREATOR.createFromParcel(parcel)
                    },
                    isHighlighted = parcel.readInt() != 0,
                    recContext = parcel.readString(),
                    recCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                    recommendingUserPreview = if (parcel.readInt() == 0) null else {
                        RecommendingUserPreview.CREATOR.createFromParcel(parcel)
                    },
                    categoryName = parcel.readString(),
                    categoryEmoji = parcel.readString(),
                    menuData = if (parcel.readInt() == 0) null else {
                        // Last read, matching the final menuData write.
                        MenuData.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            // The array starts with every slot null; the framework fills it.
            override fun newArray(size: Int): Array<Place?> {
                return arrayOfNulls(size)
            }
        }

        const val MAX_DISTANCE_TO_DISPLAY = 999000.90
        const val RECOMMENDED = "RECOMMENDED"

        /**
         * isClosedTemp and isClosedPerm compare businessStatus with these two values exactly.
         */
        const val CLOSED_TEMPORARILY = "CLOSED_TEMPORARILY"
        const val CLOSED_PERMANENTLY = "CLOSED_PERMANENTLY"
    }
}
