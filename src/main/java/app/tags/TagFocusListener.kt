/*
 * Shows a tag row's delete icon only when the tag is not empty, its name is non-empty and its
 * field has lost focus. Empty tags keep the icon hidden whatever the focus state.
 */
package app.tags

import android.view.View
import androidx.core.view.isVisible

internal class TagFocusListener(
    private val data: Tag,
    private val holder: TagEditViewHolder
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        holder.binding.apply {
            if (data.model.isEmptyTag()) {
                ivDelete.isVisible = false
            } else {
                ivDelete.isVisible =
                    data.model.isNotEmptyTag() && data.model.name.isNotEmpty() && !hasFocus
            }
        }
    }
}
