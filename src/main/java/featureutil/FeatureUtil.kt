package featureutil

import com.mapbox.geojson.Feature

/** Pin properties the map's symbol layers read. */
fun Feature.addIcon(iconId: String) = addStringProperty("ICON_PROPERTY", iconId)

fun Feature.addSelectedIcon(iconId: String) = addStringProperty("ICON_PROPERTY_SELECTED", iconId)

fun Feature.addContext(addContext: Boolean) = addBooleanProperty("local_context", addContext)
