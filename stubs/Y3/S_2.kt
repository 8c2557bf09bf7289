package Y3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Stands for androidx.recyclerview.widget.RecyclerView.Adapter under its shortened name: a is
 * getItemCount, c is getItemViewType, d is onBindViewHolder, e is onCreateViewHolder; the field a
 * is its observable, whose e and f are notifyItemRangeInserted and notifyItemRangeRemoved.
 */
abstract class S_2<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    @JvmField
    val a = Observable(this)

    abstract fun a(): Int

    open fun c(position: Int): Int = 0

    abstract fun d(holder: VH, position: Int)

    abstract fun e(parent: ViewGroup, viewType: Int): VH

    override fun getItemCount(): Int = a()

    override fun getItemViewType(position: Int): Int = c(position)

    override fun onBindViewHolder(holder: VH, position: Int) = d(holder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = e(parent, viewType)

    class Observable(private val adapter: RecyclerView.Adapter<*>) {
        fun e(positionStart: Int, itemCount: Int) = adapter.notifyItemRangeInserted(positionStart, itemCount)

        fun f(positionStart: Int, itemCount: Int) = adapter.notifyItemRangeRemoved(positionStart, itemCount)
    }
}
