package mapsearch

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextPairBinding
import app.presenter.SearchPresenter

/**
 * ViewHolder for displaying a search result item.
 *
 * @property binding The view binding for the places result item.
 * @property listener The listener for handling user interactions with the view.
 */
class SearchResultViewHolder(
    val binding: TextPairBinding, val listener: SearchPresenter
) : RecyclerView.ViewHolder(binding.root)
