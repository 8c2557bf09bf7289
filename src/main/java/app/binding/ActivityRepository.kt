/*
 * View binding for the recommendation search screen. inflate builds the layout and looks up its
 * two child views once.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.steps.app.steps.R

/** Binding of the recommendation search screen (RecommendSearchFragment, layout recommend_search): the search field and its results. */
class ActivityRepository(
    private val rootView: LinearLayout,
    val etSearch: EditText,
    val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityRepository {
            // The view is inflated against parent without attaching, so the layout params fit that
            // parent. The cast needs a LinearLayout root.
            val root = inflater.inflate(R.layout.recommend_search, parent, false) as LinearLayout
            if (attachToParent) parent?.addView(root)
            // requireViewById throws if an id is missing, so a binding that gets built never holds
            // a missing view.
            return ActivityRepository(root, root.requireViewById(R.id.etSearch), root.requireViewById(R.id.recyclerView))
        }
    }
}
