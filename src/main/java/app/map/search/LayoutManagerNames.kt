package app.map.search

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** LinearLayoutManager's orientation, under its shortened name. */
internal fun LinearLayoutManager.l1(orientation: Int) {
    this.orientation = orientation
}

/** RecyclerView's addItemDecoration, under its shortened name. */
internal fun RecyclerView.j(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)

/** RecyclerView's scrollToPosition, under its shortened name. */
internal fun RecyclerView.h0(position: Int) = scrollToPosition(position)
