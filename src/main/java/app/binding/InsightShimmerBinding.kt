package app.binding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.viewbinding.ViewBinding

/** The map insights screen (SyraRixFragment): back arrow, the insights list and its loading shimmer. */
class InsightShimmerBinding(
    private val rootView: ConstraintLayout,
    val ivBack: ImageView,
    val recyclerView: RecyclerView,
    val shimmerFrameLayout: ShimmerFrameLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
