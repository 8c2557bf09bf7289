package features

import com.mapbox.geojson.Feature

/**
 * Style properties of a map feature that the annotation views read: the fill colour of its card
 * and the stroke of its marker ("style": FULL, DOTTED or OUTLINE, the card's markerStyle).
 */
object FeatureUtils {
    /** A colour string for Color.parseColor, or null when the feature has none. */
    fun getFillColor(feature: Feature): String? =
        if (feature.hasNonNullValueForProperty("fill_color")) feature.getStringProperty("fill_color") else null

    fun getStrokeStyle(feature: Feature): String? =
        if (feature.hasNonNullValueForProperty("style")) feature.getStringProperty("style") else null
}

/*
 * The marker properties of a map feature that FeatureMarkerController reads to pick a marker
 * style, and the image ids it writes for the symbol layers (ICON_PROPERTY, ICON_PROPERTY_SELECTED).
 * A missing or null property reads as null, 0 or false.
 */
private fun Feature.string(key: String): String? =
    if (hasNonNullValueForProperty(key)) getStringProperty(key) else null

private fun Feature.flag(key: String): Boolean =
    hasNonNullValueForProperty(key) && getBooleanProperty(key)

fun Feature.getTitle(): String? = string("title")

fun Feature.getSubtitle(): String? = string("subtitle")

fun Feature.getCategory(): String? = string("category_name")

fun Feature.getLabel(): String? = string("category_emoji")

fun Feature.getFollowingName(): String? = string("following_user_name")

fun Feature.getCount(): Int =
    if (hasNonNullValueForProperty("count")) getNumberProperty("count").toInt() else 0

fun Feature.isSaved(): Boolean = flag("is_saved")

fun Feature.isRecommended(): Boolean = flag("is_recommending_on_my_map")

fun Feature.isSponsored(): Boolean = flag("is_sponsored")

fun Feature.isNewSaved(): Boolean = flag("is_new_saved")

fun Feature.isTrending(): Boolean = flag("is_trending")

fun Feature.isTop(): Boolean = flag("is_top_indicator")

fun Feature.isHighlighted(): Boolean = flag("is_highlighted")

fun Feature.isFollowing(): Boolean = getFollowingName() != null

fun Feature.setMarkerKey(key: String) = addStringProperty("ICON_PROPERTY", key)

fun Feature.setSelectedMarkerKey(key: String) = addStringProperty("ICON_PROPERTY_SELECTED", key)
