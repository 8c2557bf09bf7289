package com.mapbox.common

/**
 * Stand-in for the Mapbox SDK's com.mapbox.common.MapboxOptions (not served): the process-wide
 * access token, kept as state; the stand-in map loads nothing with it.
 */
object MapboxOptions {
    @JvmStatic
    var accessToken: String? = null
}
