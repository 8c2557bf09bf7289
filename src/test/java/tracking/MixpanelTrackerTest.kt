/*
 * Builds MixpanelTracker with a stub ErrorManager, turns first session on and then off, and reads
 * the Mixpanel instance's super properties after each call.
 */
package tracking

import com.steps.app.steps.v3.domain.error.AppError
import errorhandling.ErrorManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.reflect.KClass

/** Every Mixpanel event carries platform; first_session is carried only while it is true. */
@RunWith(RobolectricTestRunner::class)
class MixpanelTrackerTest {
    @Test
    fun superPropertiesFollowFirstSession() {
        // The stub turns each error into AppError.UnknownError, built from the message, read as
        // empty when null, or from the log text.
        val errors = object : ErrorManager {
            override fun createError(errorType: KClass<*>, message: String?) = AppError.UnknownError(message.orEmpty())
            override fun toAppError(logsData: String, throwable: Throwable) = AppError.UnknownError(logsData)
        }
        val tracker = MixpanelTracker(RuntimeEnvironment.getApplication(), errors)
        tracker.setFirstSession(true)
        assertEquals("Android", tracker.mixpanel.superProperties.getString("platform"))
        // While first session is on, the key holds the boolean true next to platform.
        assertEquals(true, tracker.mixpanel.superProperties.getBoolean("first_session"))
        tracker.setFirstSession(false)
        // Turning first session off removes the key rather than storing false.
        assertFalse(tracker.mixpanel.superProperties.has("first_session"))
    }
}
