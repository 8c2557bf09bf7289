package app.map.viewmodel

import android.view.View

/**
 * MapUpdateAdapter uses this holder for every view type other than 0 and 1.
 */
class TextViewHolder(view: View) : ItemViewHolder(view) {

    override fun bind(data: TagItem) {
        // Text items carry no data to bind.
    }
}
