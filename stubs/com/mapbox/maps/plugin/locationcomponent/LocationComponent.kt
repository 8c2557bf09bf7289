package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.maps.MapView

/**
 * Stand-in for the Mapbox SDK's location component plugin (not served): keeps whether the user's
 * position is shown. The stand-in map draws no position puck.
 */
class LocationComponentPlugin {
    var enabled: Boolean = false

    fun updateSettings(block: LocationComponentPlugin.() -> Unit) {
        block()
    }

    // l(), k() and m() are the SDK component's calls under shortened names, made before it is
    // enabled; the stand-in draws no puck, so they change nothing.
    fun l() {}

    fun k() {}

    fun m() {}
}

/** The map view's location component, created on first use. */
val MapView.location: LocationComponentPlugin
    get() = getPlugin<LocationComponentPlugin>("MAPBOX_LOCATION_COMPONENT_PLUGIN_ID")
        ?: LocationComponentPlugin().also { putPlugin("MAPBOX_LOCATION_COMPONENT_PLUGIN_ID", it) }
