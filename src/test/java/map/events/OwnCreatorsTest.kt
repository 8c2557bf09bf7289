package map.events

import android.os.Parcel
import android.os.Parcelable
import app.createpost.PostParams
import app.feedback.FeedbackMode
import app.feedback.SafetyCallbackParams
import app.gallery.GalleryFolder
import app.steps.parcelable.EditMapSettingsModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Parcelables that read themselves back in their own creators (once ParcelCreator kinds)
 * must read exactly what writeToParcel wrote, nulls and the flag-before-value booleans included.
 */
@RunWith(RobolectricTestRunner::class)
class OwnCreatorsTest {
    private fun <T : Parcelable> roundTrip(value: T): Any? {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(value, 0)
        parcel.setDataPosition(0)
        return parcel.readParcelable<T>(value.javaClass.classLoader)
    }

    @Test
    fun parcelablesComeBackWhole() {
        val values = listOf(
            MapName(null, "map-1"),
            PostParams("post-1", null),
            GalleryFolder(7L, "Camera", "/p.jpg"),
            EditMapSettingsModel("map-1", "Name", null, "Hi", false),
            EditMapSettingsModel("map-2"),
            SafetyCallbackParams(1, 2, 3, FeedbackMode.REPORT)
        )
        assertEquals(values, values.map { roundTrip(it) })
    }
}
