package app.billing

import app.di2.AppComponent2
import com.steps.app.steps.v3.ui.model.map.StMap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import testing.AppStart

/** J43: a premium map's payment status comes from Play Billing, which owns nothing here, so the map is not paid. */
@RunWith(RobolectricTestRunner::class)
class BillingRepositoryTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun premiumMapIsNotPaid() {
        val billing: PaymentInApp = AppComponent2.emojiCompatConfig(AppStart.component).get()
        val map = StMap("premium", subscriptionProductIds = listOf("premium_map_monthly"))

        assertEquals(PaidState.NOT_PAID, runBlocking { billing.getMapPaymentStatus(map) })
    }
}
