package app.rating.ui

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.feedback.SafetyCallbackFragment
import app.getstarted.ActionLambda
import app.map2.sanitized
import app.preferences.SettingsRepository
import app.rate.RateUsViewModel
import com.android.billingclient.api.OwnedSubscription
import com.steps.app.steps.R
import com.steps.app.steps.v3.data.model.analytic.AppSession
import com.steps.app.steps.v3.ui.model.ScreenStack
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import app.map2.MapFragment
import com.steps.app.steps.v3.ui.model.RatingStateModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.StepsApiServer
import stubs.api.str
import testing.AppStart
import testing.ComposeNodes

/**
 * J08: over the started app's home screen, the rate-us dialog tracks the answer, moves its state and
 * closes, handing the answer to the screen that showed it; the "new places vetted" dialog hands on
 * only a rate. Shown as the map screen shows them, in the activity's fragment manager; from the start,
 * a paid gluten-free map's load shows the rate-us dialog, and the map takes its answer.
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

    /** A paid gluten-free map opened from the start in [session], with [rating] kept; the block gets the started activity. */
    private fun openPaidGlutenFreeMap(session: Long, rating: RatingStateModel, vetted: Boolean = true, block: (MainActivity, SettingsRepository) -> Unit) {
        val server = StepsApiServer.start()
        AppStart.signIn(server)
        server.store.featureFlags["mobile_gfe_rating_popups"] = JsonPrimitive(vetted)
        val maps = server.store.table("maps")
        val row = maps.add("name" to "Gluten free", "creator" to "someone", "subscription_product_ids" to listOf("gf_map_monthly"))
        maps.rows.remove(row.str("_id"))
        row["_id"] = JsonPrimitive("CwX3l0tJjXE")
        maps.rows["CwX3l0tJjXE"] = row
        OwnedSubscription.own("gf_map_monthly")
        try {
            val settings = AppStart.component.preferencesHelperProvider.get() as SettingsRepository
            runBlocking {
                AppStart.component.appConfigRepositoryProvider.get().syncFeatureFlags()
                settings.saveAppSession(AppSession(appSessionCount = session))
                settings.saveRatingState(rating)
            }
            val link = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
                .putExtra("OBJECT", ScreenStack(mapId = "CwX3l0tJjXE", target = "open_map_feed"))
            block(Robolectric.buildActivity(MainActivity::class.java, link).setup().get(), settings)
        } finally {
            OwnedSubscription.release()
            server.store.featureFlags.remove("mobile_gfe_rating_popups")
        }
    }

    /** From the second session on, a loaded paid gluten-free map asks for a rating (the flag's new-places-vetted dialog); a rate goes back to the map, which opens the in-app review and keeps the prompt approved. */
    @Test
    fun aPaidGlutenFreeMapAsksForARating() = openPaidGlutenFreeMap(2, RatingStateModel()) { activity, settings ->
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.fragments.any { it is NewPlacesVettedDialogFragment } })
        ActionLambda(activity.supportFragmentManager.fragments.first { it is NewPlacesVettedDialogFragment }, 25)(RatingConfirm)
        assertTrue(AppStart.idleUntil { runBlocking { settings.dataStore.data.first().sanitized().approvedPopup } })
    }

    /** Without the flag the map asks with the rate-us dialog; its Not now opens the safety feedback about the map, whose Send files it (J60). */
    @Test
    fun notNowOpensTheSafetyFeedback() = openPaidGlutenFreeMap(2, RatingStateModel(), vetted = false) { activity, _ ->
        AppStart.online()
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.fragments.any { it is RateUsDialogFragment } })
        val dialog = activity.supportFragmentManager.fragments.first { it is RateUsDialogFragment }
        ViewModelProvider(dialog, viewModelFactory { initializer<RateUsViewModel> { error("not made by the scene") } })[RateUsViewModel::class.java].onNotNowClick()
        val feedback = { activity.supportFragmentManager.fragments.filterIsInstance<SafetyCallbackFragment>().firstOrNull()?.view }
        assertTrue(AppStart.idleUntil { feedback()?.let { ComposeNodes.find(it, "") } != null })
        ComposeNodes.type(feedback()!!, "", "Crumbs on the counter")
        ComposeNodes.click(feedback()!!, activity.getString(R.string.send))
        val reports = { StepsApiServer.start().store.table("reports").where("message", "Crumbs on the counter") }
        assertTrue(AppStart.idleUntil { reports().isNotEmpty() })
        assertEquals("CwX3l0tJjXE" to "MAP", reports().single().let { it.str("id") to it.str("type") })
    }

    /** The same map asks for nothing in the first session, nor once a rating was approved. */
    @Test
    fun noRatingInTheFirstSessionOrOnceApproved() {
        for ((session, rating) in listOf(1L to RatingStateModel(), 3L to RatingStateModel(approvedPopup = true))) {
            openPaidGlutenFreeMap(session, rating) { activity, _ ->
                val map = { activity.supportFragmentManager.fragments.filterIsInstance<MapFragment>().firstOrNull()?.viewModel?.mapDetailLiveData?.value }
                assertTrue(AppStart.idleUntil { map() != null })
                assertFalse(AppStart.idleUntil { activity.supportFragmentManager.fragments.any { it is NewPlacesVettedDialogFragment || it is RateUsDialogFragment } })
            }
        }
    }
}
