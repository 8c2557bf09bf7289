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
import app.analytics2.ContextProvider
import app.auth2.AuthHeaderInterceptor
import app.auth2.SafeApiCaller
import app.maps.MapsOrderRepository
import app.preferences.LoginStatePreferences
import app.preferences.SettingsRepository
import app.repository.MapRepositoryImpl
import app.resources.StringResourceProvider
import app.steps.parcelable.EditMapPrivacyModel
import app.swipe.NetworkHelper
import app.ui.paywall.WelcomeMessageSettingsModel
import com.google.common.util.concurrent.Futures
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.steps.app.steps.v3.data.room.AtlyDatabase
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.domain.error.TrackingErrorImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import network.api.StepsApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import stubs.api.StepsApiServer
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors

/** A map's workers against the server: J32 joining, J36 privacy, J37 the welcome message. */
@RunWith(RobolectricTestRunner::class)
class MapWorkersTest {
    private val server = StepsApiServer.start()
    private val app: Application = RuntimeEnvironment.getApplication()
    private val json = Json { ignoreUnknownKeys = true }
    private val errorManager = ErrorManagerImpl(TrackingErrorImpl(), NetworkHelper(app), StringResourceProvider(app))
    private val userId = server.store.table("users").add("email" to "maps@example.org")["_id"].toString().trim('"')
    private val mapId = server.store.table("maps").add("name" to "Celiac Rome", "creator" to userId)["_id"].toString().trim('"')

    private fun repository(): MapRepositoryImpl {
        val prefs = app.getSharedPreferences("maps", Context.MODE_PRIVATE)
        prefs.edit().putString("KEY_ACCESS_TOKEN", server.store.issueTokens(userId).first).commit()
        val login = LoginStatePreferences(prefs, json)
        val api = Retrofit.Builder().baseUrl(server.url)
            .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(app, login)).build())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
            .create(StepsApi::class.java)
        val settings = SettingsRepository(PreferenceDataStoreFactory.create { File(app.filesDir, "maps.preferences_pb") }, json)
        val db = Room.inMemoryDatabaseBuilder(app, AtlyDatabase::class.java).allowMainThreadQueries().build()
        return MapRepositoryImpl(api, SafeApiCaller(errorManager), MapsOrderRepository(app, json), login, settings, Dispatchers.IO, db.getMapDao(), errorManager)
    }

    private fun params(input: Data): WorkerParameters {
        val executor = Executors.newSingleThreadExecutor()
        return WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) },
        )
    }

    @Test
    fun joinMapFollowsIt() {
        val worker = JoinMapWorker(app, params(Data.Builder().putString("OBJECT_ID", mapId).build()), repository(), ContextProvider(app))
        assertTrue(worker.startWork().get() is ListenableWorker.Result.Success)
        assertTrue(server.store.linked("follow_map", userId, mapId))
    }

    @Test
    fun privacyMakesTheMapSecret() {
        val model = json.encodeToString(EditMapPrivacyModel.serializer(), EditMapPrivacyModel(mapId, isPrivate = true))
        val worker = EditMapPrivacyWorker(app, params(Data.Builder().putString("data", model).build()), repository(), errorManager, json)
        assertTrue(worker.startWork().get() is ListenableWorker.Result.Success)
        assertEquals("true", server.store.table("maps")[mapId]["is_secret"]?.jsonPrimitive?.content)
    }

    @Test
    fun welcomeMessageIsSaved() {
        val settings = json.encodeToString(WelcomeMessageSettingsModel.serializer(), WelcomeMessageSettingsModel("Welcome!", true))
        val input = Data.Builder().putString("MAP_ID", mapId).putString("OBJECT", settings).build()
        val worker = WelcomeMessageSettingsWorker(app, params(input), repository(), json)
        assertTrue(worker.startWork().get() is ListenableWorker.Result.Success)
        assertEquals("Welcome!", (server.store.table("maps")[mapId]["welcome_message_settings"] as JsonObject)["body"]?.jsonPrimitive?.content)
    }
}
