package app.ui.util

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The screens' buttons (SingleClickListener): a second tap within the debounce interval is dropped. */
@RunWith(RobolectricTestRunner::class)
class DebouncedClickTest {
    @Test
    fun tapsWithinTheIntervalCountOnce() {
        val button = View(RuntimeEnvironment.getApplication())
        var taps = 0
        button.setOnDebouncedClickListener { taps++ }

        button.performClick()
        button.performClick()

        assertEquals(1, taps)
    }
}
