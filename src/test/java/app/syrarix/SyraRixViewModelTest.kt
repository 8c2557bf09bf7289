package app.syrarix

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.analytics2.BaseEventReceiver
import app.auth2.SafeApiCaller
import app.maps.MapsOrderRepository
import app.preferences.LoginStatePreferences
import app.preferences.SettingsRepository
import app.repository.MapRepositoryImpl
import app.resources.StringResourceProvider
import app.swipe.NetworkHelper
import com.steps.app.steps.v3.data.room.AtlyDatabase
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.domain.error.TrackingErrorImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.StepsApiServer
import java.io.File
import testing.signedInApi

/** J40: a manager's insights list the map's new steps of the last days. */
@RunWith(RobolectricTestRunner::class)
class SyraRixViewModelTest {
    @Test
    fun insightsCountTheNewSteps() {
        val server = StepsApiServer.start()
        val userId = server.store.table("users").add("email" to "insights@example.org")["_id"].toString().trim('"')
        val mapId = server.store.table("maps").add("name" to "Bakeries", "creator" to userId)["_id"].toString().trim('"')
        repeat(2) { server.store.table("steps").add("map_id" to mapId, "creator_id" to userId) }
        val app: Application = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("insights", Context.MODE_PRIVATE)
        prefs.edit().putString("KEY_ACCESS_TOKEN", server.store.issueTokens(userId).first).commit()
        val json = Json { ignoreUnknownKeys = true }
        val api = signedInApi(server, app, prefs, json)
        val errorManager = ErrorManagerImpl(TrackingErrorImpl(), NetworkHelper(app), StringResourceProvider(app))
        val db = Room.inMemoryDatabaseBuilder(app, AtlyDatabase::class.java).allowMainThreadQueries().build()
        val settings = SettingsRepository(PreferenceDataStoreFactory.create { File(app.filesDir, "insights.preferences_pb") }, json)
        val repository = MapRepositoryImpl(
            api, SafeApiCaller(errorManager), MapsOrderRepository(app, json), LoginStatePreferences(prefs, json), settings,
            Dispatchers.IO, db.getMapDao(), errorManager,
        )

        val viewModel = SyraRixViewModel(SavedStateHandle(mapOf("OBJECT_ID" to mapId)), repository, BaseEventReceiver(app, Dispatchers.Default))
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.currentState.uiList == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val steps = viewModel.currentState.uiList!!.single() as InsightOther
        assertEquals(InsightType.STEPS, steps.type)
        assertEquals(2, steps.totalCount)
        assertFalse(viewModel.currentState.loading)
    }
}
