package com.steps.app.steps.v3.data.worker

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.auth2.SafeApiCaller
import app.preferences.LoginStatePreferences
import app.repository.ApiCallRepository
import app.resources.StringResourceProvider
import app.swipe.NetworkHelper
import com.google.common.util.concurrent.Futures
import com.steps.app.steps.v3.data.room.AtlyDatabase
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.domain.error.TrackingErrorImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.api.StepsApiServer
import java.util.UUID
import java.util.concurrent.Executors
import testing.signedInApi

/** Tag workers against the server: J49 a new tag put on a place (J41 is in MapWorkersTest). */
@RunWith(RobolectricTestRunner::class)
class TagWorkersTest {
    private val server = StepsApiServer.start()
    private val app: Application = RuntimeEnvironment.getApplication()
    private val json = Json { ignoreUnknownKeys = true }
    private val errorManager = ErrorManagerImpl(TrackingErrorImpl(), NetworkHelper(app), StringResourceProvider(app))
    private val userId = server.store.table("users").add("email" to "tags@example.org")["_id"].toString().trim('"')
    private val mapId = server.store.table("maps").add("name" to "Gluten free", "creator" to userId)["_id"].toString().trim('"')

    private fun repository(): ApiCallRepository {
        val prefs = app.getSharedPreferences("tags", Context.MODE_PRIVATE)
        prefs.edit().putString("KEY_ACCESS_TOKEN", server.store.issueTokens(userId).first).commit()
        val api = signedInApi(server, app, prefs, json)
        val db = Room.inMemoryDatabaseBuilder(app, AtlyDatabase::class.java).allowMainThreadQueries().build()
        return ApiCallRepository(api, SafeApiCaller(errorManager), db.getMapDao(), Dispatchers.IO, errorManager)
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
    fun newTagIsPutOnThePlace() {
        val stepId = server.store.table("steps").add("map_id" to mapId, "creator_id" to userId)["_id"].toString().trim('"')
        val input = Data.Builder().putString("step_id", stepId).putString("map_id", mapId).putString("tag", "Dedicated fryer").build()

        assertTrue(TagCreateAndAddWorker(app, params(input), repository(), errorManager).startWork().get() is ListenableWorker.Result.Success)
        val tagId = server.store.table("tags").where("name", "Dedicated fryer").single()["_id"].toString().trim('"')
        assertEquals(listOf(tagId), server.store.table("steps")[stepId]["selected_tags"]?.jsonArray?.map { it.jsonPrimitive.content })
    }
}
