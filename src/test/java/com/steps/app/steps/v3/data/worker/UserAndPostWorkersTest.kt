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
import app.auth2.AuthHeaderInterceptor
import app.auth2.SafeApiCaller
import app.maps.MapsOrderRepository
import app.media.LocalMediaQuery
import app.media.LocalMediaSource
import app.preferences.LoginStatePreferences
import app.preferences.SettingsRepository
import app.preferences.saveRecommendWorkerParam
import androidx.datastore.preferences.core.edit
import app.repository.AttachmentProcessor
import app.repository.ApiPostRepository
import app.repository.AttachmentUploadRepository
import app.repository.MapPlaceRepository
import app.repository.MapRepositoryImpl
import app.resources.StringResourceProvider
import app.storage.StorageDataSource
import app.swipe.NetworkHelper
import app.transform.VersionUtils
import com.google.common.util.concurrent.Futures
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.steps.app.steps.v3.data.room.AtlyDatabase
import com.steps.app.steps.v3.data.worker.workerArgs.CreatePostParam
import com.steps.app.steps.v3.data.worker.workerArgs.RecommendWorkerParam
import com.steps.app.steps.v3.ui.model.slider.RecommendationMaps
import com.steps.app.steps.v3.ui.model.slider.RecommendationSliderData
import com.steps.app.steps.v3.ui.model.slider.RecommendationSliderMapState
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.domain.error.TrackingErrorImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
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
import stubs.api.str
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors

/** J52: CreatePostWorker posts on a map; J51: RecommendationsWorker sends a stored recommendation. */
@RunWith(RobolectricTestRunner::class)
class UserAndPostWorkersTest {
    private val server = StepsApiServer.start()
    private val userId = server.store.table("users").add("email" to "start@example.org", "first_name" to "Ada", "display_name" to "Ada")["_id"].toString().trim('"')
    private val app: Application = RuntimeEnvironment.getApplication()
    private val json = Json { ignoreUnknownKeys = true }
    private val errorManager = ErrorManagerImpl(TrackingErrorImpl(), NetworkHelper(app), StringResourceProvider(app))
    private val safeApiCall = SafeApiCaller(errorManager)
    private val db = Room.inMemoryDatabaseBuilder(app, AtlyDatabase::class.java).allowMainThreadQueries().build()
    private val settings = SettingsRepository(PreferenceDataStoreFactory.create { File(app.filesDir, "start.preferences_pb") }, json)
    private val login = LoginStatePreferences(app.getSharedPreferences("start", Context.MODE_PRIVATE), json)
    private val api = Retrofit.Builder().baseUrl(server.url)
        .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(app, login)).build())
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
        .create(StepsApi::class.java)
    private val attachments = VersionUtils().let { versions ->
        val media = AttachmentProcessor(
            LocalMediaQuery(versions, app.contentResolver, errorManager), LocalMediaSource(versions, app.contentResolver, app, errorManager),
            app.contentResolver, versions, Dispatchers.IO, StorageDataSource(versions, app.contentResolver, StringResourceProvider(app), Dispatchers.IO), errorManager,
        )
        val maps = MapRepositoryImpl(api, safeApiCall, MapsOrderRepository(app, json), login, settings, Dispatchers.IO, db.getMapDao(), errorManager)
        AttachmentUploadRepository(api, safeApiCall, db.getUserDao(), maps, app.contentResolver, login, media, errorManager, Dispatchers.IO)
    }

    init {
        login.preferences.edit().putString("KEY_ACCESS_TOKEN", server.store.issueTokens(userId).first).commit()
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
    fun postIsCreatedOnTheMap() {
        val mapId = server.store.table("maps").add("name" to "Celiac Paris", "creator" to userId)["_id"].toString().trim('"')
        val post = json.encodeToString(CreatePostParam.serializer(), CreatePostParam("Great gluten-free croissants", "MAP", mapId = mapId))
        val worker = CreatePostWorker(app, params(Data.Builder().putString("OBJECT", post).build()), ApiPostRepository(api, safeApiCall, Dispatchers.IO), attachments, errorManager, json)

        assertTrue(worker.startWork().get() is ListenableWorker.Result.Success)
        assertEquals(listOf("Great gluten-free croissants"), server.store.table("posts").where("map_id", mapId).map { it.str("text") })
    }

    @Test
    fun recommendationIsSent() {
        val locationId = server.store.table("locations").add("title" to "Gluten-free bakery")["_id"].toString().trim('"')
        val slider = RecommendationSliderData(locationId, RecommendationSliderMapState(isRecommended = true), RecommendationMaps(), "Safe fryer")
        runBlocking { settings.dataStore.edit { it.saveRecommendWorkerParam("rec-1", RecommendWorkerParam("", locationId, slider, "default_categories"), settings) } }
        val places = MapPlaceRepository(api, safeApiCall, db.getPlaceDao(), db.getPinCardDao(), db.getMapDao(), Dispatchers.IO, errorManager)
        val worker = RecommendationsWorker(app, params(Data.Builder().putString("OBJECT_ID", "rec-1").build()), places, attachments, settings)

        assertTrue(worker.startWork().get() is ListenableWorker.Result.Success)
        assertTrue(server.store.linked("recommend", userId, locationId))
    }
}
