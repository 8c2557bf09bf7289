package app.explore.model

import android.animation.ValueAnimator
import android.content.Intent
import app.ui.util.hideKeyboard
import android.os.Bundle
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.search.SearchViewModel
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.getstarted.ActionDispatcher
import app.map2.MapParams
import app.ui.util.ViewHelpers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import maphelpers.createMapFragment
import app.explore.slider.ExploreSliderListener
import app.map2.ClickableFeature
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.ui.CategoryAdapter
import app.search.CategoryMode
import app.steps.explore.ExploreMapsAdapter
import app.steps.explore.ExploreMapsListener
import app.style.StyleUtils
import app.bridge.FutureBridge
import app.wip.WipListener
import com.steps.app.steps.v3.domain.model.ExploreMapsData
import com.steps.app.steps.v3.ui.model.map.StMap
import app.map.marker.BubbleRenderer
import app.map.marker.FeatureMarkerController
import app.map.marker.ViewBitmapRenderer
import app.notification.NotificationHelper
import app.permission.CameraOrNotificationPermission
import app.permission.ForegroundLocationPermission
import app.settings2.MeasureSystemRepository
import app.share2.ShareIntentHelper
import app.transform.VersionUtils
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Feature
import com.mapbox.maps.MapView
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.scenes.home.exporeSlider.ExploreSlider
import databinding.FragmentHomeMapBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import ui.error.UiErrorHandler

/**
 * The home map screen that MainActivity puts in its home container (FragmentTransactions gives it
 * that container). Its Hilt base, app.explore.model.HiltBindingFragment over BaseMapFragment,
 * injects the fields below and hands out Hilt's view-model factory.
 */
class HomeFragment : HiltBindingFragment<FragmentHomeMapBinding>(), ExploreSliderListener, ExploreMapsListener, WipListener {
    /** The home map's view model, from the fragment's view-model factory (FactoryProvider kind 23). */
    val viewModel: MapViewModel by viewModels()

    /** Named apart from getHomeViewModel() on the JVM, where both would be that getter. */
    @get:JvmName("homeViewModel")
    val homeViewModel: MapViewModel get() = viewModel

    @JvmName("requireHomeViewModel")
    fun getHomeViewModel(): MapViewModel = viewModel

    /** The name the search bar's and the pin cards' listeners give the home view model. */
    val exploreViewModel: MapViewModel get() = viewModel

    /** The search screen's view model, which logs the searches chosen here too. */
    val searchViewModel: Lazy<SearchViewModel> = activityViewModels()

    @Inject
    lateinit var locationPermission: ForegroundLocationPermission

    @Inject
    lateinit var notificationManager: NotificationHelper

    @Inject
    lateinit var measureSystemRepository: MeasureSystemRepository

    /** Also set by HiltBindingFragment, from the map's bindings. */
    lateinit var applicationProvider: UiErrorHandler
    lateinit var mapLifecycleHelper: ViewBitmapRenderer
    lateinit var cameraController: FeatureMarkerController
    lateinit var styleController: BubbleRenderer
    lateinit var analyticsHelper: VersionUtils
    lateinit var mapSettingsRepository: ShareIntentHelper

    /** Set by HiltBindingFragment: Dispatchers.Default and DispatcherModule's main dispatcher. */
    lateinit var defaultDispatcher: CoroutineDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    /** Asks for POST_NOTIFICATIONS; its answers go to [permissionCallback]. */
    val notificationPermission = CameraOrNotificationPermission(2)

    val permissionCallback = PermissionResultCallback(this, 3)

    /** The location request's answers (kind 1: precise or approximate location). */
    val coarseLocationCallback = PermissionResultCallback(this, 1)

    /** Runs [action] on the main thread once the view's pending work is done (the slider's fades and the recommend button). */
    fun dispatchAction(action: () -> Unit) {
        view?.post(action)
    }

    /** The running query of the map's rendered pins, cleared when its result arrives. */
    var mapQueryJob: Cancelable? = null

    /** The recommend button's running height animation (DeferredAction kind 1), cancelled when replaced. */
    var mapAnimator: ValueAnimator? = null

    fun locationPermissionManager() = locationPermission

    fun locationRepository() = permissionSessionManager

    /** The location manager that MapFragmentCallback hands to BackgroundLocationPermission. */
    fun getBackgroundPermission() = stepsLocationManager

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHomeMapBinding.inflate(inflater, container)

    override val mapView: MapView get() = binding!!.mapView

    /** The explore slider's map gallery; this screen hears its taps. */
    val exploreMapsAdapter by lazy { ExploreMapsAdapter(this, this) }

    /** The slider's categories; a tapped one filters the home map to it (CategorySelectionCallback kind 0). */
    val categoryAdapter by lazy { CategoryAdapter(CategorySelectionCallback(this, 0), CategoryMode.HOME_SLIDER) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val slider = binding!!.exploreSlider
        slider.sliderListener = this
        slider.behavior = BottomSheetBehavior<ExploreSlider>().also { (slider.layoutParams as CoordinatorLayout.LayoutParams).behavior = it }
        slider.mapsAdapter = exploreMapsAdapter
        // The gallery's map cards run side by side.
        slider.binding.rvExplore.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        slider.binding.rvExplore.adapter = exploreMapsAdapter
        // The locate control (ActionDispatcher kind 2); search (kind 3), add and recommend have no action in the build and are hidden.
        ViewHelpers.setOnDebouncedClickListener(binding!!.controls.fab, ActionDispatcher(0, this, HomeFragment::class.java, "focusCurrentLocation", "focusCurrentLocation()V", 0, 2))
        viewModel.exploreMapsLiveData.observe(viewLifecycleOwner) { slider.setData(it) }
        // The sheet states the view model sets (MainActivity's Back collapses the sheet through them).
        viewModel.sheetLiveData.observe(viewLifecycleOwner) {
            when (it) {
                SheetState.HIDE -> slider.hideSheet()
                SheetState.HALF -> slider.collapseSheet()
                SheetState.COLLAPSE -> slider.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                SheetState.EXPAND -> slider.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                else -> Unit
            }
        }
        (slider.binding.content.contentRecycler as RecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = categoryAdapter
        }
        viewModel.categoriesLiveData.observe(viewLifecycleOwner) { categoryAdapter.submitList(it) }
        viewModel.cardsLiveData.observe(viewLifecycleOwner) { showPlaces(it) }
        viewModel.eventChannel.observe(viewLifecycleOwner) { handleEvent(it) }
        viewModel.refreshExplore()
    }

    /** The view model's one-off events; DismissPopup, RestoreSearchResults and OpenAddress have nothing in the build to carry them out (README). */
    fun handleEvent(event: MapEvent) {
        when (event) {
            HideKeyboard -> requireView().hideKeyboard()
            is HighlightFeature -> event.feature?.let { selectFeature(it) } ?: clearSelectedSource()
            is SelectMapFeature -> selectFeature(event.selected.feature)
            is MoveCameraToArea -> moveCameraToBounds(event.northEast, event.southWest, event.center)
            is ShareObjectsEvent -> startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, event.info.message + "\n" + event.info.shareUrl2), null))
            else -> Unit
        }
    }

    /** Draws the home's places as the map's user pins. */
    private fun showPlaces(places: StepListWrapper) {
        val style = mapView.getMapboxMap().getStyle() ?: return
        if (StyleUtils.getSource(style, PLACES_SOURCE) == null) StyleUtils.addSource(style, FutureBridge.emptySource(PLACES_SOURCE))
        setSourceFeatures(PLACES_SOURCE, places.list.filterIsInstance<StepItem>().map { it.model.toFeature() })
    }

    /** A suggested map: the home map turns to it and the map opens over the home. */
    override fun clickExploreMapCard(map: ExploreMapsData.ExploreMap) = clickExploreMapCard(map.toStMap())

    override fun clickExploreMapCard(map: StMap) {
        viewModel.onMapClicked(map, "", zoom2.toInt())
        activityFragment.replaceFragment(createMapFragment(MapParams(map)), parentFragmentManager)
    }

    override fun followMap(map: ExploreMapsData.ExploreMap, view: View, mapId: Any, userStatus: String) =
        viewModel.toggleFollow(map, "FOLLOWED")

    // The work-in-progress card opens nothing in this version.
    override fun clickWipCard() = Unit

    override fun clickExperiment(source: String) = Unit

    /** The camera's centre and zoom, which the view model's searches take. */
    fun getMapCenter(): LatLng = getCenterLatLng()

    fun getZoom(): Double = zoom2

    fun getUserLatLng(): LatLng = getCenterLatLng()

    fun getUserZoom(): Double = zoom2

    fun getBearing(): Double = bearing2

    /** The visible bounds' corners, which the search screen takes. */
    fun getNorthEast() = getPoiLayerTopRightPoint()

    fun getSouthWest() = getPoiLayerBottomLeftPoint()

    /** Moves the camera to the device's last known location, if there is one. */
    fun focusCurrentLocation() {
        stepsLocationManager.fetchLastLocation()?.let { moveCamera(LatLng(it.latitude, it.longitude)) }
    }

    fun setSearchActive(active: Boolean) {
        viewModel.isSearchActive = active
    }

    /** Loads the pins the map shows in view into the home view model (MapQueryCallback kind 0). */
    fun reloadHomeData() {
        mapQueryJob?.cancel()
        mapQueryJob = mapView.getMapboxMap().queryRenderedFeatures(
            RenderedQueryGeometry(
                ScreenBox(ScreenCoordinate(0.0, 0.0), ScreenCoordinate(mapView.width.toDouble(), mapView.height.toDouble()))
            ),
            RenderedQueryOptions(null, null),
            MapQueryCallback(this, 0)
        )
    }

    /** Selects the pin that a search result or a pin card names. */
    fun selectFeature(clickable: ClickableFeature) = selectFeature(clickable.feature)

    override fun onFeatureSelected(feature: Feature) {
        viewModel.onFeatureClick(feature, ArrayList(defaultFeatures), zoom2, getCenterLatLng())
    }

    override fun onFeatureUnselected(feature: Feature) = closeSelection(false)

    override fun setLoadingState(showLoader: Boolean) {
        isLoading = showLoader
    }

    /** The selected pin card; MainActivity's back press closes it before the back stack. */
    val selection: FeatureSelection? get() = viewModel.selectedCardLiveData.value

    fun closeSelection(animate: Boolean) {
        viewModel.selectedCardLiveData.value = null
    }

    companion object {
        /** SlideAction reads it as the home's empty state. */
        const val NO_STATE = 0

        /** The source of the user pins (ProfileStyleHelper's layer_main_user). */
        const val PLACES_SOURCE = "source_main_user"

        /** The static form DispatchTask calls. */
        fun setSearchActive(fragment: HomeFragment, active: Boolean) = fragment.setSearchActive(active)
    }

    /** Leaves an active search and then calls [onCleared]; MainActivity searches the area again for it. */
    fun checkSelection(onCleared: () -> Unit) {
        if (viewModel.isSearchActive) {
            viewModel.isSearchActive = false
            onCleared()
        }
    }
}

/** MainActivity and the pin card actions read the slider from the binding while the view exists. */
val FragmentHomeMapBinding?.exploreSlider: ExploreSlider get() = this!!.exploreSlider

/** The explore slider's listener is the home screen it opens over (SheetStateListener). */
val ExploreSliderListener.appHomeHostContent: HomeFragment get() = this as HomeFragment
