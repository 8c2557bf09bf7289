/*
 * Checks how ErrorManagerImpl.toAppError turns a failure into an AppError, using real tracking,
 * network and string helpers built on the Robolectric application. The first test covers
 * cancellations, an AppError passed in, and any other exception. The second sets the active
 * network's transports through the ConnectivityManager shadow. It then checks IOException-based
 * failures once with Wi-Fi and once with no transport at all. Expected texts come from the app's
 * string resources, so the checks follow the strings.
 */
package com.steps.app.steps.v3.domain.error

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.resources.StringResourceProvider
import app.swipe.NetworkHelper
import com.steps.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Every failed call goes through toAppError: cancellations pass silently, errors keep or get a message;
 * a network failure keeps its own message online, says too many requests for a socket's, and no internet offline.
 */
@RunWith(RobolectricTestRunner::class)
class ErrorManagerImplTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new test instance for each test, so each test gets its own manager.
     */
    private val manager = ErrorManagerImpl(TrackingErrorImpl(), NetworkHelper(context), StringResourceProvider(context))

    @Test
    fun cancellationsPassAndOtherFailuresGetAMessage() {
        // An IOException whose message is Canceled counts as a cancellation, just as a
        // CancellationException does.
        assertEquals(AppError.CanceledError, manager.toAppError("", IOException("Canceled")))
        assertEquals(AppError.CanceledError, manager.toAppError("", CancellationException()))
        val known = AppError.ServiceError("down")
        // An AppError given as the cause comes back equal to itself, not wrapped.
        assertEquals(known, manager.toAppError("call", known))
        assertEquals(
            AppError.UnknownError(context.getString(R.string.default_error_message)),
            manager.toAppError("call", IllegalStateException("boom"))
        )
    }

    @Test
    fun networkFailuresGetTheMessageOfTheirCause() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // Replaces the active network's capabilities with a fresh set holding only the given
        // transports; with none given, no transport is left.
        fun transport(vararg types: Int) = shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { c -> types.forEach { shadowOf(c).addTransportType(it) } })

        transport(NetworkCapabilities.TRANSPORT_WIFI)
        assertEquals("No such map: nope", manager.toAppError("call", IOException("No such map: nope")).message)
        // A closed-socket message is swapped for the too-many-requests string, while the message
        // at 79 is kept as it is.
        assertEquals(context.getString(R.string.too_many_request_error), manager.toAppError("call", IOException("Socket closed")).message)
        transport()
        // With no transport, even a timeout becomes NoInternet with the no-connection string.
        assertEquals(AppError.NoInternet(context.getString(R.string.no_internet_connection)), manager.toAppError("call", IOException("timeout")))
    }
}
