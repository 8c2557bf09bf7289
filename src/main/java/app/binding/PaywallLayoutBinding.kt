/*
 * Holds the subscribe screen's views as constructor properties, with the root kept private and
 * reached only through getRoot. There is no inflate, so whoever builds it supplies each view, and
 * the plan buttons and five text views are plain references into that tree.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.steps.app.steps.v3.ui.views.CircularGradientProgressView

/** The subscribe screen (SubscribeFragment): the map's image, the two plans as radio buttons and their texts. */
class PaywallLayoutBinding(
    private val rootView: ConstraintLayout,
    val btnStartTrial: MaterialButton,
    val ivBack: ImageView,
    val image: ShapeableImageView,
    val scrollView: NestedScrollView,
    val rbLong: RadioButton,
    val rbShort: RadioButton,
    val tvCancelAnytime: TextView,
    val text1: TextView,
    val text2: TextView,
    val text3: TextView,
    val text4: TextView,
    val text5: TextView,
    val progressView: CircularGradientProgressView,
) : ViewBinding {
    /**
     * Returned as View, so callers needing ConstraintLayout methods must cast.
     */
    override fun getRoot(): View = rootView
}
