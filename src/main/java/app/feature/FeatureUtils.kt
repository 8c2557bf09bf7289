package app.feature

import com.mapbox.geojson.Feature

/**
 * The kind of detailed marker a feature asks for ("marker_type") and the image it shows, as
 * featureMarkerJob and bitmapLoadJob read them.
 */
object FeatureUtils {
    private fun markerType(feature: Feature): String? =
        if (feature.hasNonNullValueForProperty("marker_type")) feature.getStringProperty("marker_type") else null

    fun isIconCount(feature: Feature) = markerType(feature) == "ICON_COUNT"
    fun isBadge(feature: Feature) = markerType(feature) == "BADGE"
    fun isBadgeLike(feature: Feature) = markerType(feature) == "BADGE_LIKE"
    fun isTextIcon(feature: Feature) = markerType(feature) == "TEXT_ICON"
    fun isSmallCount(feature: Feature) = markerType(feature) == "SMALL_COUNT"
    fun isLargeCount(feature: Feature) = markerType(feature) == "LARGE_COUNT"
    fun isLabel(feature: Feature) = markerType(feature) == "LABEL"
    fun isPlainCount(feature: Feature) = markerType(feature) == "PLAIN_COUNT"

    fun iconUrl(feature: Feature): String? =
        if (feature.hasNonNullValueForProperty("card_image_url")) feature.getStringProperty("card_image_url") else null
}
