/*
 * Binds an InputCategory row where a category name is typed into an EditText. The row's icon is
 * hidden. When the item carries a string resource id, an error caption and an error background are
 * shown. The single text watcher is detached while the text is set programmatically and attached
 * again afterwards. Item types other than InputCategory are ignored.
 */
package app.tags

import android.widget.EditText
import androidx.core.view.isVisible
import app.binding.ContentVariantBinding
import app.ui.anim.SwitchingTextWatcher
import com.steps.app.steps.R
import java.lang.ref.WeakReference

class TagEditViewHolder2(
    val binding: ContentVariantBinding,
    val onCategoryChangedListener: WeakReference<*>
) : GroupViewHolder(binding.root) {

    var item: InputCategory? = null
    private val watcher = SwitchingTextWatcher(this, 12)

    override fun bind(item: TitleItem) {
        // Any other item type returns here and leaves the views and item from the previous bind
        // unchanged.
        with(item as? InputCategory ?: return) {
            this@TagEditViewHolder2.item = this
            val editText = (binding.badgeView as EditText).apply {
                // Detaching first keeps setText on a recycled row from firing the watcher with the
                // new item's name.
                removeTextChangedListener(watcher)
                setText(name)
                // Puts the cursor after the last character; for the name "Run" the selection is 3.
                setSelection(name.length)
                setHint(R.string.tag_input_hint)
                addTextChangedListener(watcher)
            }
            binding.iconView.apply {
                isVisible = false
            }
            // A non-null id marks the input as invalid. Null restores the caption-free normal
            // background.
            val errorId: Int? = stringResId
            val hintView = binding.captionView
            if (errorId != null) {
                hintView.isVisible = true
                hintView.setText(errorId)
                editText.setBackgroundResource(R.drawable.bg_tag_edit_error)
            } else {
                hintView.isVisible = false
                editText.setBackgroundResource(R.drawable.bg_tag_edit)
            }
        }
    }

}
