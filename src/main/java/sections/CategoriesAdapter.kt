package sections

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.diff.ItemDiffCallback
import app.category.ui.CardViewHolder
import app.category.ui.TitleViewHolder
import app.explore.model.SearchCategoryAction
import app.search.CategoryMode
import app.ui.util.setOnDebouncedClickListener
import com.steps.app.steps.v3.ui.model.categories.Categories
import explore.CategoriesCallback

/**
 * The categories of the search list's section row (ExploreAdapter type 10), laid out as
 * CategoryAdapter lays them out in search mode: a card for friends, a title row for the rest. A
 * tapped category goes to [location].
 */
class CategoriesAdapter : ListAdapter<Categories, RecyclerView.ViewHolder>(ItemDiffCallback(3)) {
    var location: CategoriesCallback? = null
    var viewAllListener: SearchCategoryAction? = null

    fun setOnViewAllClickListener(listener: SearchCategoryAction) {
        viewAllListener = listener
    }

    override fun getItemViewType(position: Int) = if (getItem(position).isFriends()) CardViewHolder.VIEW_TYPE else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = if (viewType == CardViewHolder.VIEW_TYPE) CardViewHolder.create(parent, CategoryMode.SEARCH)
        else TitleViewHolder.create(parent, CategoryMode.SEARCH)
        holder.itemView.setOnDebouncedClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) location?.onCategoryClick(getItem(position))
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> holder.bind(getItem(position))
            is CardViewHolder -> holder.bind(getItem(position))
        }
    }
}
