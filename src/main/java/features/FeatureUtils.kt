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
