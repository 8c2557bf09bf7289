package app.notifications

import android.app.Application
import android.content.Context
import android.os.Looper
import app.analytics2.AnalyticsDispatcher
import app.auth2.SafeApiCaller
import app.preferences.LoginStatePreferences
import app.repository.ApiDataSource
import app.resources.StringResourceProvider
import app.swipe.NetworkHelper
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.domain.error.TrackingErrorImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.StepsApiServer
import testing.signedInApi

/**
 * J73: the notification centre loads the signed-in user's notifications, under a section title,
 * and tapping one marks it read on the server.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsViewModelTest {
    @Test
    fun notificationsLoadUnderTheirSection() {
        val server = StepsApiServer.start()
        val userId = server.store.table("users").add("email" to "bell@example.org")["_id"].toString().trim('"')
        val notification = server.store.table("notifications").add(
            "user_id" to userId, "type" to "USER_FOLLOWED", "text" to "follows you", "is_read" to false,
        )["_id"].toString().trim('"')
        val app: Application = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("bell", Context.MODE_PRIVATE)
        prefs.edit().putString("KEY_ACCESS_TOKEN", server.store.issueTokens(userId).first).commit()
        val json = Json { ignoreUnknownKeys = true }
        val api = signedInApi(server, app, prefs, json)
        val errorManager = ErrorManagerImpl(TrackingErrorImpl(), NetworkHelper(app), StringResourceProvider(app))

        val viewModel = NotificationsViewModel(
            ApiDataSource(api, SafeApiCaller(errorManager), Dispatchers.IO), AnalyticsDispatcher(app, Dispatchers.Default),
        )
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.currentState.notifications.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val rows = viewModel.currentState.notifications
        assertEquals(listOf("Earlier", ""), rows.map { it.title })
        assertEquals(notification, rows[1].notificationCenter.id)
        assertEquals(false, viewModel.currentState.showLoading)

        kotlinx.coroutines.runBlocking { MarkNotificationReadBlock(viewModel, rows[1]).run() }
        assertEquals(true, rows[1].notificationCenter.notification?.readState?.isRead)
        assertEquals("true", server.store.table("notifications").find(notification)?.get("is_read").toString())
    }
}
