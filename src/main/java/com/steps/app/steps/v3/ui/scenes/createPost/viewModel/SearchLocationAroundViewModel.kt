/*
 * Drives a location-picking screen for post creation. It searches places around map coordinates or
 * by text, resolves coordinates for chosen places and addresses, and publishes results and events
 * through LiveData fields. Each kind of request keeps its latest subscription in a field, disposes
 * it before starting a new one, and also registers the new one through addDisposable. Search
 * coordinates fall back from a given point to the selected location, then to the last known
 * location. Choosing a location stores it as the selected one, and createPost sends the model body
 * through CreatePostMapper with an attachment taken from the first previous image.
 */
package com.steps.app.steps.v3.ui.scenes.createPost.viewModel

import androidx.lifecycle.MutableLiveData

import com.steps.app.steps.R
import com.steps.app.steps.v3.domain.model.LatLng
import com.steps.app.steps.v3.domain.model.attachment.AttachmentObject
import com.steps.app.steps.v3.domain.model.locationAround.LocationAround
import com.steps.app.steps.v3.domain.model.postCreation.CreatePostModel

import ds.CoroutineDispatchers

import gk.AddPostScreenEvents
import gk.AnalyticsEvents
import gk.PreviousScreen
import gk.ShowEvents

import gq.Maybe

import h7.PostResultConsumer

import hl.PinOptions

import hp.RxSchedulers

import hq.Disposable

import hr.CollectionIndexHelper

import ip.EventLiveData

import dm.LocationMapper

import java.util.concurrent.TimeUnit

import jl.CallbackConsumer
import jl.CommentMode
import jl.SearchLocationAction
import jl.SearchLocationCallback
import jl.SearchLocationConsumer
import jl.SearchMethodTask

import lk.LocationRepository
import lk.PostRepository
import lk.SearchRepository
import lk.UserRepository

import nf.CoroutineLauncher

import oq.ConsumerObserver

import rq.MaybeTransform

import ui.ResponseMappers

import uq.SingleActionStep
import uq.SingleConsumerStep
import uq.SingleTransform

import vd.RepositoryDefaults

import wn.LocationSelection

import ya.ViewModelScopes

import zi.CreatePostMapper
import zi.LocationRepositoryImpl
import zi.PostRepositoryImpl
import zi.SearchRepositoryImpl

/**
 * Builds on CommentMode, which receives the create-post model, analytics and screen events,
 * previous screen and user repository. The repositories are cast to their Impl classes further
 * down, so those casts need exactly these implementations.
 */
class SearchLocationAroundViewModel(
    val postRepository: PostRepository,
    val locationRepository: LocationRepository,
    val events: AnalyticsEvents,
    val searchRepository: SearchRepository,
    val screenShowEvents: ShowEvents,
    createPostModel: CreatePostModel,
    previousScreen: PreviousScreen,
    addPostScreenEvents: AddPostScreenEvents,
    userRepository: UserRepository
) : CommentMode(
    createPostModel,
    events,
    screenShowEvents,
    previousScreen,
    addPostScreenEvents,
    userRepository
) {
    
    /**
     * Each of these four holds only the most recent request of its kind, so the next call of the
     * same kind can cancel it before it delivers.
     */
    var searchDisposable: ConsumerObserver? = null
    var addressSearchDisposable: ConsumerObserver? = null
    var coordinatesDisposable: Disposable? = null
    var placeDisposable: ConsumerObserver? = null
    
    val searchResultsLiveData = MutableLiveData<ArrayList<LocationAround>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<String>()
    val mapStateEvents = EventLiveData<LocationAround?>()
    val pinOptions = MutableLiveData<List<PinOptions>>()
    val selectedCoordinates = EventLiveData<LatLng?>()
    val navigationEvents = EventLiveData<String?>()
    val locationSelection = EventLiveData<LocationSelection?>()
    val longPressEnabled = EventLiveData<Boolean?>()
    val mapCameraEvents = EventLiveData<LatLng?>()
    val invalidLocationEvent = EventLiveData<Boolean?>()
    val createPostModelEvent = EventLiveData<CreatePostModel?>()
    val dismissEvents = EventLiveData<Boolean?>()
    
    /**
     * Pin options are built once here with ids 1 to 3, and each pairs an icon resource with a
     * label resource. The long-press flag is read from the create-post model only at construction.
     */
    init {
        // Initialize pin options
        pinOptions.k(
            CollectionIndexHelper.listOf(
                arrayOf(
                    PinOptions(
                        1,
                        R.drawable.ic_pin_transparent,
                        R.string.drop_pin
                    ),
                    PinOptions(
                        2,
                        R.drawable.ic_user,
                        R.string.current_location
                    ),
                    PinOptions(
                        3,
                        R.drawable.ic_gallery_small,
                        R.string.location_from_photo
                    )
                )
            )
        )
        
        // Set long press enabled status
        longPressEnabled.k(this.createPostModel.isLongPressMethod())
    }
    
    /**
     * Select custom location
     */
    fun selectCustomLocation(title: String, address: String) {
        // Only the name and address change. Latitude and longitude are copied from the current
        // selection, so with no selection both are null. The same address string fills both the
        // full and the short address.
        setSelectedLocation(
            LocationAround(
                name = title,
                lat = selectedLocation()?.lat(),
                lon = selectedLocation()?.lon(),
                address = address,
                addressShort = address
            )
        )
    }
    
    /**
     * Create post
     */
    fun createPost() {
        (createPostModelEvent.value as? CreatePostModel)?.let { model ->
            model.body(null)?.let { bodyRealm ->
                var attachment: AttachmentObject? = null
                (createPostModelEvent.value as? CreatePostModel)?.let { postModel ->
                    postModel.imagesFromPrevious?.let { images ->
                        if (images.size > 0) {
                            // Only the first previous image becomes the attachment. With no
                            // images, or an empty list, the post is created with a null
                            // attachment.
                            attachment = images[0].toAttachmentObject(false)
                        }
                    }
                }
                // This cast requires PostRepositoryImpl. Any other PostRepository implementation
                // throws ClassCastException here.
                val repository = postRepository as PostRepositoryImpl
                // The body is wrapped in a Maybe, mapped by CreatePostMapper, subscribed on
                // RxSchedulers.io and observed on RxSchedulers.main. The result goes to
                // PostResultConsumer together with the attachment.
                addDisposable(
                    MaybeTransform(
                        Maybe.just(bodyRealm),
                        CreatePostMapper(repository, 1),
                        1
                    )
                        .i(RxSchedulers.io)
                        .e(RxSchedulers.main)
                        .subscribe(
                            PostResultConsumer(9, this, attachment),
                            SearchLocationConsumer(this, 0)
                        )
                )
            }
        }
    }
    
    /**
     * Launch a background task for the given method
     */
    fun launchMethod(method: String) {
        // Runs SearchMethodTask with the method string on the background dispatcher, inside the
        // scope tied to this view model.
        CoroutineLauncher.launch(
            ViewModelScopes.scopeOf(this),
            CoroutineDispatchers.background,
            0,
            SearchMethodTask(this, method, null),
            2
        )
    }
    
    /**
     * Fetch place coordinates
     */
    fun fetchPlaceCoordinates(placeId: String, onSuccess: Function1<Any?, Unit>) {
        // Disposing first means that only the latest place lookup can reach onSuccess, even if an
        // earlier response arrives later.
        placeDisposable?.dispose()
        // The raw API response is mapped with PLACE_COORDINATES and then with LocationMapper,
        // using the io and main schedulers.
        val request = SingleConsumerStep(
            SingleTransform(
                SingleTransform(
                    (locationRepository as LocationRepositoryImpl).api.getPlaceCoordinates(placeId),
                    ResponseMappers.PLACE_COORDINATES,
                    1
                ),
                LocationMapper(this, 5),
                1
            )
            .j(RxSchedulers.io)
            .g(RxSchedulers.main),
            SearchLocationConsumer(this, 1),
            1
        )
        // onSuccess is wrapped in CallbackConsumer as the success handler. The error handler is
        // separate.
        val observer = ConsumerObserver(
            0,
            CallbackConsumer(0, onSuccess),
            SearchLocationConsumer(this, 2)
        )
        request.h(observer)
        // The observer is stored only after it has been attached, so it is the handle that the
        // next call disposes.
        placeDisposable = observer
        addDisposable(observer)
    }
    
    /**
     * Select location
     */
    fun selectLocation(location: LocationAround) {
        // In edit mode no selection is emitted; only the invalid-location event fires.
        if (isEditMode()) {
            invalidLocationEvent.k(true)
        } else {
            // The location reference prefers locationId and falls back to id when locationId is
            // null.
            locationSelection.k(
                LocationSelection(
                    stepId = selectedMap()?.id,
                    location = location.locationId ?: location.id
                )
            )
        }
    }
    
    /**
     * Handle location chosen
     */
    fun onLocationChosen(locationAround: LocationAround, fromCreatePost: Boolean) {
        // The tag is set before storing, so the stored selection already carries it.
        locationAround.selectedFrom = "search_list"
        
        setSelectedLocation(locationAround)
        
        // Example: in edit mode with fromCreatePost true, the current model is republished and no
        // coordinate lookup runs, even for a place.
        if (isEditMode() && fromCreatePost) {
            (createPostModelLiveData.value as? CreatePostModel)?.let { model ->
                createPostModelEvent.k(model)
            }
        } else {
            // Places and addresses need their coordinates fetched
            when {
                // Only places and addresses trigger a lookup. Other kinds stay selected with the
                // coordinates they already carry.
                locationAround.isPlace || locationAround.isAddress -> {
                    fetchPlaceCoordinates(
                        locationAround.placeId ?: "",
                        SearchLocationCallback(this, 1)
                    )
                }
            }
        }
    }
    
    /**
     * Handle map location change
     */
    fun onMapLocationChanged(location: LatLng) {
        // The search starts before the coordinates are published, for every map movement.
        searchAroundCoordinates(location.latitude, location.longitude)
        selectedCoordinates.k(location)
    }
    
    /**
     * Search around coordinates
     */
    fun searchAroundCoordinates(latitude: Double, longitude: Double) {
        // Cancelling the previous around-search keeps its results from overwriting those for the
        // newer position.
        coordinatesDisposable?.dispose()
        // The single response is turned into an Observable, debounced by 500 ms and mapped with
        // LOCATIONS_AROUND. It is then subscribed on io and observed on main, with separate
        // handlers for subscribe and dispose.
        coordinatesDisposable = (locationRepository as LocationRepositoryImpl).api.getLocationsAround(latitude, longitude)
            .toObservable()
            .debounce(500, TimeUnit.MILLISECONDS)
            .map(ResponseMappers.LOCATIONS_AROUND)
            .subscribeOn(RxSchedulers.io)
            .observeOn(RxSchedulers.main)
            .doOnSubscribe(SearchLocationConsumer(this, 3))
            .doOnDispose(SearchLocationAction(this, 2))
            .subscribe(
                SearchLocationConsumer(this, 4),
                SearchLocationConsumer(this, 5)
            )
            .also { addDisposable(it) }
    }
    
    /**
     * Search locations
     */
    fun searchLocations(coordinates: LatLng?, search: String) {
        // Coordinates come from the given point, the selected location or the last known location
        val latitude = coordinates?.latitude ?: selectedLocation()?.lat() ?: lastKnownLocation()?.latitude ?: return
        // Latitude and longitude are resolved independently. Example: with coordinates null, a
        // selected latitude of 1.5 is used. If any source chain ends in null, the method returns
        // before disposing, so a running search continues.
        val longitude = coordinates?.longitude ?: selectedLocation()?.lon() ?: lastKnownLocation()?.longitude ?: return
        
        // Disposed only after both coordinates are known, so a call without coordinates leaves the
        // previous search alive.
        searchDisposable?.dispose()
        
        // The selected map id scopes the search and may be null.
        val stepId = selectedMap()?.id
        
        // Request search
        val request = SingleActionStep(
            SingleConsumerStep(
                SingleTransform(
                    (searchRepository as SearchRepositoryImpl).api.searchByContext(
                        "MAP_ADD_STEP",
                        search,
                        stepId,
                        latitude.toString(),
                        longitude.toString(),
                        null,
                        null,
                        null,
                        null,
                        null
                    ),
                    ResponseMappers.SEARCH_RESULTS,
                    1
                )
                .c(TimeUnit.MILLISECONDS)
                .j(RxSchedulers.io)
                .g(RxSchedulers.main),
                SearchLocationConsumer(this, 6),
                1
            ),
            SearchLocationAction(this, 0),
            1
        )
        // Success and error go to separate SearchLocationConsumer handlers, and the
        // SearchLocationAction handler is attached on the request.
        val observer = ConsumerObserver(
            0,
            SearchLocationConsumer(this, 7),
            SearchLocationConsumer(this, 8)
        )
        request.h(observer)
        // Stored after attachment so that cancelSearches and the next search can dispose it.
        searchDisposable = observer
        addDisposable(observer)
    }
    
    /**
     * Search with current map coordinates
     */
    fun searchNearby(term: String) {
        // This uses the same fallback as searchLocations but skips the given-point step. It
        // returns when no coordinates exist.
        val latitude = selectedLocation()?.lat() ?: lastKnownLocation()?.latitude ?: return
        val longitude = selectedLocation()?.lon() ?: lastKnownLocation()?.longitude ?: return
        
        searchLocations(
            coordinates = LatLng(latitude, longitude),
            search = term
        )
    }
    
    /**
     * Search for address
     */
    fun searchAddress(search: String) {
        // Both the text search and the previous address search are cancelled, so only this address
        // request remains active.
        searchDisposable?.dispose()
        addressSearchDisposable?.dispose()
        
        // Get coordinates
        val latitude = selectedLocation()?.lat() ?: lastKnownLocation()?.latitude
        // Unlike searchLocations, this method does not stop when no coordinates are found, and
        // both values stay nullable here.
        val longitude = selectedLocation()?.lon() ?: lastKnownLocation()?.longitude
        
        // The address search reuses the selected map id, in the MAP_ADD_STEP_ADDRESS context.
        val stepId = selectedMap()?.id
        
        // Request address search
        val request = SingleActionStep(
            SingleConsumerStep(
                SingleTransform(
                    RepositoryDefaults.searchByContext(
                        searchRepository,
                        "MAP_ADD_STEP_ADDRESS",
                        search,
                        stepId,
                        latitude.toString(),
                        longitude.toString(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        2016
                    ).c(TimeUnit.MILLISECONDS),
                    ResponseMappers.ADDRESS_RESULTS,
                    1
                )
                .j(RxSchedulers.io)
                .g(RxSchedulers.main),
                SearchLocationConsumer(this, 9),
                1
            ),
            SearchLocationAction(this, 1),
            1
        )
        val observer = ConsumerObserver(
            0,
            SearchLocationConsumer(this, 10),
            SearchLocationConsumer(this, 11)
        )
        request.h(observer)
        // It is kept separate from searchDisposable, so the place search and the address search
        // can be cancelled independently.
        addressSearchDisposable = observer
        addDisposable(observer)
    }
    
    /**
     * Cancel all searches
     */
    fun cancelSearches() {
        // Only the two text searches are cancelled. The coordinate search and the place lookup
        // keep running.
        searchDisposable?.dispose()
        addressSearchDisposable?.dispose()
    }
}
