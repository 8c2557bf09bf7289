package com.steps.app.steps.v3.data.worker

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.auth2.SafeApiCaller
import app.firebase.FirestoreSource
import app.preferences.SettingsRepository
import app.repository.ApiCategoryRepository
import app.repository.SessionManager2
import app.resources.StringResourceProvider
import app.swipe.NetworkHelper
import com.google.common.util.concurrent.Futures
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.steps.app.steps.v3.data.room.AtlyDatabase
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
import tracking.MixpanelTracker
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors

/** J86: FetchCategoriesWorker refreshes the server's category tree into Room's categories_table. */
@RunWith(RobolectricTestRunner::class)
class FetchCategoriesWorkerTest {
    @Test
    fun categoriesReachTheRoomTable() {
        val server = StepsApiServer.start()
        server.store.table("categories").add("category_id" to "FOOD", "name" to "Food", "is_main_category" to true)
        val app: Application = RuntimeEnvironment.getApplication()
        val json = Json { ignoreUnknownKeys = true }
        val api = Retrofit.Builder().baseUrl(server.url).client(OkHttpClient())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
            .create(StepsApi::class.java)
        val errorManager = ErrorManagerImpl(TrackingErrorImpl(), NetworkHelper(app), StringResourceProvider(app))
        val db = Room.inMemoryDatabaseBuilder(app, AtlyDatabase::class.java).allowMainThreadQueries().build()
        val settings = SettingsRepository(PreferenceDataStoreFactory.create { File(app.filesDir, "categories.preferences_pb") }, json)
        val mixpanel = MixpanelTracker(app, errorManager)
        val repository = ApiCategoryRepository(
            api, SafeApiCaller(errorManager), db.getCategoriesDao(), settings, mixpanel, Dispatchers.IO,
            FirestoreSource(SessionManager2(settings, mixpanel), Dispatchers.IO, errorManager, json), Dispatchers.Default, errorManager,
        )
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) },
        )

        assertTrue(FetchCategoriesWorker(app, params, repository).startWork().get() is ListenableWorker.Result.Success)
        assertEquals(listOf("Food"), runBlocking { repository.getCategories() }.map { it.name })
    }
}
