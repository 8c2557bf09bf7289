/*
 * Writes AskSensitivityParams into a Parcel, rewinds it, reads it back with the class's own class
 * loader, and compares the result by equality.
 */
package ui.sensitivity

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J22: the sensitivity screens read their params back from the "OBJECT" argument whole. */
@RunWith(RobolectricTestRunner::class)
class AskSensitivityParamsTest {
    @Test
    fun paramsSurviveParcel() {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(AskSensitivityParams(isPremiumFlow = true, mapId = "map-9"), 0)
        // Rewinding is needed because reading otherwise starts where writing stopped, past the
        // data.
        parcel.setDataPosition(0)
        val back = parcel.readParcelable<AskSensitivityParams>(AskSensitivityParams::class.java.classLoader)
        // The positional (true, "map-9") must equal the named values written.
        assertEquals(AskSensitivityParams(true, "map-9"), back)
    }
}
