package com.mapbox.common.location

import com.mapbox.common.Cancelable

/**
 * Stand-ins for the Mapbox SDK's location provider types in com.mapbox.common.location (not
 * served): the project's code is handed a provider and registers its observers on it.
 */
interface DeviceLocationProvider {
    fun getLastLocation(callback: GetLocationCallback): Cancelable

    fun addLocationObserver(observer: LocationObserver)

    fun removeLocationObserver(observer: LocationObserver)
}

fun interface GetLocationCallback {
    fun run(location: Location?)
}

fun interface LocationObserver {
    fun onLocationUpdateReceived(locations: MutableList<Location>)
}
