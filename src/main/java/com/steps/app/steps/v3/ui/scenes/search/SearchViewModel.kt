/*
 * Backs the search screen by loading search history from the local search cache into
 * historyLiveData at creation and again whenever a category event is collected. When a result is
 * clicked, it updates history, streams map results into suggestionsLiveData for map items, saves
 * the click through the repository and logs an analytics event. Back presses also log analytics
 * before the base class handles navigation. The repository must be a SearchRepositoryImpl whose
 * localSource is a SearchCache, and searchEvents must be a SearchAnalytics, or the casts throw
 * ClassCastException.
 */
package com.steps.app.steps.v3.ui.scenes.search

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.t_2
import androidx.lifecycle.viewModelScope
import com.steps.app.steps.v3.domain.model.search.Search
import com.steps.app.steps.v3.domain.model.user.User
import aq.AnalyticsLogger
import gk.GeneralSearchEvents
import hk.SearchAnalytics
import hp.RxSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import ip.EventLiveData
import jt.Logger
import lk.CategoriesRepository
import lk.SearchRepository
import lk.UserRepository
import mk.BaseViewModel
import nn.SearchParams
import ok.SharedPreferencesHelper
import org.json.JSONException
import org.json.JSONObject
import zi.SearchRepositoryImpl
import ui.SearchCache
import gk.CategoryEvents
import gk.PreviousScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchViewModel(
    val searchRepository: SearchRepository,
    val searchEvents: GeneralSearchEvents,
    val userRepository: UserRepository,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val categoriesRepository: CategoriesRepository,
    val categoryEvents: CategoryEvents,
    previousScreen: PreviousScreen
) : BaseViewModel(0) {

    var searchDisposable: Disposable? = null
    /**
     * Disposed at the start of every onSearchItemClicked call.
     */
    var itemDisposable: Disposable? = null
    /**
     * Holds the map-results stream so that a later map click disposes the earlier one before
     * subscribing again.
     */
    var mapDisposable: Disposable? = null
    var searchParams: SearchParams? = null
    var currentLocation: Location? = null
    var selectedSearch: Search? = null

    var searchQuery: String = ""

    val searchResultsLiveData = MutableLiveData<List<Search>>()
    val historyLiveData = MutableLiveData<List<Search>>()
    /**
     * Receives the Search passed to deleteHistoryItem.
     */
    val historySubject = EventLiveData<Search>()
    val suggestionsLiveData = MutableLiveData<List<Search>>()
    val clearSubject: EventLiveData<Unit> = EventLiveData()

    /**
     * History loads once right away, and the collector then reloads it on each category event; the
     * collector runs in viewModelScope, so it stops when the view model is cleared.
     */
    init {
        loadSearches()
        viewModelScope.launch {
            categoryEvents.events.collect { loadSearches() }
        }
        previousScreen.setScreen("search")
    }

    /**
     * A null user puts null values into the JSON; a JSONException is only logged, so
     * super.onBackClicked still runs.
     */
    override fun onBackClicked() {
        val userState = user?.userGeneralStatus
        val userId = user?.id
        // This cast sits outside the try, which catches only JSONException.
        val analyticsEvents = searchEvents as SearchAnalytics
        try {
            val json = JSONObject()
            t_2.K(json, "user_state", userState)
            t_2.K(json, "user_id", userId)
            AnalyticsLogger.logEvent(analyticsEvents.analytics, "app_search_back_clicked", json)
        } catch (e: JSONException) {
            Logger.e(e)
        }
        super.onBackClicked()
    }

    /**
     * Each read asks the repository again; nothing is cached here.
     */
    val user: User?
        get() = userRepository.getCurrentUser()

    fun loadSearches() {
        searchDisposable?.dispose()
        // Without a local database the history is simply empty.
        val searchCache = (searchRepository as SearchRepositoryImpl).localSource as SearchCache
        // With no database the Single emits an empty list, so history shows as empty rather than
        // failing.
        val history: Single<List<Search>> = if (searchCache.database == null) {
            Single.just(emptyList())
        } else {
            // readHistory runs only on subscription, on the io scheduler because of subscribeOn.
            Single.create { emitter -> emitter.onSuccess(searchCache.readHistory()) }
        }
        // The list is copied into a mutable list and posted on the main thread; errors are
        // ignored, so historyLiveData keeps its last value.
        history.map { it.toMutableList() }
            .subscribeOn(RxSchedulers.io)
            .observeOn(RxSchedulers.main)
            .subscribe({ historyLiveData.value = it }, {})
            .also { addDisposable(it) }
    }

    fun onSearchItemClicked(item: Search, searchText: String) {
        itemDisposable?.dispose()
        var selectedType = ""
        var mapId: String? = null
        var mapName: String? = null
        // Only items flagged as history are added, and that write runs off the main thread.
        if (item.history) {
            viewModelScope.launch(Dispatchers.IO) { searchRepository.addToHistory(item) }
        }

        if (item.isMap || item.isUser) {
            // With isFinish true, setHistoryItem leaves the local list alone and only calls
            // updateHistory.
            setHistoryItem(item, true)

            if (item.isMap) {
                val mapId = item.id
                // With empty search text, every emitted list becomes an empty list. For example,
                // searchText "" clears suggestionsLiveData instead of showing map results.
                val mapQueryExists = searchText.isNotEmpty()

                mapDisposable?.dispose()
                val searchCache = (searchRepository as SearchRepositoryImpl).localSource as SearchCache
                // Observable.empty completes without emitting, so suggestionsLiveData keeps its
                // current value.
                val maps: Observable<List<Search>> = if (searchCache.database == null) {
                    Observable.empty()
                } else {
                    Observable.create { emitter -> searchCache.loadMapResults(mapId, emitter) }
                }
                mapDisposable = maps.map { if (mapQueryExists) it else emptyList() }
                    .subscribeOn(RxSchedulers.background)
                    .unsubscribeOn(RxSchedulers.background)
                    .observeOn(RxSchedulers.main)
                    .subscribe({ suggestionsLiveData.value = it }, {})
                mapDisposable?.let { addDisposable(it) }
            }
        }
        viewModelScope.launch(Dispatchers.IO) { searchRepository.saveSearchClick(item, searchText) }
        // For example, "address" and "area" map to "place" and "location" maps to "step". "map"
        // also captures the id and name for analytics, and any other type logs an empty string.
        selectedType = when (item.resultType) {
            "address", "area" -> "place"
            "location" -> "step"
            "map" -> {
                mapId = item.id
                mapName = item.name
                "map"
            }
            "place" -> "place"
            else -> ""
        }
        val analyticsEvents = searchEvents as SearchAnalytics
        try {
            val json = JSONObject()
            json.put("string", searchText)
            json.put("location", "location")
            json.put("clicked_on", selectedType)
            t_2.K(json, "map_id", mapId)
            t_2.K(json, "map_name", mapName)
            AnalyticsLogger.logEvent(analyticsEvents.analytics, "app_search_click", json)
        } catch (e: JSONException) {
            Logger.e(e)
        }
    }

    /**
     * This only publishes the item; neither the history list nor the repository changes here.
     */
    fun deleteHistoryItem(search: Search) {
        historySubject.value = search
    }

    /**
     * With isFinish false, the first entry whose id matches is removed and a new list is posted.
     * For example, [a, b, c] minus b gives [a, c]; a missing id reposts an unchanged copy, and
     * null history posts an empty list. updateHistory is called in both cases.
     */
    fun setHistoryItem(search: Search, isFinish: Boolean) {
        if (!isFinish) {
            val id = search.id
            val list = historyLiveData.value?.toMutableList().orEmpty().toMutableList()
            list.indexOfFirst { it.id == id }.takeIf { it >= 0 }?.let { idx ->
                list.removeAt(idx)
            }
            historyLiveData.value = list
        }
        // The result and any error are ignored.
        searchRepository.updateHistory(search, isFinish)
            .subscribeOn(RxSchedulers.io)
            .observeOn(RxSchedulers.main)
            .subscribe({}, {})
            .also { addDisposable(it) }
    }
}
