package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.steps.app.steps.R
import m4.a_2

/** The add-tag row of the tags filter list (TagItemViewHolder): the row is its image. */
class ImageOnlyBinding(val root: ImageView) : a_2 {
    override fun b(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ImageOnlyBinding {
            val root = inflater.inflate(R.layout.item_tag_add, parent, false) as ImageView
            if (attachToParent) parent?.addView(root)
            return ImageOnlyBinding(root)
        }
    }
}
