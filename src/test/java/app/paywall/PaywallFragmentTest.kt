package app.paywall

import androidx.core.os.bundleOf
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

/** J43: the premium screen that the sensitivity questions go on to opens the plans from its more plans. */
@RunWith(RobolectricTestRunner::class)
class PaywallFragmentTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun morePlansOpenThePlans() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "premium@example.org")
        val mapId = server.store.table("maps").add("name" to "Premium Paris", "creator" to userId)["_id"].toString().trim('"')
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val paywall = FragmentFactory.createPremiumFragment().apply { arguments = bundleOf("map_id" to mapId) } as PaywallFragment
        FragmentTransactions().replaceFragment(paywall, activity.supportFragmentManager)
        assertTrue(AppStart.idleUntil { paywall.isResumed })

        paywall.binding.tvMorePlans.performClick()
        val fragments = activity.supportFragmentManager
        assertTrue(AppStart.idleUntil { fragments.findFragmentByTag("PaywallPlansFragment")?.isResumed == true })
    }
}
