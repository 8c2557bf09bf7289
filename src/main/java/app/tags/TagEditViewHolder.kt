/*
 * Binds a tag row: it keeps the tag, fills the edit field with the tag's name, and sets up the
 * focus listener, the delete button and the error state. The text watcher is detached while the
 * text is set and reattached afterwards, so rebinding does not report the filled-in text as a user
 * edit.
 */
package app.tags

import android.view.View
import app.actions.ActionThunk
import app.binding.GalleryItemBinding
import app.ui.anim.SwitchingTextWatcher
import app.ui.util.ViewHelpers
import java.lang.ref.WeakReference

/**
 * View holder for [EditableTag]s.
 */
internal class TagEditViewHolder(
    val binding: GalleryItemBinding,
    val tagChangedListener: WeakReference<TagChangedListener>,
    val tagDeleteListener: WeakReference<TagDeleteListener>
) : GroupViewHolder(binding.root) {

    /**
     * Latest bound tag; null until a Tag item is first bound.
     */
    var tag: Tag? = null
    val textWatcher = SwitchingTextWatcher(this, 13)

    override fun bind(item: TitleItem) {
        val itemTag = item as? Tag ?: return
        tag = itemTag

        binding.ivDrag.visibility = View.VISIBLE

        binding.separator.removeTextChangedListener(textWatcher)
        val model = itemTag.model
        binding.separator.setText(model.name)
        // Moves the cursor to the end of the new text.
        binding.separator.setSelection(binding.separator.text.length)
        binding.separator.setHint(2131887003)
        binding.separator.addTextChangedListener(textWatcher)
        
        binding.separator.setOnFocusChangeListener(
            TagFocusListener(itemTag, this)
        )

        // Delete shows only for a non-empty model with a name while the field is not focused, so
        // it stays hidden during editing.
        binding.ivDelete.visibility =
            if (model.isNotEmptyTag() && model.name.isNotEmpty() && !binding.separator.isFocused) View.VISIBLE else View.GONE
        ViewHelpers.setOnDebouncedClickListener(
            binding.ivDelete,
            ActionThunk(this, 23)
        )

        // A non-null error resource shows the message and switches the field's background; null
        // hides the message and sets the other background.
        val stringResId = itemTag.stringResId
        if (stringResId != null) {
            binding.tvError.visibility = View.VISIBLE
            binding.tvError.setText(stringResId)
            binding.separator.setBackgroundResource(2131232257)
        } else {
            binding.tvError.visibility = View.GONE
            binding.separator.setBackgroundResource(2131232310)
        }
    }
}
