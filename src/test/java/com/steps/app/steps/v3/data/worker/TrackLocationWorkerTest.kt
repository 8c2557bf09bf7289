/*
 * Grants fine location, gives Robolectric's shadow LocationManager an enabled GPS provider with a
 * last known fix, and runs TrackLocationWorker. It then checks the coordinates stored in the stub
 * server's user_locations table. The setup must come before the run, because the worker reads the
 * permission and the fix while it runs.
 */
package com.steps.app.steps.v3.data.worker

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.work.ListenableWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.StepsApiServer
import testing.AppStart

/** J81: with location granted, the periodic report posts the device's last fix to steps3/user-location. */
@RunWith(RobolectricTestRunner::class)
class TrackLocationWorkerTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun lastFixIsReported() {
        val server = StepsApiServer.start()
        AppStart.signIn(server)
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val devices = shadowOf(AppStart.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        devices.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        devices.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 51.5; longitude = -2.6; time = 1_000L
        })

        assertTrue(AppStart.runWorker(TrackLocationWorker::class.java) is ListenableWorker.Result.Success)
        // single asserts the run posted exactly one location.
        val row = server.store.table("user_locations").rows.values.single()
        // lat and lon are stored as JSON numbers. toString gives "51.5" and "-2.6", with the sign
        // kept.
        assertEquals(listOf("51.5", "-2.6"), listOf(row["lat"].toString(), row["lon"].toString()))
    }

    @Test
    fun fixNearThePrimeMeridianIsReported() {
        val server = StepsApiServer.start()
        val me = AppStart.signIn(server)
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val devices = shadowOf(AppStart.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        devices.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        devices.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 51.5; longitude = -0.1; time = 1_000L
        })

        assertTrue(AppStart.runWorker(TrackLocationWorker::class.java) is ListenableWorker.Result.Success)
        // A longitude of -0.1 must keep its sign and decimal. The row is picked by this user's id
        // rather than taken as the table's only row.
        assertEquals("-0.1", server.store.table("user_locations").where("user_id", me).single()["lon"].toString())
    }
}
