/*
 * Picks one marker builder on the host from the feature's type checks and calls it with the title
 * and subtitle. Count feeds only the badge, small-count, large-count and label branches, and zoom
 * feeds only the icon-count, plain-count and fallback branches. The wrapper defers this choice
 * into a suspend lambda.
 */
package app.map.marker

import com.steps.app.steps.R
import app.feature.FeatureUtils
import com.mapbox.geojson.Feature
import com.mapbox.maps.MapView

suspend fun featureMarkerJob(feature: Feature,host: MarkerBuilder,mapView: MapView,zoom: Int,title: String, subtitle: String, count: Int?) {

    // The branches are tested top to bottom and the first match wins, so a feature passing several
    // checks gets the earliest builder, and reordering changes the marker.
    when {
        FeatureUtils.isIconCount(feature) -> {
           host.buildIconCountMarker(feature,mapView,zoom,title,subtitle)
        }
        FeatureUtils.isBadge(feature) || FeatureUtils.isBadgeLike(feature) -> {
           host.buildBadgeMarker(feature,mapView,count, title, subtitle)
        }
        FeatureUtils.isTextIcon(feature) -> {
            // Text-icon markers always show the empty-dash string rather than any count.
            val text = mapView.context.getString(R.string.empty_dash)
            host.buildTextIconMarker(feature,mapView, text, title, subtitle, R.drawable.icon_pin)
        }
        FeatureUtils.isSmallCount(feature) -> {
            // A null count yields null text, which is passed through to the builder unchanged.
            val countText = count?.toString()
            host.buildTextIconMarker(feature,mapView, countText, title, subtitle, R.drawable.marker_small_count)
        }
        FeatureUtils.isLargeCount(feature) -> {
            val countText = count?.toString()
            host.buildTextIconMarker(feature,mapView, countText, title, subtitle, R.drawable.marker_large_count)
        }
        FeatureUtils.isLabel(feature) -> {
            val countText = count?.toString()
            host.buildLabelMarker(feature,mapView, countText, title, subtitle)
        }
        FeatureUtils.isPlainCount(feature) -> {
            host.buildCountMarker(feature,mapView, zoom, title, subtitle)
        }
 else ->  host.buildStyledBadgeMarker(feature,mapView, zoom, title, subtitle)
    }

}

/** The job that FeatureMarkerController runs on the renderer's dispatcher. */
fun FeatureMarkerJob(feature: Feature, host: MarkerBuilder, mapView: MapView, zoom: Int, title: String, subtitle: String, count: Int?): suspend () -> Unit = {
    featureMarkerJob(feature, host, mapView, zoom, title, subtitle, count)
}
