/*
 * View binding for the new-steps insight screen. It holds the root, the back arrow and the steps
 * list after one inflate.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.steps.app.steps.R
import androidx.viewbinding.ViewBinding

/** The new-steps insight (NewStepsInsightFragment, layout date_range): back arrow and the steps list. */
class DateRangeBinding(
    val clMain: ConstraintLayout,
    val ivBack: ImageView,
    val rvSteps: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = clMain

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DateRangeBinding {
            // The view is inflated against parent without attaching, so the parent only shapes the
            // layout params. A null parent gives a detached view even when attachToParent is true.
            val root = inflater.inflate(R.layout.date_range, parent, false) as ConstraintLayout
            if (attachToParent) parent?.addView(root)
            // requireViewById throws on a missing id.
            return DateRangeBinding(root, root.requireViewById(R.id.ivBack), root.requireViewById(R.id.rvSteps))
        }
    }
}
