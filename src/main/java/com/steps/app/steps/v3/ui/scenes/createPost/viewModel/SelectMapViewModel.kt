package com.steps.app.steps.v3.ui.scenes.createPost.viewModel

import android.location.Location

import androidx.lifecycle.MutableLiveData

import com.steps.app.steps.v3.domain.model.postCreation.CreatePostModel

import gk.AddPostScreenEvents
import gk.AnalyticsEvents
import gk.PreviousScreen
import gk.ShowEvents

import hq.Disposable

import hr.EmptyListHolder
import hr.IterableJoiner

import java.util.concurrent.TimeUnit

import jl.CommentBinding
import jl.CommentMode
import jl.MapSearchConsumer

import lk.MapRepository
import lk.UserRepository

import zi.MapDataSource

import dm.LocationMapper

import hp.RxSchedulers

/**
 * Loads the maps the user may add a step to, paged by a server cursor, with an optional text
 * search.
 */
class SelectMapViewModel(
    val stMapRepository: MapRepository,
    userRepository: UserRepository,
    createPostModel: CreatePostModel,
    event: AnalyticsEvents,
    screenShowEvents: ShowEvents,
    previousScreen: PreviousScreen,
    addPostScreenEvents: AddPostScreenEvents
) : CommentMode(
    createPostModel,
    event,
    screenShowEvents,
    previousScreen,
    addPostScreenEvents,
    userRepository
) {
    // Loading state
    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData = _loadingLiveData
    
    // Error state
    private val _errorLiveData = MutableLiveData<String?>()
    val errorLiveData = _errorLiveData
    
    // Maps data
    private val _mapsLiveData = MutableLiveData<List<Any>>()
    val mapsLiveData = _mapsLiveData
    
    // Pagination state
    var nextCursor: String? = ""
    
    var loadDisposable: Disposable? = null
    var searchDisposable: Disposable? = null
    
    // Current location
    var currentLocation: Location? = null
    
    /**
     * Build common query parameters for map requests
     */
    fun buildQueryParams(cursor: String?): HashMap<String, String> {
        // The permission flag is always sent, so every list is limited to maps that allow adding a
        // step.
        val params = HashMap<String, String>().apply {
            // Add common params
            put("only_maps_with_add_step_permission", "true")
            
            // Add location if available
            currentLocation?.let {
                // Location is sent only when currentLocation is set. Otherwise both lat and lon
                // are omitted.
                put("lat", it.latitude.toString())
                put("lon", it.longitude.toString())
            }
            
            // Add cursor for pagination
            if (!cursor.isNullOrEmpty()) {
                // A null or empty cursor is left out, so the first page is requested without one.
                put("cursor", cursor)
            }
        }
        
        return params
    }
    
    /**
     * Fetch maps from the repository
     */
    fun fetchMaps(isLoadMore: Boolean) {
        // Get current cursor and existing maps
        val cursor = nextCursor
        // Works on a copy of the current list. A null value counts as empty.
        val existingMaps = IterableJoiner.toMutableList(_mapsLiveData.value ?: EmptyListHolder.INSTANCE)
        
        // Check if request is valid
        if (
            (cursor.isNullOrEmpty() && isLoadMore) ||
            (!existingMaps.isEmpty() && !isLoadMore)
        ) {
            // A load-more with no cursor has no further page, and an initial load is skipped once
            // maps exist. For example, nextCursor "" with isLoadMore true returns here. Because
            // nextCursor starts as "", the first call must pass false.
            return
        }
        
        // Build query parameters
        val params = buildQueryParams(cursor)
        
        // Fetch maps from repository
        loadDisposable?.dispose()
        // Any earlier page load is disposed before the new one starts.
        loadDisposable = (stMapRepository as MapDataSource).loadMaps(params)
            .map(LocationMapper(existingMaps, 6))
            .subscribeOn(RxSchedulers.io)
            .observeOn(RxSchedulers.main)
            .doOnSubscribe(CommentBinding(isLoadMore, cursor, this, 0))
            .subscribe(
                CommentBinding(this, isLoadMore, cursor),
                CommentBinding(isLoadMore, cursor, this, 2)
            )
            .also { addDisposable(it) }
    }
    
    /**
     * Search for maps with a specific query
     */
    fun searchMaps(search: String) {
        // Get next cursor
        val cursor = nextCursor ?: return
        
        // Cancel any previous search
        searchDisposable?.dispose()
        
        // Build query parameters with search term
        val params = buildQueryParams(null).apply {
            // The term is added on top of the common params, without the list's paging cursor, so a
            // search starts from the first page. A null nextCursor stops the search earlier.
            put("search_term", search)
        }
        
        // Fetch maps with search
        searchDisposable = (stMapRepository as MapDataSource).loadMaps(params)
            .debounce(700, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(RxSchedulers.io)
            .observeOn(RxSchedulers.main)
            .doOnSubscribe(MapSearchConsumer(this, 0))
            .subscribe(
                MapSearchConsumer(this, 1),
                MapSearchConsumer(this, 2)
            )
            .also { addDisposable(it) }
    }
}
