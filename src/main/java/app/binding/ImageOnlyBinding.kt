package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.steps.app.steps.R
import androidx.viewbinding.ViewBinding

/** The add-tag row of the tags filter list (TagItemViewHolder): the row is its image. */
class ImageOnlyBinding(private val rootView: ImageView) : ViewBinding {
    override fun getRoot(): ImageView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ImageOnlyBinding {
            val root = inflater.inflate(R.layout.item_tag_add, parent, false) as ImageView
            if (attachToParent) parent?.addView(root)
            return ImageOnlyBinding(root)
        }
    }
}
