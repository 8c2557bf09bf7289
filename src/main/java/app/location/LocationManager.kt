package app.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.preferences.PreferencesHelper
import app.storage2.LocationPreferences
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import errorhandling.ErrorManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import models.LocationPermissionDataSource

/**
 * The user's position for the map, search and place cards: the newest fix of the device's
 * location providers while location permission is granted, saved as the last known location;
 * otherwise the position saved from the user's IP address (LocationPreferences).
 */
class LocationManager(
    val context: Context,
    private val locationPermissionRepository: LocationPermissionDataSource,
    val preferencesHelper: PreferencesHelper,
    private val errorManager: ErrorManager,
    val ioDispatcher: CoroutineDispatcher
) {
    private val deviceLocations: android.location.LocationManager
        get() = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager

    private fun hasPermission(): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    fun isLocationEnabled(): Boolean = LocationManagerCompat.isLocationEnabled(deviceLocations)

    /** The allow-location dialog is worth showing only while no location permission is granted. */
    fun shouldShowDialog(): Boolean = !hasPermission()

    /** The newest fix of the enabled providers, or null without permission or a fix. */
    @Suppress("MissingPermission")
    fun fetchLastLocation(): Location? {
        if (!hasPermission()) return null
        val location = deviceLocations.getProviders(true)
            .mapNotNull { deviceLocations.getLastKnownLocation(it) }
            .maxByOrNull { it.time } ?: return null
        (locationPermissionRepository as LocationPreferences).saveLastKnownLocation(LatLng(location.latitude, location.longitude))
        return location
    }

    fun getCurrentLocation(): LatLng = fetchLastLocation()?.let { LatLng(it.latitude, it.longitude) }
        ?: (locationPermissionRepository as LocationPreferences).getIpLocation()

    /** Suspends until the device has a fix (checking every second), then gives it. */
    suspend fun awaitLocation(): Location {
        while (true) {
            fetchLastLocation()?.let { return it }
            delay(1000L)
        }
    }
}
