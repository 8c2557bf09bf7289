/*
 * Inflates item_tag_empty and keeps only its root, which may be any View type, since the row has
 * no child to bind.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.steps.app.steps.R
import androidx.viewbinding.ViewBinding

/** The empty-list row of the tags filter list (EmptyTagViewHolder), which binds nothing. */
class TagEmptyItemBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TagEmptyItemBinding {
            // No cast is made, so any root view type in the layout works. parent only supplies
            // layout params, and a null parent skips attaching.
            val root = inflater.inflate(R.layout.item_tag_empty, parent, false)
            if (attachToParent) parent?.addView(root)
            return TagEmptyItemBinding(root)
        }
    }
}
