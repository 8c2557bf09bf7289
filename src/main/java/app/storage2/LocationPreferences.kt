/*
 * Keeps locations as JSON strings in SharedPreferences. getIpLocation prefers the ip_location
 * entry, then the last known location written by saveLastKnownLocation, and falls back to a fixed
 * default when neither is usable.
 */
package app.storage2

import android.content.SharedPreferences
import app.errors.handleError
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import errorhandling.ErrorManager
import models.LocationPermissionDataSource
import kotlinx.serialization.json.Json

class LocationPreferences(
    val preferences: SharedPreferences,
    private val errorManager : ErrorManager,
    val json: Json,
) : LocationPermissionDataSource {
    fun getIpLocation(): LatLng {
        val jsonString = preferences.getString("ip_location", null)
        if (jsonString != null) {
            // An ip_location that fails to decode is reported and yields the default directly,
            // without trying last_known_location.
            return try {
                json.decodeFromString(LatLng.serializer(), jsonString)
            } catch (e: Exception) {
                errorManager.handleError(e)
                DEFAULT_LOCATION
            }
        }
        return readLocation("last_known_location") ?: DEFAULT_LOCATION
    }

    companion object {
        private val DEFAULT_LOCATION = LatLng(latitude = 40.7128, longitude = -74.0060)
    }

    /**
     * A missing key gives null quietly; a value that fails to decode is reported to errorManager
     * and also gives null.
     */
    private fun readLocation(key: String): LatLng? {
        val jsonString = preferences.getString(key, null) ?: return null
        return try {
            json.decodeFromString(LatLng.serializer(), jsonString)
        } catch (e: Exception) {
            errorManager.handleError(e)
            null
        }
    }

    fun saveLastKnownLocation(latLng: LatLng) {
        // apply writes in the background, so a read right after sees the new value in memory but
        // it may not be on disk yet.
        preferences.edit()
            .putString("last_known_location", json.encodeToString(LatLng.serializer(),latLng))
            .apply()
    }
}
