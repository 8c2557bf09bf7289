package app.rating.ui

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.getstarted.ActionLambda
import app.rate.RateUsViewModel
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.StepsApiServer
import testing.AppStart

/**
 * J08: over the started app's home screen, the rate-us dialog tracks the answer, moves its state and
 * closes, handing the answer to the screen that showed it; the "new places vetted" dialog hands on
 * only a rate. Shown as the map screen shows them, in the activity's fragment manager.
 */
@RunWith(RobolectricTestRunner::class)
class RateUsDialogTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    private fun home(results: MutableList<Boolean>): MainActivity {
        AppStart.signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.supportFragmentManager.setFragmentResultListener("RATINGS_DIALOG_RESULT", activity) { _, bundle ->
            results += bundle.getBoolean("BOOLEAN")
        }
        return activity
    }

    private fun answer(rate: Boolean): List<Boolean> {
        val results = mutableListOf<Boolean>()
        val activity = home(results)
        val dialog = RateUsDialogFragment()
        dialog.show(activity.supportFragmentManager, RateUsDialogFragment::class.simpleName)
        shadowOf(Looper.getMainLooper()).idle()
        // The scene made its view model in the dialog's store; this reads that one back.
        val viewModel = ViewModelProvider(dialog, viewModelFactory { initializer<RateUsViewModel> { error("not made by the scene") } })[RateUsViewModel::class.java]
        if (rate) viewModel.onRateUsClick() else viewModel.onNotNowClick()
        AppStart.idleUntil { results.isNotEmpty() }
        if (!rate) assertEquals(NotNowClicked, viewModel.state.value)
        return results
    }

    @Test
    fun answerClosesTheDialogWithIt() {
        assertEquals(listOf(true), answer(rate = true))
        assertEquals(listOf(false), answer(rate = false))
    }

    @Test
    fun newPlacesVettedHandsOnOnlyARate() {
        val results = mutableListOf<Boolean>()
        val activity = home(results)
        fun show() = NewPlacesVettedDialogFragment().also {
            it.show(activity.supportFragmentManager, NewPlacesVettedDialogFragment::class.simpleName)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val dismissed = show()
        ActionLambda(dismissed, 25)(RatingDismiss)
        shadowOf(Looper.getMainLooper()).idle()
        ActionLambda(show(), 25)(RatingConfirm)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), results)
        assertEquals(null, activity.supportFragmentManager.fragments.firstOrNull { it === dismissed })
    }
}
