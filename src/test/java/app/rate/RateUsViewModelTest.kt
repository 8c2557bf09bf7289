package app.rate

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import app.analytics2.RateUsTracker
import app.rating.ui.NotNowClicked
import app.rating.ui.RateUsClicked
import app.rating.ui.RateUsDialogFragment
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J08: the rate-us answer is tracked and moves the prompt's state; the dialog hands the answer to its parent. */
@RunWith(RobolectricTestRunner::class)
class RateUsViewModelTest {
    private fun viewModel() = RateUsViewModel(
        RateUsTracker(RuntimeEnvironment.getApplication(), Dispatchers.Unconfined),
        SavedStateHandle(mapOf("popup_version" to "v2", "context" to "map")),
    )

    @Test
    fun answerMovesStateAndClosesWithResult() {
        val rate = viewModel()
        rate.onRateUsClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RateUsClicked, rate.state.value)

        val notNow = viewModel()
        notNow.onNotNowClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NotNowClicked, notNow.state.value)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        activity.supportFragmentManager.setFragmentResultListener("RATINGS_DIALOG_RESULT", activity) { _, bundle ->
            results += bundle.getBoolean("BOOLEAN")
        }
        val dialog = RateUsDialogFragment()
        dialog.show(activity.supportFragmentManager, "rate")
        shadowOf(Looper.getMainLooper()).idle()
        RateUsDialogFragment.dismissWithResult(dialog, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), results)
    }
}
