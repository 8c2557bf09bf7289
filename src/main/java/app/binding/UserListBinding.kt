/*
 * Inflates the user_list layout and fetches its back arrow, title, loading bar, search field and
 * user list. Each lookup goes through ViewCompat.requireViewById, which throws
 * IllegalArgumentException for a missing id, so the fields are never null.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The user list screen (UserListFragment): back arrow, title, loader, search field and the list of users. */
class UserListBinding(
    private val rootView: LinearLayout,
    val ivBack: ImageView,
    val tvTitle: TextView,
    val pbLoading: ProgressBar,
    val etSearchAddress: EditText,
    val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): UserListBinding {
            // The root is inflated detached, with parent supplying layout params, and it must be a
            // LinearLayout.
            val root = inflater.inflate(app.R.layout.user_list, parent, false) as LinearLayout
            // Attaching is done by hand, and with a null parent nothing is added.
            if (attachToParent) parent?.addView(root)
            // The ViewCompat form of requireViewById also runs below API 28, where
            // View.requireViewById is absent.
            return UserListBinding(
                root, ViewCompat.requireViewById<ImageView>(root, app.R.id.ivBack), ViewCompat.requireViewById<TextView>(root, app.R.id.tvTitle),
                ViewCompat.requireViewById<ProgressBar>(root, app.R.id.pbLoading), ViewCompat.requireViewById<EditText>(root, app.R.id.etSearchAddress),
                ViewCompat.requireViewById<RecyclerView>(root, app.R.id.recyclerView),
            )
        }
    }
}
