/*
 * Runs as a screen started for a result. onCreate ends at once with RESULT_OK when fine location
 * is already held. Otherwise it launches the system request, and the callback sets RESULT_OK or
 * RESULT_CANCELED and finishes.
 */
package com.steps.app.steps.v3.ui.scenes.auth.welcome

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/**
 * Asks for the fine location permission and finishes with RESULT_OK when it is granted.
 */
class LocationPermissionActivity : AppCompatActivity() {
    /**
     * Registered as a property, so that it exists before the activity is started, as the result
     * API requires.
     */
    private val permissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            setResult(if (granted) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (savedInstanceState == null) {
            permissionRequest.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    companion object {
        const val LOCATION_PERMISSIONS_CODE = 1

        fun intent(context: Context): Intent = Intent(context, LocationPermissionActivity::class.java)
    }
}
