package com.mapbox.common

/** Stand-in for the Mapbox SDK's com.mapbox.common.Cancelable (not served): cancels a subscription or request. */
fun interface Cancelable {
    fun cancel()
}
