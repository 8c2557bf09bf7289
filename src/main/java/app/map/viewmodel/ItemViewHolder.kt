package app.map.viewmodel

import Y3.q0_2
import android.view.View

/**
 * This common base lets the adapter bind any holder through one cast, without knowing which
 * subtype it created.
 */
abstract class ItemViewHolder(view: View) : q0_2(view) {

    abstract fun bind(data: TagItem)
}
