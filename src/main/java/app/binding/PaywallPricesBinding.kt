/*
 * Gathers the paywall's views into one object once the caller has found them: the start-trial
 * button, the long- and short-period plan boxes with their yearly and monthly price texts, the
 * back arrow and the pricing slider. It never inflates or searches, so each argument must already
 * belong to the tree under rootView.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.steps.app.steps.v3.ui.scenes.map.paywall.newPaywall.PricingPageSlider

/** The paywall with both plans' prices (PaywallFragment2): the two plan boxes, their prices and the page slider. */
class PaywallPricesBinding(
    private val rootView: ConstraintLayout,
    val btnStartFreeTrial: MaterialButton,
    val clLongPeriod: ConstraintLayout,
    val constraintLayout: ConstraintLayout,
    val clShortPeriod: ConstraintLayout,
    val ivBack: ImageView,
    val slider: PricingPageSlider,
    val tvCancelAnytime: TextView,
    val tvYearlyPriceByMonth: TextView,
    val tvYearlyPrice: TextView,
    val tvMorePlans: TextView,
    val tvMonthlyPriceByMonth: TextView,
    val tvMonthlyPrice: TextView,
    val textView: TextView,
) : ViewBinding {
    /**
     * rootView stays private, so callers reach the screen's top layout only through getRoot, typed
     * as a plain View.
     */
    override fun getRoot(): View = rootView
}
