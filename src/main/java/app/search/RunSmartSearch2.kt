/*
 * Runs a smart search and turns the outcome into either a result bundle or a refreshed item list.
 * It launches the start event, tagged by whether a map id resolves, then searches the area and
 * launches runSmartSearch. Whichever result parts exist go into a Bundle. A non-empty bundle is
 * published as ReturnResultState; an empty one launches refreshItems with a message resource.
 * searchingState is cleared in both cases.
 */
package app.search

import android.os.Bundle
import app.repository.searchArea
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.ArrayList

class RunSmartSearch2(
    private val viewModel: SearchViewModel,
    private val queryText: String
) {
    suspend operator fun invoke() {
        val resolvedMapId = viewModel.resolveMapId()
        val source = if (resolvedMapId.isNullOrEmpty()) "Search Screen" else "Map"
        viewModel.viewModelScope.launch {
            viewModel.smartSearchStarted(
                source = source,
                latitude = "",
                longitude = "",
                function = "Smart Search"
            )
        }

        val location = viewModel.args?.initialPosition ?: viewModel.locationManager.getCurrentLocation()
        // The area search uses the view model's current query. queryText only goes to
        // runSmartSearch.
        val searchText = viewModel.query
        val mapId = viewModel.resolveMapId()
        val smartSearchWrapper = viewModel.searchRepository.searchArea(searchText, mapId, location)
        val searchObject = smartSearchWrapper.search
        val categoryObject = smartSearchWrapper.category
        val moveToUser = smartSearchWrapper.isNearby
        val tags = smartSearchWrapper.listOfIds()
        val tagObject = smartSearchWrapper.tag
        val bundle = Bundle()
        viewModel.viewModelScope.launch {
            viewModel.runSmartSearch(searchObject, smartSearchWrapper, queryText)
        }
        if (null != searchObject) {
            bundle.putParcelable("SEARCH_OBJECT", searchObject)
        }
        if (null != categoryObject) {
            bundle.putParcelable("CATEGORY_OBJECT", categoryObject)
        }
        if (null != moveToUser) {
            bundle.putBoolean("IS_MOVE_TO_USER", moveToUser)
        }
        if (null != tagObject) {
            bundle.putParcelable("MAP_TAG", tagObject)
        }
        if (tags.isNotEmpty()) {
            bundle.putStringArrayList("SMART_SEARCH_CARD_IDS", ArrayList(tags))
        }
        if (!bundle.isEmpty) {
            // The text is added after the emptiness check, so text alone never makes the bundle
            // count as a result.
            if (viewModel.query.isNotEmpty()) {
                bundle.putString("SEARCH_TEXT", viewModel.query)
            }
            viewModel.errorState.value = ReturnResultState(bundle)
        } else {
            val messageQuery = viewModel.query
            viewModel.viewModelScope.launch {
                refreshItems(viewModel, 2131886788, messageQuery, false)
            }
        }
        viewModel.searchingState.value = false
    }
}
