package com.mapbox.maps.plugin.scalebar

/** Stand-in for the Mapbox SDK's scale bar plugin (not served): whether the map's scale bar shows; nothing draws it. */
class ScaleBarPlugin {
    var enabled: Boolean = true
}
