package app.map.screen

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import app.analytics2.MenuTracker
import app.analytics2.RateUsTracker
import app.analytics2.UserEventTracker
import app.auth2.SafeApiCaller
import app.maps.MapsOrderRepository
import app.media.LocalMediaQuery
import app.media.LocalMediaSource
import app.preferences.LoginStatePreferences
import app.preferences.SettingsRepository
import app.preferences2.PreferencesRepository
import app.repository.AppConfigRepository
import app.repository.AttachmentProcessor
import app.repository.AttachmentUploadRepository
import app.repository.MapRepositoryImpl
import app.repository.UserRepositoryImpl
import app.resources.StringResourceProvider
import app.storage.StorageDataSource
import app.swipe.NetworkHelper
import app.transform.VersionUtils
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
import testing.signedInApi
import tracking.MixpanelTracker
import java.io.File

/** J27: the home menu lists the maps the user manages, fetched from the server, and remembers their order. */
@RunWith(RobolectricTestRunner::class)
class HomeMenuViewModelTest {
    @Test
    fun managedMapsAreListedAndTheirOrderKept() {
        val server = StepsApiServer.start()
        val userId = server.store.table("users").add("email" to "menu@example.org")["_id"].toString().trim('"')
        val mapIds = listOf("Celiac Paris", "Safe bakeries").map {
            server.store.table("maps").add("name" to it, "creator" to userId)["_id"].toString().trim('"')
        }
        val app: Application = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("menu", Context.MODE_PRIVATE)
        prefs.edit().putString("KEY_ACCESS_TOKEN", server.store.issueTokens(userId).first).commit()
        val json = Json { ignoreUnknownKeys = true }
        val api = signedInApi(server, app, prefs, json)
        val errorManager = ErrorManagerImpl(TrackingErrorImpl(), NetworkHelper(app), StringResourceProvider(app))
        val safeApiCall = SafeApiCaller(errorManager)
        val db = Room.inMemoryDatabaseBuilder(app, AtlyDatabase::class.java).allowMainThreadQueries().build()
        val settings = SettingsRepository(PreferenceDataStoreFactory.create { File(app.filesDir, "menu.preferences_pb") }, json)
        val login = LoginStatePreferences(prefs, json)
        val orders = MapsOrderRepository(app, json)
        val maps = MapRepositoryImpl(api, safeApiCall, orders, login, settings, Dispatchers.IO, db.getMapDao(), errorManager)
        val versions = VersionUtils()
        val media = AttachmentProcessor(
            LocalMediaQuery(versions, app.contentResolver, errorManager), LocalMediaSource(versions, app.contentResolver, app, errorManager),
            app.contentResolver, versions, Dispatchers.IO, StorageDataSource(versions, app.contentResolver, StringResourceProvider(app), Dispatchers.IO), errorManager,
        )
        val attachments = AttachmentUploadRepository(api, safeApiCall, db.getUserDao(), maps, app.contentResolver, login, media, errorManager, Dispatchers.IO)
        val users = UserRepositoryImpl(
            db.getUserDao(), api, safeApiCall, login, attachments, PreferencesRepository(app), app, db.getCategoriesDao(), db.getContactsDao(), settings, Dispatchers.IO,
        )
        val config = AppConfigRepository(api, safeApiCall, login, MixpanelTracker(app, errorManager), Dispatchers.IO, settings, errorManager, json)

        val viewModel = HomeMenuViewModel(
            users, MenuTracker(app, Dispatchers.Default), UserEventTracker(app, Dispatchers.Default), maps, orders, settings, config,
            RateUsTracker(app, Dispatchers.Default), errorManager, Dispatchers.Default, Dispatchers.Main,
        )
        val deadline = System.currentTimeMillis() + 10_000
        while ((viewModel.items.size < 2 || viewModel.currentState.isRefreshing) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(mapIds.toSet(), viewModel.items.map { it.map.id }.toSet())
        assertEquals(viewModel.items.map { it.map.id }, json.decodeFromString<List<String>>(orders.preferences.getString("managed_order", null)!!))
    }
}
