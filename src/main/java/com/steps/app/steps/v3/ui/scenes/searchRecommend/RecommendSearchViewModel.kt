/*
 * Holds the data streams for the search-and-recommend screen and loads recommendations for one map
 * pin. loadMapPinRecommendations takes the pin id from a Search and asks the places repository for
 * recommendations. The source tag sent with that request comes from getSearchSource, which reads
 * the current mapState. The result goes to handlers bound to this view model, and only one
 * recommendation request is kept alive at a time.
 */
package com.steps.app.steps.v3.ui.scenes.searchRecommend

import ae.fetchRecommendations
import aj.PinRecommendationHandler
import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.steps.app.steps.v3.domain.model.search.Search
import gk.PreviousScreen
import hk.ScreenNavigationTracker
import hp.RxSchedulers
import ip.EventLiveData
import lk.MapPlacesRepository
import lk.SearchRepository
import mk.BaseViewModel
import nn.MapState
import oq.CallbackObserver
import rn.ActionHandler

class RecommendSearchViewModel(
    private val searchRepository: SearchRepository,
    private val mapPlacesRepository: MapPlacesRepository,
    previousScreen: PreviousScreen,
) : BaseViewModel(0) {

    private val searchResults = MutableLiveData<List<Any>>()
    private val recommendations = MutableLiveData<List<Any>>()
    private val navigationEvents = EventLiveData<Any>()
    private val loadingState = MutableLiveData<Boolean>()
    private val errorEvents = EventLiveData<String>()
    private val shareEvents = EventLiveData<Any>()

    var mapState: MapState? = null
    var userLocation: Location? = null

    private var pinDisposable: CallbackObserver? = null
    private var categoriesDisposable: CallbackObserver? = null
    private var recommendationDisposable: CallbackObserver? = null

    private var lastSearch: Search? = null

    /**
     * Records the screen name when the view model is created. The cast requires the given
     * PreviousScreen to be a ScreenNavigationTracker.
     */
    init {
        (previousScreen as ScreenNavigationTracker).track("search_and_recommend")
    }


    /**
     * Returns "map" only when mapState exists and its query is non-empty. A null mapState or an
     * empty query gives "default_categories".
     */
    private fun getSearchSource(): String {
        return if (!mapState?.query.isNullOrEmpty()) {
            "map"
        } else {
            "default_categories"
        }
    }

    fun loadMapPinRecommendations(search: Search) {
        val pin = search.mapPinCard
        // Nothing is requested when the search has no pin card or the card has no id.
        val pinId = pin?.id ?: return

        // Disposing the earlier request keeps a late answer for a previous pin from reaching the
        // handlers after this one starts.
        recommendationDisposable?.dispose()
        // The result handler gets the pin id and the search, so it can tie the recommendations to
        // this pin.
        val observer = CallbackObserver(0, PinRecommendationHandler(this, pinId, search, 4), ActionHandler(this, 4))
        fetchRecommendations(
            placesRepository = mapPlacesRepository,
            pinIds = listOf(pinId),
            term = mapState?.query,
            source = getSearchSource(),
            deleted = null,
            searchTerm = mapState?.query,
            first = 40
        )
            .subscribeOn(RxSchedulers.io)
            .observeOn(RxSchedulers.main)
            .doOnSuccess(ActionHandler(this, 3))
            .subscribe(observer)
        recommendationDisposable = observer
        // Registering the observer with the base view model lets it be cleared along with the view
        // model.
        addDisposable(observer)
    }
}
