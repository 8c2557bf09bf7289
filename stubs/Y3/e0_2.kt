package Y3

import androidx.recyclerview.widget.RecyclerView

/**
 * Stands for androidx.recyclerview.widget.RecyclerView.OnScrollListener under its shortened name:
 * b is onScrolled.
 */
abstract class e0_2 : RecyclerView.OnScrollListener() {
    open fun b(recyclerView: RecyclerView, dx: Int, dy: Int) {}

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = b(recyclerView, dx, dy)
}
