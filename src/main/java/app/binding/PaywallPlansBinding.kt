/*
 * Inflates the plans layout and binds its back arrow, plan group, start button and cancel-anytime
 * text, keeping the root private behind getRoot. inflate is the entry point and looks up each view
 * with requireViewById.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.steps.app.steps.R

/** The plans screen (PaywallPlansFragment, layout paywall_plans): the offers to choose from, the start button and its price line. */
class PaywallPlansBinding(
    private val rootView: LinearLayout,
    val ivBack: ImageView,
    val rgPlans: RadioGroup,
    val btnStartFreeTrial: MaterialButton,
    val tvCancelAnytime: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmStatic lets Java callers write PaywallPlansBinding.inflate without going through
         * Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PaywallPlansBinding {
            val root = inflater.inflate(R.layout.paywall_plans, parent, attachToParent) as LinearLayout
            // requireViewById throws instead of returning null when an id is absent, so this
            // binding is never built holding a missing view.
            return PaywallPlansBinding(
                root, root.requireViewById(R.id.ivBack), root.requireViewById(R.id.rgPlans),
                root.requireViewById(R.id.btnStartFreeTrial), root.requireViewById(R.id.tvCancelAnytime),
            )
        }
    }
}
