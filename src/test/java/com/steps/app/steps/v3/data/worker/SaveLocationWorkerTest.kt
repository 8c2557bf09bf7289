package com.steps.app.steps.v3.data.worker

import androidx.work.Data
import androidx.work.ListenableWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import testing.AppStart

/** J48: a bookmark tap's SaveLocationWorker saves the place for the user and counts it among the saved places. */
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
}
