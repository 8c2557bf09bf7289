package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/** The compact paywall screen (PaywallNextFragment): start button, back arrow, cancel-anytime, more plans and the offer text. */
class PaywallCompactBinding(
    private val rootView: ConstraintLayout,
    val btnStartFreeTrial: MaterialButton,
    val ivBack: ImageView,
    val tvCancelAnytime: TextView,
    val tvMorePlans: TextView,
    val textView: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
