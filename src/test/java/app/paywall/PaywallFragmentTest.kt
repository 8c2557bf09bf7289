package app.paywall

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.common.AppUtils
import app.repository.PaywallVersion
import app.sheet2.FragmentTransactions
import com.android.billingclient.api.OwnedSubscription
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.map.MapInvite
import com.steps.app.steps.v3.ui.model.preview.WelcomePreview
import com.steps.app.steps.v3.ui.scenes.auth.welcome.OnBoardingWelcomeActivity
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import onboarding.OnboardingEvent
import onboarding.OnboardingViewModel
import onboarding.SignUpData
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import testing.AppStart

/**
 * J43: an invite to a paid map, signed up for from its preview, opens the map's pricing page (the
 * paywall), whose more plans open the plans; a purchase's error shows on the paywall.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallFragmentTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun aPaidInviteOpensThePaywallWhoseMorePlansOpenThePlans() {
        StepsApiServer.start()
        // The device owns the map's plan, which makes the invited map a paid one.
        OwnedSubscription.own("gf_map_monthly")
        val activity = try {
            val map = MapInvite(id = "CwX3l0tJjXE", name = "Gluten free", subscriptionIds = listOf("gf_map_monthly"))
            val intent = Intent(AppStart.app, OnBoardingWelcomeActivity::class.java).putExtra("SIGNUP_DATA", SignUpData(WelcomePreview(map, null, null)))
            Robolectric.buildActivity(OnBoardingWelcomeActivity::class.java, intent).setup().get().also {
                assertTrue(AppStart.idleUntil { it.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) != null })
                ViewModelProvider(it.supportFragmentManager.findFragmentById(R.id.fl_overlay_container)!!)[OnboardingViewModel::class.java].onEvent(OnboardingEvent.OpenMap)
                assertTrue(AppStart.idleUntil { (it.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) as? PaywallFragment)?.isResumed == true })
            }
        } finally {
            OwnedSubscription.release()
        }

        (activity.supportFragmentManager.findFragmentById(R.id.fl_overlay_container) as PaywallFragment).binding.tvMorePlans.performClick()
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.findFragmentByTag("PaywallPlansFragment")?.isResumed == true })
    }

    /**
     * A purchase that billing cannot offer (the stand-in has no plan for the map) shows the payment
     * error's snackbar. The paywall buys only a map in the local store, which a logged-out invite's
     * is not: here it is a signed-in user's map, on the pricing page the invite opens.
     */
    @Test
    fun anUnofferedPurchaseShowsTheError() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "premium@example.org")
        val mapId = server.store.table("maps").add("name" to "Premium Paris", "creator" to userId)["_id"].toString().trim('"')
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val paywall = AppUtils.newPricingFragment(PaywallVersion.DEFAULT, mapId, false)
        FragmentTransactions().replaceFragment(paywall, activity.supportFragmentManager)
        assertTrue(AppStart.idleUntil { paywall.isResumed })

        paywall.binding.btnStartFreeTrial.performClick()
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.tvSnackText)?.text?.isNotEmpty() == true })
    }
}
