/*
 * MapUpdateAdapter casts every holder to this type, then calls bind.
 */
package app.map.viewmodel

import androidx.recyclerview.widget.RecyclerView
import android.view.View

abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(data: TagItem)
}
