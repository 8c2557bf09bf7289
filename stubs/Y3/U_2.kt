package Y3

import androidx.recyclerview.widget.RecyclerView

/**
 * Stands for androidx.recyclerview.widget.RecyclerView.AdapterDataObserver under its shortened
 * name: a is onChanged, c is onItemRangeChanged, d is onItemRangeInserted, e is onItemRangeMoved
 * (from and to), f is onItemRangeRemoved, g is onStateRestorationPolicyChanged; b, the other
 * no-argument notification, is not handed on.
 */
abstract class U_2 : RecyclerView.AdapterDataObserver() {
    open fun a() {}

    open fun b() {}

    open fun c(positionStart: Int, itemCount: Int) {}

    open fun d(positionStart: Int, itemCount: Int) {}

    open fun e(fromPosition: Int, toPosition: Int) {}

    open fun f(positionStart: Int, itemCount: Int) {}

    open fun g() {}

    override fun onChanged() = a()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = c(positionStart, itemCount)

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = d(positionStart, itemCount)

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = e(fromPosition, toPosition)

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = f(positionStart, itemCount)

    override fun onStateRestorationPolicyChanged() = g()
}
