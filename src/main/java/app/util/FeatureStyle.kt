package app.util

import com.mapbox.geojson.Feature
import features.FeatureUtils

/** A marker's card colours and stroke ("style": FULL, DOTTED or OUTLINE), as the marker builders read them. */
fun Feature.fillColor(): String? = FeatureUtils.getFillColor(this)

fun Feature.strokeColor(): String? =
    if (hasNonNullValueForProperty("stroke_color")) getStringProperty("stroke_color") else null

fun Feature.strokeStyle(): String? = FeatureUtils.getStrokeStyle(this)
