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
import app.repository.AppInfoRepository
import app.resources.StringResourceProvider
import app.storage2.LocationPreferences
import app.swipe.NetworkHelper
import com.google.common.util.concurrent.Futures
import com.steps.app.steps.v3.data.room.AtlyDatabase
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.domain.error.TrackingErrorImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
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

/** J58: a report queued as ReportWorker work is filed through AppInfoRepository at steps3/reports. */
@RunWith(RobolectricTestRunner::class)
class ReportWorkerTest {
    @Test
    fun reportReachesTheServer() {
        val server = StepsApiServer.start()
        val userId = server.store.table("users").add("email" to "report@example.org")["_id"].toString().trim('"')
        val app: Application = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("report", Context.MODE_PRIVATE)
        prefs.edit().putString("KEY_ACCESS_TOKEN", server.store.issueTokens(userId).first).commit()
        val json = Json { ignoreUnknownKeys = true }
        val api = signedInApi(server, app, prefs, json)
        val errorManager = ErrorManagerImpl(TrackingErrorImpl(), NetworkHelper(app), StringResourceProvider(app))
        val db = Room.inMemoryDatabaseBuilder(app, AtlyDatabase::class.java).allowMainThreadQueries().build()
        val repository = AppInfoRepository(
            api, SafeApiCaller(errorManager), LocationPreferences(prefs, errorManager, json), db.getMapDao(), Dispatchers.IO, errorManager, json,
        )
        val executor = Executors.newSingleThreadExecutor()
        val input = Data.Builder().putString("OBJECT_ID", "post-1").putString("TEXT", "Spam").putString("TYPE", "POST").build()
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) },
        )

        assertTrue(ReportWorker(app, params, repository).startWork().get() is ListenableWorker.Result.Success)
        assertEquals(1, server.store.table("reports").where("message", "Spam").size)
    }
}
