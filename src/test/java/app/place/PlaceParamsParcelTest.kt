package app.place

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J45: the place profile keeps its PlaceParams under "PLACE_PARAMS" and reads them back in order. */
@RunWith(RobolectricTestRunner::class)
class PlaceParamsParcelTest {
    @Test
    fun paramsSurviveParcel() {
        val params = PlaceParams("loc-1", "map-1", "step-1", "ctx-1", "GROUP_MAP", "map", LogGroup.GROUP_MAP, "cafe", "rec", "cat-1")
        val parcel = Parcel.obtain()
        parcel.writeParcelable(params, 0)
        parcel.setDataPosition(0)
        assertEquals(params, parcel.readParcelable<PlaceParams>(PlaceParams::class.java.classLoader))
    }
}
