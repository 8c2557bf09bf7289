package app.auth2

import android.app.Application
import android.content.Context
import app.preferences.LoginStatePreferences
import app.resources.StringResourceProvider
import com.steps.app.steps.v3.domain.error.AppError
import errorhandling.ErrorManager
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.api.StepsApiServer
import kotlin.reflect.KClass

/** Session renewal: a call refused with 401 gets a new token pair from renew and is replayed with it. */
@RunWith(RobolectricTestRunner::class)
class TokenAuthenticatorTest {
    @Test
    fun renewsTheTokensOn401AndReplaysTheCall() {
        val server = StepsApiServer.start()
        val userId = server.store.table("users").add("email" to "renew@example.org")["_id"].toString().trim('"')
        val (access, refresh) = server.store.issueTokens(userId)
        server.store.expireAccessTokens()

        val app: Application = RuntimeEnvironment.getApplication()
        val json = Json { ignoreUnknownKeys = true }
        val prefs = app.getSharedPreferences("renew", Context.MODE_PRIVATE)
        prefs.edit().putString("KEY_ACCESS_TOKEN", access).putString("KEY_REFRESH_TOKEN", refresh)
            .putString("LOGIN_STATE_RESULT", """{"_id":"$userId"}""").commit()
        val loginState = LoginStatePreferences(prefs, json)
        val errorManager = object : ErrorManager {
            override fun createError(errorType: KClass<*>, message: String?) = AppError.UnknownError(message.orEmpty())
            override fun toAppError(logsData: String, throwable: Throwable) = AppError.UnknownError(logsData)
        }
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthHeaderInterceptor(app, loginState))
            .authenticator(TokenAuthenticator(app, loginState, errorManager, StringResourceProvider(app), json))
            .build()

        val response = client.newCall(Request.Builder().url(server.url + "me").build()).execute()

        assertEquals(200, response.code)
        val renewed = prefs.getString("KEY_ACCESS_TOKEN", null)
        assertNotEquals(access, renewed)
        assertEquals(userId, server.store.accessTokens[renewed])
    }
}
