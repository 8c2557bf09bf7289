/*
 * Holds the check-box card binding and the listener that bound rows notify when a topic is
 * toggled; the cast fails unless the root view is a CheckBox.
 */
package app.recommend.ui

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardVariantBinding
import app.map.style.OnTopicCheckedListener

class CategoryViewHolder(val binding: CardVariantBinding, val listener: OnTopicCheckedListener) : RecyclerView.ViewHolder(binding.root as CheckBox) {
    companion object {
        const val viewType: Int = 0
    }
}
