package com.steps.app.steps.v3.data.worker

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

/**
 * J48: a bookmark tap's SaveLocationWorker saves the place for the user and counts it among the saved places;
 * a removal is not counted, and a place the server does not know fails the work with the server's message.
 */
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
        runBlocking { AppStart.component.preferencesHelperProvider.get().saveSavedPlacesCount(0) }
        val input = Data.Builder().putString("LOCATION_ID", locationId).putBoolean("IS_SAVE", true).build()

        assertTrue(AppStart.runWorker(SaveLocationWorker::class.java, input) is ListenableWorker.Result.Success)
        assertTrue(server.store.linked("save_location", userId, locationId))
        assertEquals(1, runBlocking { AppStart.component.preferencesHelperProvider.get().getSavedPlacesCount() })
    }

    @Test
    fun removalUnsavesWithoutCounting() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server)
        val locationId = server.store.table("locations").add("title" to "Corner bakery")["_id"].toString().trim('"')
        server.store.link("save_location", userId, locationId, true)
        runBlocking { AppStart.component.preferencesHelperProvider.get().saveSavedPlacesCount(1) }
        val input = Data.Builder().putString("LOCATION_ID", locationId).putBoolean("IS_SAVE", false).build()

        assertTrue(AppStart.runWorker(SaveLocationWorker::class.java, input) is ListenableWorker.Result.Success)
        assertFalse(server.store.linked("save_location", userId, locationId))
        assertEquals(1, runBlocking { AppStart.component.preferencesHelperProvider.get().getSavedPlacesCount() })
    }

    @Test
    fun unknownPlaceFailsWithTheServerMessage() {
        AppStart.signIn(StepsApiServer.start())
        val input = Data.Builder().putString("LOCATION_ID", "gone").putBoolean("IS_SAVE", true).build()

        val result = AppStart.runWorker(SaveLocationWorker::class.java, input)
        assertTrue(result is ListenableWorker.Result.Failure)
        assertEquals("No such location: gone", result.outputData.getString("ERROR_MESSAGE"))
    }
}
