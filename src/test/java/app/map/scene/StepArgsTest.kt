package app.map.scene

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A step screen reads StepArgs from its saved state as a Parcelable: it must come back whole. */
@RunWith(RobolectricTestRunner::class)
class StepArgsTest {
    @Test
    fun stepArgsSurviveParcel() {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(StepArgs("map-1", "step-7", 51.5, null, "Cafe"), 0)
        parcel.setDataPosition(0)
        val back = parcel.readParcelable<StepArgs>(StepArgs::class.java.classLoader)!!
        assertEquals(listOf("map-1", "step-7", 51.5, null, "Cafe"), listOf(back.mapId, back.stepId, back.latitude, back.longitude, back.placeName))
    }
}
