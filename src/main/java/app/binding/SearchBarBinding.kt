/*
 * Inflates the search_bar layout and fetches its close icon, search field, subtitle and add texts,
 * results list, create-place frame and progress indicator. Every child goes through
 * requireViewById, which throws IllegalArgumentException when an id is missing, so a built binding
 * has no null fields.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.steps.app.steps.R

/** Binding of the search-by-location screen (layout search_bar): the field, its results and the create-place panel. */
class SearchBarBinding(
    private val rootView: LinearLayout,
    val ivClose: ImageView,
    val etSearch: EditText,
    val tvSubtitle: TextView,
    val tvAdd: TextView,
    val rvResults: RecyclerView,
    val flCreatePlace: FrameLayout,
    val progress: CircularProgressIndicator,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SearchBarBinding {
            // Attach false keeps the LinearLayout root as the return value, while parent, when
            // given, supplies its layout params.
            val root = inflater.inflate(R.layout.search_bar, parent, false) as LinearLayout
            // A null parent skips attaching even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return SearchBarBinding(
                root, root.requireViewById(R.id.ivClose), root.requireViewById(R.id.etSearch),
                root.requireViewById(R.id.tvSubtitle), root.requireViewById(R.id.tvAdd),
                root.requireViewById(R.id.rvResults), root.requireViewById(R.id.flCreatePlace),
                root.requireViewById(R.id.progress),
            )
        }
    }
}
