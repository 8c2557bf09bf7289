package app.ui.anim

import androidx.recyclerview.widget.RecyclerView

/** The holder's position in its adapter, as the click actions read it (-1 while it has none). */
internal fun RecyclerView.ViewHolder.bindingPosition(): Int = bindingAdapterPosition
