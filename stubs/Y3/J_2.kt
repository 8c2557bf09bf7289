package Y3

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Stands for androidx.recyclerview.widget.ListAdapter under its shortened name: c is
 * getItemViewType, d is onBindViewHolder, e is onCreateViewHolder, g is getItem, h is
 * onCurrentListChanged, i is submitList.
 */
abstract class J_2<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, VH>(diffCallback) {
    open fun c(position: Int): Int = 0

    abstract fun d(holder: VH, position: Int)

    abstract fun e(parent: ViewGroup, viewType: Int): VH

    fun g(position: Int): T = getItem(position)

    open fun h(previousList: List<T>, currentList: List<T>) {}

    fun i(list: List<T>?) = submitList(list)

    override fun getItemViewType(position: Int): Int = c(position)

    override fun onBindViewHolder(holder: VH, position: Int) = d(holder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = e(parent, viewType)

    override fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) = h(previousList, currentList)
}
