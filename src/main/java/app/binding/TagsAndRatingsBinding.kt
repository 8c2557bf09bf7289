package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.steps.app.steps.v3.ui.views.CircularGradientProgressView
import com.steps.app.steps.v3.ui.views.LoadingButton

/** The tags and rating screen (TagsAndRatingsFragment): add category, done, loader, back arrow, the tags and two texts. */
class TagsAndRatingsBinding(
    private val rootView: ConstraintLayout,
    val btnAddCategory: MaterialButton,
    val btnDone: LoadingButton,
    val progressView: CircularGradientProgressView,
    val ivBack: ImageView,
    val flexTag: RecyclerView,
    val textView1: TextView,
    val textView2: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
