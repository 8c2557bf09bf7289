/*
 * Groups the category reorder screen's views, passed in already found: the done button with its
 * progress view, the back arrow and the category list under a ConstraintLayout root.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.steps.app.steps.v3.ui.views.CircularGradientProgressView
import androidx.viewbinding.ViewBinding

/** The category reorder screen (ReorderCategoriesFragment): done, its progress, back arrow and the categories. */
class ReorderCategoriesBinding(
    private val rootView: ConstraintLayout,
    val btnDone: MaterialButton,
    val progressView: CircularGradientProgressView,
    val ivBack: ImageView,
    val recyclerView: RecyclerView,
) : ViewBinding {
    /**
     * The root is private and is exposed only as a plain View.
     */
    override fun getRoot(): View = rootView
}
