/*
 * Writes each member-list screen mode into a parcel and reads it back. Both data classes must
 * compare equal, null field included, and the object mode must come back as the same singleton.
 */
package app.alrevia

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J38: the member list reads which users to list back from its "ARGS" parcel. */
@RunWith(RobolectricTestRunner::class)
class ScreenModeParcelTest {
    private fun roundTrip(mode: ScreenMode): ScreenMode? {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(mode, 0)
        // The position must be rewound before reading, or the read starts past the written data.
        parcel.setDataPosition(0)
        return parcel.readParcelable(ScreenMode::class.java.classLoader)
    }

    @Test
    fun modesSurviveParcel() {
        assertEquals(MemberListTimeRange("map-1", 100L, 200L), roundTrip(MemberListTimeRange("map-1", 100L, 200L)))
        assertEquals(NewMembersList("map-2", null), roundTrip(NewMembersList("map-2", null)))
        assertSame(EditMode, roundTrip(EditMode))
    }
}
