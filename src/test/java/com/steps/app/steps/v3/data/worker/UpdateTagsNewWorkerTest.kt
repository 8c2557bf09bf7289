package com.steps.app.steps.v3.data.worker

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.auth2.AuthHeaderInterceptor
import app.auth2.SafeApiCaller
import app.preferences.LoginStatePreferences
import app.repository.ApiCallRepository
import app.resources.StringResourceProvider
import app.swipe.NetworkHelper
import com.google.common.util.concurrent.Futures
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.steps.app.steps.v3.data.room.AtlyDatabase
import com.steps.app.steps.v3.data.worker.workerArgs.UpdateTagsParams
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
import java.util.UUID
import java.util.concurrent.Executors

/** J41: a manager's new tag category with its tags, queued as UpdateTagsNewWorker work, is created on the map. */
@RunWith(RobolectricTestRunner::class)
class UpdateTagsNewWorkerTest {
    @Test
    fun tagCategoryIsCreatedOnTheMap() {
        val server = StepsApiServer.start()
        val userId = server.store.table("users").add("email" to "tags@example.org")["_id"].toString().trim('"')
        val mapId = server.store.table("maps").add("name" to "Gluten free", "creator" to userId)["_id"].toString().trim('"')
        val app: Application = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("tags", Context.MODE_PRIVATE)
        prefs.edit().putString("KEY_ACCESS_TOKEN", server.store.issueTokens(userId).first).commit()
        val json = Json { ignoreUnknownKeys = true }
        val api = Retrofit.Builder().baseUrl(server.url)
            .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(app, LoginStatePreferences(prefs, json))).build())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
            .create(StepsApi::class.java)
        val errorManager = ErrorManagerImpl(TrackingErrorImpl(), NetworkHelper(app), StringResourceProvider(app))
        val db = Room.inMemoryDatabaseBuilder(app, AtlyDatabase::class.java).allowMainThreadQueries().build()
        val repository = ApiCallRepository(api, SafeApiCaller(errorManager), db.getMapDao(), Dispatchers.IO, errorManager)
        val change = UpdateTagsParams(UpdateTagsParams.TagAction.CREATE_TAG_CATEGORY, mapId, category = "Diet", tags = listOf("Vegan", "Keto"))
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putString("OBJECT", json.encodeToString(UpdateTagsParams.serializer(), change)).build(),
            emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) },
        )

        assertTrue(UpdateTagsNewWorker(app, params, repository, errorManager, json).startWork().get() is ListenableWorker.Result.Success)
        assertEquals(1, server.store.table("tag_categories").where("name", "Diet").size)
        assertEquals(2, server.store.table("tags").where("map_id", mapId).size)
    }
}
