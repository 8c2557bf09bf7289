package app.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A paged list's scroll listener: each scroll state change while [manager] shows the list's last
 * item is handed to onScrollStateChanged(newState), which asks for the next page.
 */
abstract class ScrollState(val manager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    abstract fun onScrollStateChanged(newState: Int)

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (manager.itemCount > 0 && manager.findLastVisibleItemPosition() == manager.itemCount - 1) {
            onScrollStateChanged(newState)
        }
    }
}
