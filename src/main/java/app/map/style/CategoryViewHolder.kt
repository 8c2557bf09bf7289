/*
 * Wraps one inflated category row and its check listener. create inflates the row layout and looks
 * up two required children, throwing if either is missing. setSelectedState recolors the label
 * text, and the adapter calls it after setting the root's selected flag.
 */
package app.map.style

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.MixedItemBinding
import app.ui.util.layoutInflater
import com.vanniktech.emoji.EmojiTextView

internal class CategoryViewHolder constructor(
    val binding: MixedItemBinding,
    val listener: OnTopicCheckedListener
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout) {

    fun setSelectedState(selected: Boolean) {
        val newColor = if (selected) {
            ContextCompat.getColor(this.itemView.context, 2131100546)
        } else {
            ContextCompat.getColor(this.itemView.context, 2131100502)
        }
        (binding.startView as EmojiTextView).setTextColor(newColor)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: OnTopicCheckedListener
        ): CategoryViewHolder {
            val view = parent.layoutInflater.inflate(2131558572, parent, false)
            // Id reported if a required child view is missing
            var missingId = 2131362850
            val badge = ViewBindings.findChildViewById<TextView>(view, 2131362850)
            if (badge != null) {
                missingId = 2131362857
                val title = ViewBindings.findChildViewById<EmojiTextView>(view, 2131362857)
                if (title != null) {
                    val bind = MixedItemBinding(view as ConstraintLayout, badge, title, 1, false)
                    return CategoryViewHolder(bind, listener)
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
