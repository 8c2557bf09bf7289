package app.auth2

import android.app.Application
import android.content.Context
import app.preferences.LoginStatePreferences
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.api.StepsApiServer

/** Every call to the app's server carries the stored access token and the platform headers. */
@RunWith(RobolectricTestRunner::class)
class AuthHeaderInterceptorTest {
    @Test
    fun apiCallsCarryTheStoredToken() {
        val server = StepsApiServer.start()
        val userId = server.store.table("users").add("email" to "headers@example.org")["_id"].toString().trim('"')
        val (access, _) = server.store.issueTokens(userId)
        val app: Application = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("headers", Context.MODE_PRIVATE)
        val loginState = LoginStatePreferences(prefs, Json)
        val client = OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(app, loginState)).build()
        val me = Request.Builder().url(server.url + "me").build()

        assertEquals(401, client.newCall(me).execute().code)

        prefs.edit().putString("KEY_ACCESS_TOKEN", access).commit()
        assertEquals(200, client.newCall(me).execute().code)
    }
}
