package app.billing

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth2.SafeApiCaller
import app.preferences.LoginStatePreferences
import app.preferences.SettingsRepository
import app.repository.AppConfigRepository
import app.resources.StringResourceProvider
import app.swipe.NetworkHelper
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.domain.error.TrackingErrorImpl
import com.steps.app.steps.v3.ui.model.map.StMap
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import network.api.StepsApi
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import stubs.api.StepsApiServer
import tracking.MixpanelTracker
import java.io.File

/** J43: a premium map's payment status comes from Play Billing, which owns nothing here, so the map is not paid. */
@RunWith(RobolectricTestRunner::class)
class BillingRepositoryTest {
    @Test
    fun premiumMapIsNotPaid() {
        val app: Application = RuntimeEnvironment.getApplication()
        val json = Json { ignoreUnknownKeys = true }
        val api = Retrofit.Builder().baseUrl(StepsApiServer.start().url)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
            .create(StepsApi::class.java)
        val errorManager = ErrorManagerImpl(TrackingErrorImpl(), NetworkHelper(app), StringResourceProvider(app))
        val settings = SettingsRepository(PreferenceDataStoreFactory.create { File(app.filesDir, "billing.preferences_pb") }, json)
        val config = AppConfigRepository(
            api, SafeApiCaller(errorManager), LoginStatePreferences(app.getSharedPreferences("billing", Context.MODE_PRIVATE), json),
            MixpanelTracker(app, errorManager), Dispatchers.IO, settings, errorManager, json,
        )
        val billing: PaymentInApp = BillingRepository(app, Dispatchers.IO, config, errorManager)
        val map = StMap("premium", subscriptionProductIds = listOf("premium_map_monthly"))

        assertEquals(PaidState.NOT_PAID, runBlocking { billing.getMapPaymentStatus(map) })
    }
}
