package com.steps.app.steps.v3.data.worker

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.auth2.SafeApiCaller
import app.preferences.LoginStatePreferences
import app.preferences.SettingsRepository
import app.repository.MapPinCardRepository
import app.resources.StringResourceProvider
import app.swipe.NetworkHelper
import com.google.common.util.concurrent.Futures
import com.steps.app.steps.v3.data.room.AtlyDatabase
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.domain.error.TrackingErrorImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.api.StepsApiServer
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import testing.signedInApi

/** J48: a bookmark tap's SaveLocationWorker saves the place for the user and counts it among the saved places. */
@RunWith(RobolectricTestRunner::class)
class SaveLocationWorkerTest {
    @Test
    fun placeIsSaved() {
        val server = StepsApiServer.start()
        val userId = server.store.table("users").add("email" to "save@example.org")["_id"].toString().trim('"')
        val locationId = server.store.table("locations").add("title" to "Corner bakery")["_id"].toString().trim('"')
        val app: Application = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("save", Context.MODE_PRIVATE)
        prefs.edit().putString("KEY_ACCESS_TOKEN", server.store.issueTokens(userId).first).commit()
        val json = Json { ignoreUnknownKeys = true }
        val api = signedInApi(server, app, prefs, json)
        val errorManager = ErrorManagerImpl(TrackingErrorImpl(), NetworkHelper(app), StringResourceProvider(app))
        val db = Room.inMemoryDatabaseBuilder(app, AtlyDatabase::class.java).allowMainThreadQueries().build()
        val repository = MapPinCardRepository(api, SafeApiCaller(errorManager), db.getPinCardDao(), db.getPlaceDao(), Dispatchers.IO, errorManager)
        val settings = SettingsRepository(PreferenceDataStoreFactory.create { File(app.filesDir, "save.preferences_pb") }, json)
        runBlocking { settings.saveSavedPlacesCount(0) }
        val executor = Executors.newSingleThreadExecutor()
        val input = Data.Builder().putString("LOCATION_ID", locationId).putBoolean("IS_SAVE", true).build()
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) },
        )

        assertTrue(SaveLocationWorker(app, params, repository, settings).startWork().get() is ListenableWorker.Result.Success)
        assertTrue(server.store.linked("save_location", userId, locationId))
        assertEquals(1, runBlocking { settings.getSavedPlacesCount() })
    }
}
