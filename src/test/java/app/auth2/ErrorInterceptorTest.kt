/*
 * Sends an authenticated request for a missing map to the stub server. The request goes through an
 * OkHttp client carrying the auth header and error interceptors. The call must throw an AppError
 * whose message is the server's text, instead of returning a 404 response.
 */
package app.auth2

import android.app.Application
import android.content.Context
import app.preferences.LoginStatePreferences
import app.resources.StringResourceProvider
import app.swipe.NetworkHelper
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.domain.error.TrackingErrorImpl
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.api.StepsApiServer

/** A call the server refuses reaches the caller as an AppError carrying the server's message. */
@RunWith(RobolectricTestRunner::class)
class ErrorInterceptorTest {
    @Test
    fun refusedCallThrowsTheServerMessage() {
        val server = StepsApiServer.start()
        val userId = server.store.table("users").add("email" to "errors@example.org")["_id"].toString().trim('"')
        val app: Application = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("errors", Context.MODE_PRIVATE)
        // commit writes synchronously, so the token is stored before the client is built.
        prefs.edit().putString("KEY_ACCESS_TOKEN", server.store.issueTokens(userId).first).commit()
        val errorManager = ErrorManagerImpl(TrackingErrorImpl(), NetworkHelper(app), StringResourceProvider(app))
        // Application interceptors run in the order they were added, so the auth header is set
        // first and the error interceptor sees the response first.
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthHeaderInterceptor(app, LoginStatePreferences(prefs, Json)))
            .addInterceptor(ErrorInterceptor(errorManager, Json { ignoreUnknownKeys = true }))
            .build()

        try {
            client.newCall(Request.Builder().url(server.url + "atly/map/nope").build()).execute()
            fail("a 404 must not come back as a response")
        } catch (e: AppError) {
            assertEquals("No such map: nope", e.message)
        }
    }
}
