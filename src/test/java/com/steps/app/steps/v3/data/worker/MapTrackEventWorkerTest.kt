package com.steps.app.steps.v3.data.worker

import analytics.MixpanelHelper
import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.auth2.AuthHeaderInterceptor
import app.auth2.SafeApiCaller
import app.preferences.LoginStatePreferences
import app.preferences.SettingsRepository
import app.repository.EventRepository
import app.resources.StringResourceProvider
import app.swipe.NetworkHelper
import com.google.common.util.concurrent.Futures
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.steps.app.steps.v3.data.worker.workerArgs.MapTrackEventParam
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.domain.error.TrackingErrorImpl
import kotlinx.coroutines.Dispatchers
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
import java.io.File
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executors

/** J84: a map event queued as MapTrackEventWorker work is posted by EventRepository to events. */
@RunWith(RobolectricTestRunner::class)
class MapTrackEventWorkerTest {
    @Test
    fun mapEventReachesTheServer() {
        val server = StepsApiServer.start()
        val userId = server.store.table("users").add("email" to "events@example.org")["_id"].toString().trim('"')
        val app: Application = RuntimeEnvironment.getApplication()
        val json = Json { ignoreUnknownKeys = true }
        val loginState = LoginStatePreferences(app.getSharedPreferences("events", Context.MODE_PRIVATE), json)
        app.getSharedPreferences("events", Context.MODE_PRIVATE).edit()
            .putString("KEY_ACCESS_TOKEN", server.store.issueTokens(userId).first).commit()
        val api = Retrofit.Builder().baseUrl(server.url)
            .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(app, loginState)).build())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
            .create(StepsApi::class.java)
        val errorManager = ErrorManagerImpl(TrackingErrorImpl(), NetworkHelper(app), StringResourceProvider(app))
        val settings = SettingsRepository(PreferenceDataStoreFactory.create { File(app.filesDir, "events.preferences_pb") }, json)
        val mixpanel = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MixpanelHelper::class.java)) { _, _, _ -> null } as MixpanelHelper
        val repository = EventRepository(api, SafeApiCaller(errorManager), settings, loginState, mixpanel, Dispatchers.IO, json)
        val executor = Executors.newSingleThreadExecutor()
        val input = Data.Builder().putString(
            "OBJECT", json.encodeToString(MapTrackEventParam.serializer(), MapTrackEventParam(mapId = "map-1", eventName = "MAP_SHARED")),
        ).build()
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) },
        )

        assertTrue(MapTrackEventWorker(app, params, repository, json).startWork().get() is ListenableWorker.Result.Success)
        assertEquals(1, server.store.table("events").where("event_name", "MAP_SHARED").size)
    }
}
