package com.steps.app.steps.v3.domain.error

import android.content.Context
import app.resources.StringResourceProvider
import app.swipe.NetworkHelper
import com.steps.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.util.concurrent.CancellationException

/** Every failed call goes through toAppError: cancellations pass silently, errors keep or get a message. */
@RunWith(RobolectricTestRunner::class)
class ErrorManagerImplTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = ErrorManagerImpl(TrackingErrorImpl(), NetworkHelper(context), StringResourceProvider(context))

    @Test
    fun cancellationsPassAndOtherFailuresGetAMessage() {
        assertEquals(AppError.CanceledError, manager.toAppError("", IOException("Canceled")))
        assertEquals(AppError.CanceledError, manager.toAppError("", CancellationException()))
        val known = AppError.ServiceError("down")
        assertEquals(known, manager.toAppError("call", known))
        assertEquals(
            AppError.UnknownError(context.getString(R.string.default_error_message)),
            manager.toAppError("call", IllegalStateException("boom"))
        )
    }
}
