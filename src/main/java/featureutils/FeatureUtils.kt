package featureutils

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.steps.app.steps.v3.ui.model.latLng.LatLng

/*
 * Map-feature helpers of the map screens: a copy, the position of a point feature, its ids and
 * its marker icons (the properties that the map layers read).
 */

fun Feature.deepCopy(): Feature = Feature.fromJson(toJson())

fun Feature.latitude(): Double = (geometry() as Point).latitude()

fun Feature.longitude(): Double = (geometry() as Point).longitude()

fun Feature.latLng(): LatLng = LatLng(latitude(), longitude())

fun Feature.idProperty(): String? = getStringProperty("ID_PROPERTY")

/** A card's id is stored under location_id, step_id or ID_PROPERTY, depending on its type. */
fun Feature.uniqueId(): String? = getStringProperty("location_id") ?: getStringProperty("step_id") ?: idProperty()

fun Feature.setIcon(icon: String) = addStringProperty("ICON_PROPERTY", icon)

fun Feature.setSelectedIcon(icon: String) = addStringProperty("ICON_PROPERTY_SELECTED", icon)
