package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.steps.app.steps.v3.ui.views.LoadingButton
import androidx.viewbinding.ViewBinding

/**
 * The tags filter screen (TagsFilterFragment): add category, add tags, done, the list's and the
 * empty state's groups, back arrow, the categories, clear all and the empty state's title.
 */
class CategoryBinding(
    private val rootView: ConstraintLayout,
    val btnAddCategory: MaterialButton,
    val btnAddTags: MaterialButton,
    val btnDone: LoadingButton,
    val groupContent: Group,
    val groupEmptyState: Group,
    val ivBack: ImageView,
    val rvTags: RecyclerView,
    val tvClearAll: TextView,
    val tvEmptyTitle: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
