/*
 * Adapts a list of title items for a RecyclerView, picking each row's layout from the item's type
 * number and binding rows by handing the item to the holder's bind. The four listeners are held
 * weakly and passed only to the holders that use them, so rows can call back without keeping the
 * listeners alive. Rows of types 1 and 3 are inflated by hand and checked child by child, throwing
 * when a required view is absent; type 2 uses the generated binding's inflate, and any other type
 * gets a group-title header.
 */
package app.tags

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ContentVariantBinding
import app.binding.GalleryItemBinding
import app.binding.TextVariantBinding
import app.binding.ThumbnailBinding
import P2.ConcatFormatter
import java.lang.ref.WeakReference

/**
 * Displays the items of the tag edit list.
 */
internal class TagAdapter(
    val tagChangedListener: WeakReference<TagChangedListener>,
    val tagDeleteListener: WeakReference<TagDeleteListener>,
    val categoryChangedListener: WeakReference<TagCategoryChangedListener>,
    val closeClickListener: WeakReference<CloseClickListener>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter only reads this list; after changing it, a notify call is needed for
     * RecyclerView to redraw.
     */
    var items = ArrayList<TitleItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The type comes from the item itself, so a value that onCreateViewHolder does not expect
     * falls through to the header case.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * The cast relies on every holder made by onCreateViewHolder being a GroupViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GroupViewHolder).bind(items[position])
    }

    // 1: category input, 2: tag, 3: onboarding, anything else: group title
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val view = ConcatFormatter.inflate(parent, 2131558602, parent, false)
            val rootView = view as ConstraintLayout
            // Required children are looked up one at a time; the first one missing skips ahead to
            // the error below.
            val editText = ViewBindings.findChildViewById<EditText>(view, 2131362149)
            if (editText != null) {
                val caption = ViewBindings.findChildViewById<ImageView>(view, 2131362369)
                if (caption != null) {
                    val separator = ViewBindings.findChildViewById<TextView>(view, 2131362902)
                    if (separator != null) {
                        val binding = ContentVariantBinding(
                            rootView,
                            editText,
                            caption,
                            separator
                        )
                        return TagEditViewHolder2(binding, categoryChangedListener)
                    }
                }
            }
            // Repeats the lookups to name the first absent view, checking edit text, then image,
            // then text, in the same order as the checks above.
            val missingId = (if (editText == null) 2131362149 else if (ViewBindings.findChildViewById<ImageView>(view, 2131362369) == null) 2131362369 else 2131362902)
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        }

        if (viewType == 2) {
            // Uses the generated binding's inflater with the parent, unlike the manual inflation
            // for types 1 and 3.
            val binding = GalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            return TagEditViewHolder(binding, tagChangedListener, tagDeleteListener)
        }

        if (viewType == 3) {
            val view = ConcatFormatter.inflate(parent, 2131558605, parent, false)
            val thumbnail = ViewBindings.findChildViewById<ImageView>(view, 2131362363)
            if (thumbnail != null) {
                // The text child is only checked for presence; the binding keeps just the root and
                // the image.
                if (ViewBindings.findChildViewById<TextView>(view, 2131363013) != null) {
                    return OnBoardingViewHolder(ThumbnailBinding(view as ConstraintLayout, thumbnail, 0), closeClickListener)
                }
            }
            // Names the image if it is missing, otherwise the text view.
            throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(if (thumbnail == null) 2131362363 else 2131363013))
            )
        }

        // Any other view type, zero or negative included, builds a header whose root is itself the
        // text view, so that one TextView fills both slots of the binding.
        val inflate = ConcatFormatter.inflate(parent, 2131558543, parent, false)
            ?: throw NullPointerException("rootView")
        val primaryAction = inflate as TextView
        val binding = TextVariantBinding(primaryAction, primaryAction, 2)
        return CategoryViewHolder(binding)
    }
}
