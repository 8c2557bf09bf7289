package app.ui.lambda

import androidx.recyclerview.widget.DiffUtil

/** MultiTypeAdapter's text rows: plain strings, the same row when equal. */
object DispatchingDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}
