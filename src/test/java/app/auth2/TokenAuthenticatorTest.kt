package app.auth2

import androidx.work.ListenableWorker
import app.preferences.LoginStatePreferences
import app.repository.MapRepositoryImpl
import app.repository.mapsFetcher
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.runBlocking
import com.steps.app.steps.v3.data.worker.PostStartWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import testing.AppStart

/** J23: a call of the app refused with 401 gets a new token pair from renew and is replayed with it, with the new bearer token. */
@RunWith(RobolectricTestRunner::class)
class TokenAuthenticatorTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun renewsTheTokensOn401AndReplaysTheCall() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server)
        val prefs = (AppStart.component.sharedPreferencesHelperProvider.get() as LoginStatePreferences).preferences
        val expired = prefs.getString("KEY_ACCESS_TOKEN", null)
        server.store.expireAccessTokens()

        assertTrue(AppStart.runWorker(PostStartWorker::class.java) is ListenableWorker.Result.Success)
        val renewed = prefs.getString("KEY_ACCESS_TOKEN", null)
        assertNotEquals(expired, renewed)
        assertEquals(userId, server.store.accessTokens[renewed])
    }

    /** J23: when the server refuses the renewal too, the main screen's check call ends as the session's end (UnauthorizedError). */
    @Test
    fun aRefusedRenewalEndsTheSession() {
        val server = StepsApiServer.start()
        AppStart.signIn(server)
        server.store.expireAccessTokens()
        server.store.refreshTokens.clear()

        val result = runBlocking { (AppStart.component.mapRepositoryProvider.get() as MapRepositoryImpl).mapsFetcher(HashMap()) }

        assertTrue((result as ResultWrapper.GenericError).error is AppError.UnauthorizedError)
    }
}
