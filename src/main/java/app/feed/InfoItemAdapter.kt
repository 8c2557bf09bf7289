/*
 * Shows ItemCheckEverything entries as header_item rows in a ListAdapter whose DiffUtil callback
 * the caller supplies. onCreateViewHolder inflates the layout, finds its three child views by
 * integer ID and wraps them in a HeaderItemBinding held by a BindingViewHolder. onBindViewHolder
 * then fills those views from the item's string and drawable resources.
 */
package app.feed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.R
import app.binding.HeaderItemBinding
import app.ui.util.getLayoutInflater
import model.checklist.ItemCheckEverything

class InfoItemAdapter(callback: DiffUtil.ItemCallback<ItemCheckEverything>) : ListAdapter<ItemCheckEverything, RecyclerView.ViewHolder>(callback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only onCreateViewHolder creates holders here, so this cast holds; any other holder type
        // would throw ClassCastException.
        holder as BindingViewHolder
        // -1 is RecyclerView.NO_POSITION, so binding is skipped rather than calling getItem with
        // it.
        if (position == -1) return
        val placeSettings = getItem(position)
        with(holder.binding) {
            val context = holder.itemView.context
            // title and description are string resource IDs, resolved against the row's context.
            subtitle.text = context.getString(placeSettings.title)
            title.text = context.getString(placeSettings.description)
            image.setImageResource(placeSettings.icon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.getLayoutInflater().inflate(
            R.layout.header_item,
            parent,
            false,
        )
        // missingId always holds the ID being looked up, so a failed lookup reports the first
        // absent view; views are checked image, then title, then subtitle.
        var missingId = 2131362384
        val image = ViewBindings.findChildViewById<ImageView>(view, 2131362384)
        if (image != null) {
            missingId = 2131362884
            val title = ViewBindings.findChildViewById<TextView>(view, 2131362884)
            if (title != null) {
                missingId = 2131363013
                val subtitle = ViewBindings.findChildViewById<TextView>(view, 2131363013)
                if (subtitle != null) {
                    return BindingViewHolder(
                        HeaderItemBinding(view as ConstraintLayout, image, title, subtitle, 0),
                    )
                }
            }
        }
        // Reached only when a lookup returned null; the resource name makes the error readable
        // instead of a bare integer.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
