/*
 * Models one map pin as a mutable data class and turns it into the other shapes the app uses: a
 * Mapbox GeoJSON Feature whose properties drive marker icons and labels, a PinCardRoom row for
 * Room storage, and a Place step for screens. Type helpers compare cardType against the PLACE,
 * LOCATION and ADDRESS constants, and toFeature, toStep and locationId branch on them. Parceling
 * is written by hand: writeToParcel and Creator.createFromParcel walk the fields in one fixed
 * order, with an int flag before each nullable parcelable, list and Boolean, so both sides must
 * change together. getDistance measures from the card's coordinates to a user location.
 */
package com.steps.app.steps.v3.ui.model.mapPinCard

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.util.intOrZero
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.steps.app.R
import com.steps.app.steps.v3.data.model.room.PinCardRoom
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.placeProfile.RecommendingUserPreview
import com.steps.app.steps.v3.ui.model.post.Attachment
import com.steps.app.steps.v3.ui.model.slider.RecommendationSliderData
import com.steps.app.steps.v3.ui.model.step.Place
import featureutil.addContext
import featureutil.addIcon
import featureutil.addSelectedIcon
import latlngutil.distance
import styleutil.truncate

/**
 * Every property except markerStyle and businessStatus is a var with a default, and the defaults
 * for pinType, pinPriority and image are the values isEmpty checks; as a data class, equals,
 * hashCode and copy use every constructor property, nullable ones included.
 */
data class MapPinCard(
    var id: String = "",
    var pinType: String = REGULAR,
    var pinPriority: Double = 1.0,
    var cardType: String = "",
    var cardData: CardData = CardData(),
    var image: String? = "",
    var blurhash: String = "",
    var recommendationState: PinRecommendationState? = PinRecommendationState(),
    var isSaved: Boolean = false,
    var categoryId: String? = null,
    var isHighlighted: Boolean = false,
    var context: Boolean = false,
    var recommendationSliderData: RecommendationSliderData? = null,
    var followingUserName: String = "",
    var followingUserBlurhash: String = "",
    var followingUserImage: String = "",
    var contextName: String? = null,
    var contextType: String? = null,
    var contextId: String? = null,

    var attachmentList: List<PinAttachmentItem>? = null,
    var isNew: Boolean? = null,
    var isTrending: Boolean? = null,
    var isTop: Boolean? = null,
    var recContext: String? = null,

    var categoryName: String? = null,
    var emoji: String? = null,
    var contextualFollowingUserName: String? = null,

    var mapName: String? = null,
    var followingUsers: List<FollowingUser>? = null,
    val markerStyle: String? = null,
    val businessStatus: String? = null

) : Parcelable {

    /**
     * Requires image to be null or empty, matching the constructor default for image of "".
     */
    val isEmpty: Boolean
        get() = cardData.isEmpty() && pinType == REGULAR && pinPriority == 1.0 && image.isNullOrEmpty()

    /**
     * Only an exact match with "PLACE" counts, so an empty or unknown cardType makes isPlace,
     * isLocation and isAddress all false.
     */
    fun isPlace(): Boolean = cardType == PIN_CARD_TYPE_PLACE

    /**
     * Only PLACE cards use their id as a step id; LOCATION, ADDRESS and untyped cards give null.
     */
    fun stepId(): String? = if(isPlace()) id else null

    fun isRecommended(): Boolean {
        // Either flag is enough, and a null recommendationState gives false; toFeature repeats
        // this same test inline for its icon choice.
        return recommendationState?.isRecommended == true || recommendationState?.recommendInContext == true
    }

    fun isAddress(): Boolean = cardType == PIN_CARD_TYPE_ADDRESS

    fun isLocation(): Boolean = cardType == PIN_CARD_TYPE_LOCATION

    /**
     * A LOCATION card is its own location, so its id is returned; any other card type falls back
     * to cardData.locationId, which may be null, so a PLACE card returns its card data's location
     * id rather than its own id.
     */
    fun locationId(): String? = if (isLocation()) id else cardData.locationId

    fun getBusinessStatusResource(): Int {
        // Null, empty and any status other than the two closed ones all return 0, so 0 stands for
        // no label.
        if (businessStatus.isNullOrEmpty()) return 0
        return when (businessStatus) {
            "CLOSED_PERMANENTLY" -> R.string.label_permanently_closed_short_text
            "CLOSED_TEMPORARILY" -> R.string.label_temporary_closed_short_text
            else -> 0
        }
    }

    /*** Map and Style ***/

    fun toFeature(): Feature {
        // Icon choice is ordered: saved is checked first, so a card that is both saved and
        // recommended gets the saved pair, and only cards that are neither get the regular pair.
        val iconId: String
        val iconSelectedId: String
        val isRecommended = recommendationState?.isRecommended == true || recommendationState?.recommendInContext == true
        if (isSaved) {
            iconId = "icon_home_saved"
            iconSelectedId = "icon_home_saved_selected"
        } else if (isRecommended) {
            iconId = "icon_home_recommended"
            iconSelectedId = "icon_home_recommended_selected"
        } else {
            iconId = "icon_regular"
            iconSelectedId = "icon_regular_selected"
        }
        // Missing coordinates become 0.0, so a card without lat or lng is still drawn, placed at
        // (0, 0), instead of being skipped.
        val lng = cardData.lng ?: 0.0
        val lat = cardData.lat ?: 0.0
        val cardFeature = Feature.fromGeometry(Point.fromLngLat(lng, lat))
        // The id goes under a key chosen by card type: "location_id" for LOCATION, "step_id" for
        // PLACE, and "ID_PROPERTY" for ADDRESS or any other type, so code reading a feature's id
        // must look under the key that matches its card_type.
        if (isLocation()) cardFeature.addStringProperty("location_id", id)
        else if (isPlace()) cardFeature.addStringProperty("step_id", id)
        else cardFeature.addStringProperty("ID_PROPERTY", id)
        cardFeature.addStringProperty("card_type", cardType)
        // The title is stored three times: unchanged under "title" and "TITLE_FULL", and under
        // "TITLE" after truncate(21); a null title stays null through the safe call.
        cardFeature.addStringProperty("title", cardData.title)
        cardFeature.addStringProperty("TITLE_FULL", cardData.title)
        cardFeature.addStringProperty("TITLE", cardData.title?.truncate(21))
        cardFeature.addBooleanProperty("is_saved", isSaved)
        cardFeature.addStringProperty("card_image_url", image)
        cardFeature.addStringProperty("card_image_blurhash", blurhash)
        // The two recommendation flags are written separately, each false when recommendationState
        // is null, while the icon above used them combined.
        cardFeature.addBooleanProperty("is_recommending_on_my_map", recommendationState?.isRecommended ?: false)
        cardFeature.addBooleanProperty("is_recommending_in_current_context", recommendationState?.recommendInContext ?: false)
        cardFeature.addNumberProperty("total_recommendations", recommendationState?.recommendationsCount.intOrZero())
        cardFeature.addStringProperty("blurb", recommendationState?.blurb)
        // The normal and selected icon ids chosen above are attached through the featureutil
        // helpers rather than as plain properties here.
        cardFeature.addIcon(iconId)
        cardFeature.addSelectedIcon(iconSelectedId)
        cardFeature.addStringProperty("card_target_map_id", cardData.targetMapId)
        cardFeature.addBooleanProperty("is_highlighted", isHighlighted)
        // The context Boolean also goes through a featureutil helper instead of
        // addBooleanProperty.
        cardFeature.addContext(addContext = context)
        // Property keys are fixed snake_case strings unrelated to the Kotlin field names, so
        // renaming a field does not change what map layers read, but changing a key does.
        cardFeature.addStringProperty("following_user_name", followingUserName)
        cardFeature.addStringProperty("following_user_image_blurhash", followingUserBlurhash)
        cardFeature.addStringProperty("following_user_image_url", followingUserImage)
        cardFeature.addStringProperty("save_context_id", contextId)
        cardFeature.addStringProperty("save_context_name", contextName)
        cardFeature.addStringProperty("save_context_type", contextType)
        cardFeature.addStringProperty("recommendation_context", recContext)
        cardFeature.addStringProperty("category_name", categoryName)
        // category_emoji and style are added only when non-null, whereas the other nullable
        // strings, such as map_name, are passed to addStringProperty even when null.
        emoji?.also { cardFeature.addStringProperty("category_emoji", it) }
        cardFeature.addStringProperty("contextual_following_user_name", contextualFollowingUserName)
        cardFeature.addStringProperty("map_name", mapName)
        markerStyle?.also { cardFeature.addStringProperty("style", markerStyle) }
        cardFeature.addStringProperty("business_status", businessStatus)
        return cardFeature
    }

    /*** Room ***/

    fun toRoom(): PinCardRoom = PinCardRoom(
        id = id,
        pinType = pinType,
        pinPriority = pinPriority,
        cardType = cardType,
        cardData = cardData.toRoom(),
        image = image,
        blurhash = blurhash,
        recommendationState = recommendationState?.toRoom(),
        isSaved = isSaved,
        categoryId = categoryId,
        isHighlighted = isHighlighted,
        context = context,
        recommendationSliderData = recommendationSliderData?.toRoom(),
        followingUserName = followingUserName,
        followingUserBlurhash = followingUserBlurhash,
        followingUserImage = followingUserImage,
        contextName = contextName,
        contextType = contextType,
        contextId = contextId,
        attachmentList = attachmentList?.map { it.toRoom() },
        isNew = isNew,
        isTrending = isTrending,
        isTop = isTop,
        recContext = recContext,
        categoryName = categoryName,
        emoji = emoji,
        contextualFollowingUserName = contextualFollowingUserName,
        mapName = mapName,
        followingUsers = followingUsers?.map { it.toRoom() } ?: emptyList(),
        markerStyle = markerStyle,
        businessStatus = businessStatus
    )

    /*** Step ***/

    fun toStep(): Place {
        // This local list shadows the attachmentList property, which is reached through
        // this.attachmentList below.
        val attachmentList: ArrayList<Attachment> = ArrayList()
        // When the card has attachments each becomes an Attachment; a null or empty list yields
        // exactly one Attachment built from the card's own image and blurhash, so postAttachments
        // never ends up empty, even when image is null or empty.
        if (!this.attachmentList.isNullOrEmpty())
            this.attachmentList?.forEach {
                attachmentList.add(Attachment(imageId = it.imageId, blurhash = it.blurhash))
            }
        else attachmentList.add(Attachment(imageId = image, blurhash = blurhash))
        // mapId prefers targetMapId over mapId; totalRecommendations and recCount both take
        // recommendationsCount; recommendingUsersPreview is null when followingUsers is null;
        // recommendingUserPreview always carries followingUserName, even when it is empty.
        return Place(
            id = id,
            lon = cardData.lng,
            lat = cardData.lat,
            mapId = cardData.targetMapId ?: cardData.mapId,
            title = cardData.title,
            businessStatus = businessStatus,
            postAttachments = attachmentList,
            locationId = locationId(),
            blurb = recommendationState?.blurb,
            recommendationState = recommendationState?.toRecommendationState(),
            recommendationSliderData = recommendationSliderData,
            totalRecommendations = recommendationState?.recommendationsCount,
            recommendingUsersPreview = followingUsers?.map { RecommendingUserPreview(it.image) },
            isHighlighted = isHighlighted,
            recContext = recContext,
            recCount = recommendationState?.recommendationsCount,
            recommendingUserPreview = RecommendingUserPreview(userName = followingUserName),
            categoryName = categoryName,
            categoryEmoji = emoji
        )
    }

    /**
     * These strings are the values compared against pinType and cardType; REGULAR is also the
     * default pinType that isEmpty expects.
     */
    companion object {

        /*** Pin Types ***/

        const val REGULAR = "REGULAR"

        /*** Card Types ***/

        const val PIN_CARD_TYPE_PLACE = "PLACE"
        const val PIN_CARD_TYPE_LOCATION = "LOCATION"
        const val PIN_CARD_TYPE_ADDRESS = "ADDRESS"

        @JvmField
        val CREATOR: Parcelable.Creator<MapPinCard> = Creator()
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reading one field out of place
     * shifts every later read and corrupts the rest of the card.
     */
    class Creator : Parcelable.Creator<MapPinCard> {

        override fun createFromParcel(parcel: Parcel): MapPinCard {
            // The !! reads match properties whose types are non-null, so writeToParcel always
            // writes a string here; a parcel holding null in one of these slots throws.
            val id = parcel.readString()!!
            val pinType = parcel.readString()!!
            val pinPriority = parcel.readDouble()
            val cardType = parcel.readString()!!
            // cardData is written with no presence flag, so it is read straight from the parcel.
            val cardData = parcelableCreator<CardData>().createFromParcel(parcel)
            val image = parcel.readString()
            val blurhash = parcel.readString()!!
            // A leading 0 marks a null recommendationState; a 1 is followed by the object's own
            // fields.
            val recommendationState = if (parcel.readInt() == 0) null else parcelableCreator<PinRecommendationState>().createFromParcel(parcel)
            // Booleans travel as ints, and any non-zero value reads back as true.
            val isSaved = parcel.readInt() != 0
            val categoryId = parcel.readString()
            val isHighlighted = parcel.readInt() != 0
            val context = parcel.readInt() != 0
            val recommendationSliderData = if (parcel.readInt() == 0) null else parcelableCreator<RecommendationSliderData>().createFromParcel(parcel)
            val followingUserName = parcel.readString()!!
            val followingUserBlurhash = parcel.readString()!!
            val followingUserImage = parcel.readString()!!
            val contextName = parcel.readString()
            val contextType = parcel.readString()
            val contextId = parcel.readString()

            // Lists carry two ints before their items, a presence flag and a size: flag 0 gives
            // null, while flag 1 with size 0 gives an empty list, so null and empty stay distinct
            // after a round trip.
            var attachmentList: List<PinAttachmentItem>? = null
            if (parcel.readInt() != 0) {
                val attachmentListSize = parcel.readInt()
                attachmentList = List(attachmentListSize) { parcelableCreator<PinAttachmentItem>().createFromParcel(parcel) }
            }
            // Nullable Booleans take two ints, a presence flag and then the value; isNew = false
            // is written as 1, 0 and read back as false, while null is the single int 0.
            val isNew = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isTrending = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isTop = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val recContext = parcel.readString()
            val categoryName = parcel.readString()
            val emoji = parcel.readString()
            val contextualFollowingUserName = parcel.readString()
            val mapName = parcel.readString()

            // followingUsers uses the same flag and size layout, with each item read through
            // FollowingUser.CREATOR.
            var followingUsers: List<FollowingUser>? = null
            if (parcel.readInt() != 0) {
                val followingUserListSize = parcel.readInt()
                followingUsers = List(followingUserListSize) { FollowingUser.CREATOR.createFromParcel(parcel) }
            }
            val markerStyle = parcel.readString()
            val businessStatus = parcel.readString()

            return MapPinCard(
                id = id,
                pinType = pinType,
                pinPriority = pinPriority,
                cardType = cardType,
                cardData = cardData,
                image = image,
                blurhash = blurhash,
                recommendationState = recommendationState,
                isSaved = isSaved,
                categoryId = categoryId,
                isHighlighted = isHighlighted,
                context = context,
                recommendationSliderData = recommendationSliderData,
                followingUserName = followingUserName,
                followingUserBlurhash = followingUserBlurhash,
                followingUserImage = followingUserImage,
                contextName = contextName,
                contextType = contextType,
                contextId = contextId,
                attachmentList = attachmentList,
                isNew = isNew,
                isTrending = isTrending,
                isTop = isTop,
                recContext = recContext,
                categoryName = categoryName,
                emoji = emoji,
                contextualFollowingUserName = contextualFollowingUserName,
                mapName = mapName,
                followingUsers = followingUsers,
                markerStyle = markerStyle,
                businessStatus = businessStatus
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<MapPinCard?>(size)
    }

    /*** Location Access ***/

    fun getDistance(userLocation: LatLng): Double {
        // A user location of exactly (0, 0) counts as no location and gives 0.0. For example,
        // latitude 0.3 is still measured as a real distance.
        if (userLocation.latitude == 0.0 && userLocation.longitude == 0.0)
            return .0
        return LatLng(
            cardData.lat ?: 0.0,
            cardData.lng ?: 0.0
        ).distance(userLocation)
    }

    /*** Parcelable ***/

    override fun describeContents() = 0

    /**
     * Each nullable section writes its flag before its content, and the field order here must
     * match Creator.createFromParcel exactly, so a new field has to be added at the same position
     * in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(pinType)
        dest.writeDouble(pinPriority)
        dest.writeString(cardType)
        // cardData is non-null, so it is written directly without a presence flag.
        cardData.writeToParcel(dest, flags)
        dest.writeString(image)
        dest.writeString(blurhash)
        // Writing 0 alone for null and 1 before the content lets the reader decide whether to
        // build a PinRecommendationState at all.
        if (recommendationState == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            recommendationState?.writeToParcel(dest, flags)
        }
        // Non-null Booleans are written as 1 or 0 with no flag, matching the reads that test for
        // non-zero.
        dest.writeInt(if (isSaved) 1 else 0)
        dest.writeString(categoryId)
        dest.writeInt(if (isHighlighted) 1 else 0)
        dest.writeInt(if (context) 1 else 0)
        if (recommendationSliderData == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            recommendationSliderData?.writeToParcel(dest, flags)
        }
        dest.writeString(followingUserName)
        dest.writeString(followingUserBlurhash)
        dest.writeString(followingUserImage)
        dest.writeString(contextName)
        dest.writeString(contextType)
        dest.writeString(contextId)

        // The size goes before the items so the reader knows how many PinAttachmentItem objects to
        // create.
        if (attachmentList == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(attachmentList!!.size)
            attachmentList!!.forEach { it.writeToParcel(dest, flags) }
        }
        if (isNew == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The value int follows the presence flag; == true turns the nullable Boolean into 1
            // or 0.
            dest.writeInt(if (isNew == true) 1 else 0)
        }
        if (isTrending == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isTrending == true) 1 else 0)
        }
        if (isTop == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isTop == true) 1 else 0)
        }
        dest.writeString(recContext)
        dest.writeString(categoryName)
        dest.writeString(emoji)
        dest.writeString(contextualFollowingUserName)
        dest.writeString(mapName)

        // followingUsers mirrors the attachment layout: flag, size, then each user's own parcel
        // data.
        if (followingUsers == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(followingUsers!!.size)
            followingUsers!!.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(markerStyle)
        // businessStatus is the last field in both methods, so the reader consumes exactly what
        // was written.
        dest.writeString(businessStatus)
    }
}
