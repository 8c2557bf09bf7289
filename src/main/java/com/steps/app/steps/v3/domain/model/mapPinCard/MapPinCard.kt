/*
 * Holds one map pin's card data as a mutable, parcelable value and turns it into two outputs: a
 * Mapbox GeoJSON Feature for drawing the pin, and a MapPinCardRealm record for storage. The
 * cardType string is compared against the companion constants to decide two things: which id
 * counts as the location id, and which property key carries the id in the Feature. Icon choice
 * depends on isSaved first, then on recommendationState. Coordinates come from cardData, and a
 * missing lat or lng is read as 0.0 both in getDistance and in the Feature geometry.
 */
package com.steps.app.steps.v3.domain.model.mapPinCard

import android.os.Parcel
import android.os.Parcelable

import androidx.lifecycle.e1_2

import extensions.orZero

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.slider.RecommendationSliderData

import latlngutil.distance as getLatLngDistanceTo

import featureutil.addContext as addContextProperty
import featureutil.addIcon as addMarkerIcon
import featureutil.addSelectedIcon as addSelectedMarkerIcon

import coordinates.isSet

import kotlinx.parcelize.Parcelize

@Parcelize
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
    var syncState: SyncState = SyncState.CREATED,
    var context: Boolean = false,
    var recommendationSliderData: RecommendationSliderData? = null,
    var followingUserName: String = "",
    var followingUserBlurhash: String = "",
    var followingUserImage: String = ""
) : Parcelable {
    /**
     * A location card is itself the location, so its own id is returned; any other card defers to
     * cardData.locationId, which can be null.
     */
    fun locationId(): String? {
        return if (isLocation()) id else cardData.locationId
    }

    fun isDeleted() = syncState == SyncState.DELETED
    fun isPlace(): Boolean {
        return cardType == PIN_CARD_TYPE_PLACE
    }

    fun isAddress(): Boolean {
        return cardType == PIN_CARD_TYPE_ADDRESS
    }

    fun isLocation(): Boolean {
        return cardType == PIN_CARD_TYPE_LOCATION
    }

    /**
     * Returns 0.0 only when both user coordinates are unset (near 0, 0), so zero can mean
     * "unknown" as well as "same spot".
     */
    fun getDistance(userLocation: LatLng): Double {
        var distance = 0.0
        // A distance is computed as soon as either user coordinate is set, so a user at latitude 0
        // with a set longitude still gets a distance; on the card side a missing lat or lng falls
        // back to 0.0.
        if (userLocation.latitude.isSet() || userLocation.longitude.isSet()) {
            distance = LatLng(cardData.lat ?: 0.0, cardData.lng ?: 0.0).getLatLngDistanceTo(userLocation)
        }
        return distance
    }

    fun toFeature(): Feature {
        val iconMarker: String
        val iconMarkerSelected: String
        // Saved wins over recommended, so a pin that is both saved and recommended gets the saved
        // icons. Only an explicit true counts as recommended, so a null recommendationState or a
        // null flag falls through to the place icons.
        if (isSaved) {
            iconMarker = "icon_home_saved"
            iconMarkerSelected = "icon_home_saved_selected"
        } else if (true == recommendationState?.isRecommended) {
            iconMarker = "icon_home_recommended"
            iconMarkerSelected = "icon_home_recommended_selected"
        } else {
            iconMarker = "icon_place"
            iconMarkerSelected = "icon_regular_selected"
        }
        // Point.fromLngLat takes longitude first, so the arguments are in lng, lat order, the
        // reverse of cardData's lat/lng naming.
        return Feature.fromGeometry(
            Point.fromLngLat(
                cardData.lng ?: 0.0,
                cardData.lat ?: 0.0
            )
        ).apply {
            // The id goes under exactly one key chosen by card type; ADDRESS and any unrecognised
            // type use ID_PROPERTY, so map consumers must read the key that matches the card type.
            if (isLocation()) {
                addStringProperty("location_id", id)
            } else if (isPlace()) {
                addStringProperty("step_id", id)
            } else {
                addStringProperty("ID_PROPERTY", id)
            }
            addStringProperty("card_type", cardType)
            addStringProperty("title", cardData.title)
            // Both title and TITLE_FULL carry the unshortened title; only TITLE is passed through
            // e1_2.h.
            addStringProperty("TITLE_FULL", cardData.title)
            // Shortened title for the map label
            addStringProperty("TITLE", cardData.title?.let { e1_2.h(21, it) })
            addBooleanProperty("is_saved", isSaved)
            addStringProperty("card_image_url", image)
            addStringProperty("card_image_blurhash", blurhash)
            addBooleanProperty(
                "is_recommending_on_my_map",
                recommendationState?.isRecommended ?: false
            )
            addBooleanProperty(
                "is_recommending_in_current_context",
                recommendationState?.recommendInContext ?: false
            )
            addNumberProperty(
                "total_recommendations",
                recommendationState?.recommendationsCount.orZero()
            )
            addStringProperty("blurb", recommendationState?.blurb)
            addMarkerIcon(iconMarker)
            addSelectedMarkerIcon(iconMarkerSelected)
            addStringProperty("card_target_map_id", cardData.targetMapId)
            // A non-null cardData.isHighlighted overrides the pin's own isHighlighted; for
            // example, cardData false with the pin true yields false, and the pin's flag is used
            // only when cardData's is null.
            addBooleanProperty(
                "is_highlighted",
                cardData.isHighlighted ?: isHighlighted
            )
            addContextProperty(context)
            addStringProperty("following_user_name", followingUserName)
            addStringProperty(
                "following_user_image_blurhash",
                followingUserBlurhash
            )
            addStringProperty("following_user_image_url", followingUserImage)
        }
    }

    fun isEmpty(): Boolean {
        // All four conditions must hold: empty card data, the REGULAR pin type, a priority of
        // exactly 1.0, and a null image.
        return cardData.isEmpty() && pinType == REGULAR && pinPriority == 1.0 && image == null
    }

     /**
      * syncState is stored by its enum name, so renaming a SyncState constant changes the stored
      * values. A null recommendationState or recommendationSliderData stays null in the record
      * instead of being converted.
      */
     fun toRealm(): MapPinCardRealm {
         return MapPinCardRealm(
             id = id,
             pinType = pinType,
             pinPriority = pinPriority,
             cardType = cardType,
             cardData = cardData.toRealm(),
             image = image,
             blurhash = blurhash,
             recommendationState = recommendationState?.toRealm(),
             isSaved = isSaved,
             isHighlighted = isHighlighted,
             syncState = syncState.name,
             context = context,
             recommendationSliderData = recommendationSliderData?.toRealm(),
             followingUserName = followingUserName,
             followingUserBlurhash = followingUserBlurhash,
             followingUserImage = followingUserImage
         )
     }

    companion object {
        const val PIN_CARD_TYPE_PLACE = "PLACE"
        const val PIN_CARD_TYPE_LOCATION = "LOCATION"
        const val PIN_CARD_TYPE_ADDRESS = "ADDRESS"
        const val PIN_CARD_NON_ATLY = "NON_ATLY"
        const val REGULAR = "REGULAR"
        const val PIN_CARD_MARKER_SAVED = "SAVED_PLACE"

        const val MAX_DISTANCE_TO_DISPLAY = 999000.9
    }
}
