package mapsearch

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.adapter.diff.ItemDiffCallback
import app.binding.TextPairBinding
import app.presenter.SearchPresenter
import app.ui.util.bindText
import app.ui.util.inflater
import app.ui.util.setOnDebouncedClickListener
import com.steps.app.steps.v3.ui.model.search.Search

/**
 * Adapter for displaying search results in a list.
 *
 * @property listener The listener for handling user interactions with the search results.
 */
class SearchResultsAdapter(val listener: SearchPresenter) : ListAdapter<Search, SearchResultViewHolder>(
    ItemDiffCallback<Search>(6)
) {

    /**
     * Creates a new ViewHolder for a search result item.
     *
     * @param parent The ViewGroup that the new View will be added to.
     * @param viewType The view type of the new View.
     * @return A new SearchResultViewHolder that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SearchResultViewHolder(TextPairBinding.inflate(parent.inflater(), parent, false), listener)

    /**
     * Binds the data at the specified position to the given ViewHolder.
     *
     * @param holder The ViewHolder to bind the data to.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        // The row is bound to the item at this position now, so the click below reports the item
        // that was current at the last bind.
        val data = getItem(position)
        with(holder.binding) {
            bindText(tvPlaceTitle, data.title)
            // The description is shown only when secondaryTitle is null; an empty secondaryTitle
            // still takes its place.
            bindText(tvPlaceDescription, data.secondaryTitle ?: data.description)
            // Rebinding a recycled row replaces this listener, so a click never reports the row's
            // earlier item.
            root.setOnDebouncedClickListener { holder.listener.onSearchClicked(data) }
        }
    }

}
