package app.map.viewmodel

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.work.WorkManager
import app.analytics2.AnalyticsDispatcher
import app.analytics2.SessionTracker
import app.analytics2.UserEventTracker
import app.auth2.SafeApiCaller
import app.maps.MapsOrderRepository
import app.preferences.LoginStatePreferences
import app.preferences.SettingsRepository
import app.repository.HandleActivityRepository
import app.repository.MapRepositoryImpl
import app.resources.StringResourceProvider
import app.swipe.NetworkHelper
import com.steps.app.steps.v3.data.room.AtlyDatabase
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.domain.error.TrackingErrorImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.StepsApiServer
import java.io.File
import testing.signedInApi

/** J39: a map's update centre lists its unhandled updates, and removing one lowers the count. */
@RunWith(RobolectricTestRunner::class)
class MapUpdatesViewModelTest {
    @Test
    fun updatesLoadAndLeaveOneByOne() {
        val server = StepsApiServer.start()
        val userId = server.store.table("users").add("email" to "updates@example.org")["_id"].toString().trim('"')
        val mapId = server.store.table("maps").add("name" to "Pizza", "creator" to userId)["_id"].toString().trim('"')
        val joined = server.store.table("activities").add(
            "map_id" to mapId, "type" to "USER_JOINED_MAP", "active" to true, "handled" to false, "outcome" to "", "user_id" to userId,
        )["_id"].toString().trim('"')
        server.store.table("activities").add("map_id" to mapId, "type" to "USER_POSTED", "active" to true, "handled" to true, "outcome" to "")
        val app: Application = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("updates", Context.MODE_PRIVATE)
        prefs.edit().putString("KEY_ACCESS_TOKEN", server.store.issueTokens(userId).first).commit()
        val json = Json { ignoreUnknownKeys = true }
        val api = signedInApi(server, app, prefs, json)
        val errorManager = ErrorManagerImpl(TrackingErrorImpl(), NetworkHelper(app), StringResourceProvider(app))
        val db = Room.inMemoryDatabaseBuilder(app, AtlyDatabase::class.java).allowMainThreadQueries().build()
        val settings = SettingsRepository(PreferenceDataStoreFactory.create { File(app.filesDir, "updates.preferences_pb") }, json)
        val mapRepository = MapRepositoryImpl(
            api, SafeApiCaller(errorManager), MapsOrderRepository(app, json), LoginStatePreferences(prefs, json), settings,
            Dispatchers.IO, db.getMapDao(), errorManager,
        )

        val viewModel = MapUpdatesViewModel(
            SavedStateHandle(mapOf("OBJECT" to MapInfo(mapId, "Pizza"))),
            HandleActivityRepository(api, SafeApiCaller(errorManager), Dispatchers.IO),
            AnalyticsDispatcher(app, Dispatchers.Default), SessionTracker(app, Dispatchers.Default), mapRepository,
            UserEventTracker(app, Dispatchers.Default), WorkManager.getInstance(app), json,
        )
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.currentState.activitiesCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(1, viewModel.currentState.activitiesCount)
        viewModel.removeMapUpdate(joined)
        assertEquals(0, viewModel.currentState.activitiesCount)
    }
}
