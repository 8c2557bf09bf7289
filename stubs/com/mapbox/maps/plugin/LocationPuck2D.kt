package com.mapbox.maps.plugin

import com.mapbox.maps.ImageHolder

/** Stand-in for the Mapbox SDK's LocationPuck2D (not served): the images of the user's position puck; nothing draws it. */
class LocationPuck2D(val topImage: ImageHolder? = null, val bearingImage: ImageHolder? = null, val shadowImage: ImageHolder? = null)
