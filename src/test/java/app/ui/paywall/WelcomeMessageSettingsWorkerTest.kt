package app.ui.paywall

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.auth2.SafeApiCaller
import app.maps.MapsOrderRepository
import app.preferences.LoginStatePreferences
import app.preferences.SettingsRepository
import app.repository.MapRepositoryImpl
import app.resources.StringResourceProvider
import app.swipe.NetworkHelper
import com.google.common.util.concurrent.Futures
import com.steps.app.steps.v3.data.room.AtlyDatabase
import com.steps.app.steps.v3.data.worker.WelcomeMessageSettingsWorker
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.domain.error.TrackingErrorImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.api.StepsApiServer
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import testing.signedInApi

/** J37: the welcome message a manager sets is saved to the map through PUT map/{id}. */
@RunWith(RobolectricTestRunner::class)
class WelcomeMessageSettingsWorkerTest {
    @Test
    fun welcomeMessageReachesTheMap() {
        val server = StepsApiServer.start()
        val userId = server.store.table("users").add("email" to "manager@example.org")["_id"].toString().trim('"')
        val mapId = server.store.table("maps").add("name" to "Cafes", "creator" to userId)["_id"].toString().trim('"')
        val app: Application = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("welcome", Context.MODE_PRIVATE)
        prefs.edit().putString("KEY_ACCESS_TOKEN", server.store.issueTokens(userId).first).commit()
        val json = Json { ignoreUnknownKeys = true }
        val api = signedInApi(server, app, prefs, json)
        val errorManager = ErrorManagerImpl(TrackingErrorImpl(), NetworkHelper(app), StringResourceProvider(app))
        val db = Room.inMemoryDatabaseBuilder(app, AtlyDatabase::class.java).allowMainThreadQueries().build()
        val settings = SettingsRepository(PreferenceDataStoreFactory.create { File(app.filesDir, "welcome.preferences_pb") }, json)
        val repository = MapRepositoryImpl(
            api, SafeApiCaller(errorManager), MapsOrderRepository(app, json), LoginStatePreferences(prefs, json), settings,
            Dispatchers.IO, db.getMapDao(), errorManager,
        )
        val executor = Executors.newSingleThreadExecutor()
        val model = WelcomeMessageSettingsModel("Welcome to the map!", true)
        val input = Data.Builder().putString("MAP_ID", mapId)
            .putString("OBJECT", json.encodeToString(WelcomeMessageSettingsModel.serializer(), model)).build()
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) },
        )

        assertTrue(WelcomeMessageSettingsWorker(app, params, repository, json).startWork().get() is ListenableWorker.Result.Success)
        val saved = server.store.table("maps")[mapId]["welcome_message_settings"]!!.jsonObject
        assertEquals("Welcome to the map!", saved["body"]!!.jsonPrimitive.content)
    }
}
