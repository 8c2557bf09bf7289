package com.mapbox.maps.plugin.compass

/** Stand-in for the Mapbox SDK's compass plugin (not served): whether the map's compass shows; nothing draws it. */
class CompassPlugin {
    var enabled: Boolean = true
}
