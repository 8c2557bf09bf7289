package com.steps.app.steps.v3.data.worker

import android.app.Application
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.preferences.LoginStatePreferences
import app.resources.StringResourceProvider
import app.swipe.NetworkHelper
import com.google.common.util.concurrent.Futures
import com.steps.app.steps.v3.data.worker.workerArgs.FeedbackWorkerParams
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.domain.error.TrackingErrorImpl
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

/** J78: a feedback answer queued as FeedbackWorker work is posted to steps3/feedback. */
@RunWith(RobolectricTestRunner::class)
class FeedbackWorkerTest {
    @Test
    fun feedbackReachesTheServer() {
        val server = StepsApiServer.start()
        val userId = server.store.table("users").add("email" to "feedback@example.org")["_id"].toString().trim('"')
        val app: Application = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("feedback", Context.MODE_PRIVATE)
        prefs.edit().putString("KEY_ACCESS_TOKEN", server.store.issueTokens(userId).first).commit()
        val json = Json { ignoreUnknownKeys = true }
        val api = signedInApi(server, app, prefs, json)
        val executor = Executors.newSingleThreadExecutor()
        val input = Data.Builder().putString(
            "OBJECT", json.encodeToString(FeedbackWorkerParams.serializer(), FeedbackWorkerParams("How was it?", "Why?", "Great")),
        ).build()
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) },
        )
        val errorManager = ErrorManagerImpl(TrackingErrorImpl(), NetworkHelper(app), StringResourceProvider(app))

        assertTrue(FeedbackWorker(app, params, api, errorManager, json).startWork().get() is ListenableWorker.Result.Success)
        assertEquals(1, server.store.table("feedback").where("value", "Great").size)
    }
}
