package app.paywall

import android.widget.TextView
import androidx.core.os.bundleOf
import com.steps.app.steps.R
import app.sheet2.FragmentFactory
import app.sheet2.FragmentTransactions
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import testing.AppStart

/** J43: the premium screen that the sensitivity questions go on to opens the plans from its more plans, and shows a purchase's error. */
@RunWith(RobolectricTestRunner::class)
class PaywallFragmentTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    private lateinit var activity: MainActivity

    private fun openPaywall(): PaywallFragment {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "premium@example.org")
        val mapId = server.store.table("maps").add("name" to "Premium Paris", "creator" to userId)["_id"].toString().trim('"')
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val paywall = FragmentFactory.createPremiumFragment().apply { arguments = bundleOf("map_id" to mapId) } as PaywallFragment
        FragmentTransactions().replaceFragment(paywall, activity.supportFragmentManager)
        assertTrue(AppStart.idleUntil { paywall.isResumed })
        return paywall
    }

    @Test
    fun morePlansOpenThePlans() {
        openPaywall().binding.tvMorePlans.performClick()
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.idleUntil { fragments.findFragmentByTag("PaywallPlansFragment")?.isResumed == true })
    }

    /** A purchase that billing cannot offer (the stand-in has no plan for the map) shows the payment error's snackbar. */
    @Test
    fun anUnofferedPurchaseShowsTheError() {
        openPaywall().binding.btnStartFreeTrial.performClick()
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.tvSnackText)?.text?.isNotEmpty() == true })
    }
}
