package com.steps.app.steps.v3.data.worker

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.work.Data
import androidx.work.ListenableWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import testing.AppStart

/** J48: a bookmark tap's SaveLocationWorker saves the place for the user and counts it among the saved places that an earlier version counted. */
@RunWith(RobolectricTestRunner::class)
class SaveLocationWorkerTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun placeIsSaved() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server)
        val locationId = server.store.table("locations").add("title" to "Corner bakery")["_id"].toString().trim('"')
        keepSavedPlacesCount(0)
        val input = Data.Builder().putString("LOCATION_ID", locationId).putBoolean("IS_SAVE", true).build()

        assertTrue(AppStart.runWorker(SaveLocationWorker::class.java, input) is ListenableWorker.Result.Success)
        assertTrue(server.store.linked("save_location", userId, locationId))
        assertEquals(1, runBlocking { AppStart.component.preferencesHelperProvider.get().getSavedPlacesCount() })
    }

    /** An unsave removes the saved place; only a save recounts the saved places. */
    @Test
    fun placeIsUnsavedWithoutARecount() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server)
        val locationId = server.store.table("locations").add("title" to "Corner bakery")["_id"].toString().trim('"')
        server.store.link("save_location", userId, locationId, true)
        keepSavedPlacesCount(5)

        assertTrue(AppStart.runWorker(SaveLocationWorker::class.java, Data.Builder().putString("LOCATION_ID", locationId).build()) is ListenableWorker.Result.Success)
        assertFalse(server.store.linked("save_location", userId, locationId))
        assertEquals(5, runBlocking { AppStart.component.preferencesHelperProvider.get().getSavedPlacesCount() })
    }

    /** A save the server refuses (no such place) fails the work with the server's message for its observer. */
    @Test
    fun aRefusedSaveFailsWithTheMessage() {
        AppStart.signIn(StepsApiServer.start())
        val input = Data.Builder().putString("LOCATION_ID", "gone").putBoolean("IS_SAVE", true).build()

        val result = AppStart.runWorker(SaveLocationWorker::class.java, input)
        assertTrue(result is ListenableWorker.Result.Failure)
        assertEquals("No such location: gone", result.outputData.getString("ERROR_MESSAGE"))
    }

    /** The saved places count as the older SharedPreferences leave it to the DataStore's migration. */
    private fun keepSavedPlacesCount(count: Int) = runBlocking {
        AppStart.component.preferencesHelperProvider.get().dataStore.edit { it[intPreferencesKey("SAVED_PLACES_COUNT")] = count }
    }
}
