package app.repository

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth2.SafeApiCaller
import app.preferences.LoginStatePreferences
import app.preferences.SettingsRepository
import app.resources.StringResourceProvider
import app.swipe.NetworkHelper
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.domain.error.TrackingErrorImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import network.api.StepsApi
import okhttp3.MediaType.Companion.toMediaType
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

/** J82: the server's feature flags are fetched, cached in DataStore and read back by the app. */
@RunWith(RobolectricTestRunner::class)
class AppConfigRepositoryTest {
    @Test
    fun flagsAreCachedAndRead() {
        val server = StepsApiServer.start()
        server.store.featureFlags["mobile_gfe_rating_popups"] = JsonPrimitive(true)
        server.store.featureFlags["mobile_signup_screens"] = JsonPrimitive("B")
        val app: Application = RuntimeEnvironment.getApplication()
        val json = Json { ignoreUnknownKeys = true }
        val api = Retrofit.Builder().baseUrl(server.url)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
            .create(StepsApi::class.java)
        val errorManager = ErrorManagerImpl(TrackingErrorImpl(), NetworkHelper(app), StringResourceProvider(app))
        val settings = SettingsRepository(PreferenceDataStoreFactory.create { File(app.filesDir, "flags.preferences_pb") }, json)
        val config = AppConfigRepository(
            api, SafeApiCaller(errorManager), LoginStatePreferences(app.getSharedPreferences("flags", Context.MODE_PRIVATE), json),
            MixpanelTracker(app, errorManager), Dispatchers.IO, settings, errorManager, json,
        )

        runBlocking { config.syncFeatureFlags() }
        assertTrue(runBlocking { config.isFeatureEnabled("mobile_gfe_rating_popups") })
        assertEquals("B", runBlocking { config.getStringValue("mobile_signup_screens") })
    }
}
