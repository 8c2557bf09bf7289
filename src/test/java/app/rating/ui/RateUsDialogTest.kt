package app.rating.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.rate.RateUsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J08: the rate-us dialog tracks the answer, moves its state and closes, handing the answer to its parent. */
@RunWith(RobolectricTestRunner::class)
class RateUsDialogTest {
    private fun answer(rate: Boolean): List<Boolean> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        activity.supportFragmentManager.setFragmentResultListener("RATINGS_DIALOG_RESULT", activity) { _, bundle ->
            results += bundle.getBoolean("BOOLEAN")
        }
        val dialog = RateUsDialogFragment()
        dialog.show(activity.supportFragmentManager, "rate")
        shadowOf(Looper.getMainLooper()).idle()
        // The scene made its view model in the dialog's store; this reads that one back.
        val viewModel = ViewModelProvider(dialog, viewModelFactory { initializer<RateUsViewModel> { error("not made by the scene") } })[RateUsViewModel::class.java]
        if (rate) viewModel.onRateUsClick() else viewModel.onNotNowClick()
        shadowOf(Looper.getMainLooper()).idle()
        if (!rate) assertEquals(NotNowClicked, viewModel.state.value)
        return results
    }

    @Test
    fun answerClosesTheDialogWithIt() {
        assertEquals(listOf(true), answer(rate = true))
        assertEquals(listOf(false), answer(rate = false))
    }
}
