/*
 * Checks how LocationPreferences picks the IP location from a Robolectric SharedPreferences file.
 * It uses the plain Json instance and an ErrorManager that records every throwable passed to
 * toAppError. Each test writes the prefs directly with commit(), so the value is stored before the
 * getter reads it, then compares the LatLng returned.
 */
package app.storage2

import android.content.Context
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import errorhandling.ErrorManager
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.reflect.KClass

/** J81: the IP location stored in prefs is the fallback, else the last known one; a broken value falls back to the default and is reported. */
@RunWith(RobolectricTestRunner::class)
class LocationPreferencesTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("location", Context.MODE_PRIVATE)
    /**
     * Collects the throwables LocationPreferences hands to toAppError. The parse-failure test
     * expects exactly one entry, so any other report during that test would break the count.
     */
    private val reported = mutableListOf<Throwable>()
    private val errorManager = object : ErrorManager {
        override fun createError(errorType: KClass<*>, message: String?) = AppError.UnknownError(message.orEmpty())
        override fun toAppError(logsData: String, throwable: Throwable): AppError {
            reported += throwable
            return AppError.UnknownError(throwable.message.orEmpty())
        }
    }
    /**
     * Built over the same prefs file the tests edit, so the keys written below are what
     * getIpLocation reads.
     */
    private val location = LocationPreferences(prefs, errorManager, Json)

    @Test
    fun ipLocationIsReadBackOrFallsBack() {
        prefs.edit().putString("ip_location", Json.encodeToString(LatLng.serializer(), LatLng(51.5, -0.12))).commit()
        assertEquals(LatLng(51.5, -0.12), location.getIpLocation())

        prefs.edit().putString("ip_location", "not json").commit()
        // An unparsable value yields this fixed default rather than a null or an exception, and
        // the failure is reported once through the error manager.
        assertEquals(LatLng(40.7128, -74.0060), location.getIpLocation())
        assertEquals(1, reported.size)
    }

    @Test
    fun withoutAnIpLocationTheLastKnownOneIsUsed() {
        // With the key removed, the saved last known location is the only source, so
        // saveLastKnownLocation must run before the read.
        prefs.edit().remove("ip_location").commit()
        location.saveLastKnownLocation(LatLng(45.76, 4.84))
        assertEquals(LatLng(45.76, 4.84), location.getIpLocation())
    }
}
