/*
 * Binds the two non-tag rows of the tag list: an image-only add row and an image-with-text
 * category row. The constructor used fixes viewType and the binding's real type, and bind branches
 * on viewType to cast the binding back. Each row's click goes through a debounced listener
 * carrying a DispatchingAction with this holder and the bound item.
 */
package app.tags

import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.binding.ImageOnlyBinding
import app.binding.ImageTextBinding
import app.ui.lambda.DispatchingAction
import app.ui.util.setOnDebouncedClickListener
import java.lang.ref.WeakReference

internal class TagItemViewHolder : ItemViewHolder {
    private val viewType: Int
    private val binding: ViewBinding
    /**
     * Held as a weak reference, so this holder does not keep the listener from being collected.
     */
    val listener: WeakReference<Any?>

    constructor(
            binding: ImageTextBinding,
            onEditCategoryClickListener: WeakReference<Any?>
    ) : super(binding.root) {
        viewType = VIEW_TYPE_CATEGORY_ITEM
        this.binding = binding
        this.listener = onEditCategoryClickListener
    }

    constructor(
            binding: ImageOnlyBinding,
            onAddTagClickListener: WeakReference<Any?>
    ) : super(binding.root) {
        viewType = VIEW_TYPE_ADD_ITEM
        this.binding = binding
        this.listener = onAddTagClickListener
    }

    override fun bind(item: ResourceIdHolder) {
        when (viewType) {
            VIEW_TYPE_ADD_ITEM -> {
                val addItemView: ImageView = (binding as ImageOnlyBinding).root
                setOnDebouncedClickListener(
                        addItemView,
                        DispatchingAction(11, this, item)
                )
            }

            VIEW_TYPE_CATEGORY_ITEM -> {
                // A category row bound to any other item gets no text and no click.
                if (item is CategoryItem) {
                    item.let {
                        (binding as ImageTextBinding).let { itemBinding ->
                            itemBinding.textView.text = it.name
                            itemBinding.ivMore.run {
                                // The more button shows only for editable categories, yet its
                                // click listener is set either way.
                                isVisible = it.isEditEnable
                                setOnDebouncedClickListener(
                                    this,
                                    DispatchingAction(12, this@TagItemViewHolder, it)

                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private companion object {
        const val VIEW_TYPE_ADD_ITEM = 0
        const val VIEW_TYPE_CATEGORY_ITEM = 1
    }
}
