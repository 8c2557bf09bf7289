package Y3

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Stands for androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback under its shortened name,
 * dragging up and down and no swipe: b is the default drag directions, d is getDragDirs, g is
 * onMove, h is onSelectedChanged, i is onSwiped. The holders it is handed are q0_2.
 */
abstract class B_2 : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
    @JvmField
    val b: Int = ItemTouchHelper.UP or ItemTouchHelper.DOWN

    open fun d(recyclerView: RecyclerView, viewHolder: q0_2): Int = b

    abstract fun g(recyclerView: RecyclerView, viewHolder: q0_2, target: q0_2): Boolean

    open fun h(viewHolder: q0_2?, actionState: Int) {}

    abstract fun i(viewHolder: q0_2)

    override fun getDragDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        d(recyclerView, viewHolder as q0_2)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean =
        g(recyclerView, viewHolder as q0_2, target as q0_2)

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        h(viewHolder as q0_2?, actionState)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = i(viewHolder as q0_2)
}
