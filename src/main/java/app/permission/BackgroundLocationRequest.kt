/*
 * Runs a session-count update against the settings store, but only while background location has
 * not been granted.
 */
package app.permission

import android.Manifest
import app.preferences.SessionsCountIncrementer
import app.util.ArrayUtils
import app.interop.hasPermission

class BackgroundLocationRequest(
    private val permissionManager: BackgroundLocationPermission,
) {

    suspend fun request() {
        val locationManager = permissionManager.stepsLocationManager

        // Once background location is held, the counter is left untouched.
        if (locationManager.context.hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            return
        }

        val settingsRepository = locationManager.settingsRepository
        // The data store is passed as the context, and the incrementer is built on the repository
        // that owns it.
        ArrayUtils.withContext(
            context = settingsRepository.dataStore,
            statement = SessionsCountIncrementer(settingsRepository)
        )
    }
}
