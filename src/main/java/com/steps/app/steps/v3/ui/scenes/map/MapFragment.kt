/*
 * Runs a map screen with a horizontal list of pin cards under the map, a header with tag filters,
 * a legend, a map-profile bottom sheet and floating buttons, all driven by MapViewModel.
 * onViewCreated connects the view model's streams to view updates, attaches click handlers and
 * fragment-result listeners, and starts the location prompt, which then leads to the notification
 * prompt. Map taps, feature selection and search results pass from the base map callbacks into
 * view model calls. The view model then publishes card lists, selected features or actions back
 * through the observed streams. onDestroyView detaches the card list and removes the permission
 * callbacks registered here.
 */
package com.steps.app.steps.v3.ui.scenes.map

import android.animation.ObjectAnimator
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import app.binding.MapBinding
import com.steps.app.steps.v3.data.local.AppPreferences
import com.steps.app.steps.v3.ui.analytics.AnalyticsTracker
import com.steps.app.steps.v3.ui.common.FeatureSelector
import gallery.ui.SpacingItemDecoration
import com.steps.app.steps.v3.ui.gesture.MapGestureHandler
import com.steps.app.steps.v3.ui.main.CreatePostViewModel
import com.steps.app.steps.v3.ui.main.MainController
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.model.map.TagObject
import com.steps.app.steps.v3.ui.model.search.Search
import com.steps.app.steps.v3.ui.model.tag.TagListItem
import com.steps.app.steps.v3.ui.navigation.Destination
import app.sheet2.ScreenName
import app.permission.CameraOrNotificationPermission
import app.permission.ForegroundLocationPermission
import app.permission.PermissionCallback
import com.steps.app.steps.v3.ui.scenes.create.PostResult
import app.explore.model.CameraRotateAction
import com.steps.app.steps.v3.ui.scenes.home.FeatureInContext
import com.steps.app.steps.v3.ui.scenes.home.MapPinCardItem
import app.explore.model.MapboxState
import app.explore.model.PinCardAdapter
import app.explore.model.PinScrollListener
import app.explore.model.PressTouchListener
import com.steps.app.steps.v3.ui.scenes.home.SearchDataWrapper
import app.transform.VersionUtils
import com.steps.app.steps.v3.utils.dimen.dpToPx
import com.steps.app.steps.v3.utils.feature.getFeatureCategory
import com.steps.app.steps.v3.utils.feature.getFeatureId
import com.steps.app.steps.v3.utils.feature.getLatitude
import com.steps.app.steps.v3.utils.feature.getLongitude
import com.steps.app.steps.v3.utils.feature.toMapPinCard
import com.steps.app.steps.v3.utils.flow.collectWithLifecycle
import com.steps.app.steps.v3.utils.view.fadeIn
import com.steps.app.steps.v3.utils.view.fadeOut
import com.steps.app.steps.v3.utils.view.setOnDebounceClickListener
import javax.inject.Inject
import kotlinx.coroutines.launch

@ScreenName(name = "MapFragment")
class MapFragment : BaseMapFragment<MapBinding>() {

    @Inject
    lateinit var versionUtils: VersionUtils

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var mainController: MainController

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var locationPermission: ForegroundLocationPermission

    /**
     * Assigned in onViewCreated only when the card list has no adapter yet, and detached from the
     * list and set to null in onDestroyView.
     */
    var snapHelper: Y3.N_2? = null

    /**
     * Expanded when a feature with a non-empty id is selected and collapsed in onCleared; while it
     * is null, those calls are skipped.
     */
    var featureSelector: FeatureSelector? = null

    private val viewModel: MapViewModel by viewModels()

    private val createPostViewModel: CreatePostViewModel by viewModels()

    /**
     * On a grant the user location is loaded. The notification request runs in both outcomes, so
     * that prompt follows the answer to the location prompt.
     */
    private val locationPermissionCallback = PermissionCallback { granted ->
        if (granted) {
            lifecycleScope.launch { loadUserLocation() }
        }
        requestNotificationPermission()
    }

    /**
     * On denial the location load is skipped, but the notification request still follows.
     */
    private val locationDeniedCallback = PermissionCallback { _ ->
        requestNotificationPermission()
    }

    private val notificationPermission = CameraOrNotificationPermission(2)

    private val tagClickListener by lazy {
        TagListItem.ItemClickListener { tag ->
            viewModel.updateSelectedTag(tag)
        }
    }

    val mapCallbacks = MapCallbacks(this)

    val headerListener = MapViewsListener(this)

    val interactionListener = MapInteractionListener(this)

    val selectionCallbacks = MapCallbacks(this)

    private val pinCardAdapter by lazy { PinCardAdapter(this) }

    private val headerCallbacks by lazy { MapHeaderCallbacks(this) }

    private val longPressListener = MapInteractionListener(this)

    private val profileSheetListener = MapViewsListener(this)

    /**
     * The gesture handler gets its own MapInteractionListener instance, separate from
     * interactionListener and longPressListener.
     */
    val gestureHandler = MapGestureHandler(MapInteractionListener(this))

    override fun setLoadingState(isLoading: Boolean) {
        // The base class may call this at any time, so the progress view is only touched through
        // runWhenViewReady and never read from binding directly here.
        runWhenViewReady { showLoading(isLoading) }
    }

    /**
     * The value comes from the view model's current state and may be null, as the return type
     * allows.
     */
    override fun getMapId(): String? = viewModel.getCurrentMapId()

    override fun getMapView() = binding.mvMap

    override fun onFeatureSelected(feature: Feature) {
        queryRenderedFeatures { selectFeature(feature) }
    }

    /**
     * The tapped map point is converted back to a screen pixel before either branch runs. A tap on
     * a feature selects and loads its pin card only on a managed map, so feature taps on other
     * maps do nothing here.
     */
    override fun onPointClicked(point: LatLng, feature: Feature?) {
        val mapboxMap = getMapView().getMapboxMap()
        val geoPoint = Point.fromLngLat(point.longitude, point.latitude)
        val coordinate = mapboxMap.pixelForCoordinate(geoPoint)
        if (feature != null) {
            // Compared with == true, so a null result counts as not managed.
            if (viewModel.mapState.map.isManage() == true) {
                val card = feature.toMapPinCard()
                viewModel.selectPinCard(card, true)
                viewModel.viewModelScope.launch { viewModel.loadPinCardDetails(card) }
            }
        }
        if (feature == null) {
            // This centres the progress bar on the tap. For example, a tap at pixel (300, 500)
            // with a 48×48 bar places it at (276, 476) before handle gets the geographic point.
            val x = coordinate.x.toFloat() - binding.createPostProgressBar.width / 2
            val y = coordinate.y.toFloat() - binding.createPostProgressBar.height / 2
            binding.createPostProgressBar.handle(x, y, point)
        }
    }

    /**
     * Returns the screen to an empty state: the card list reset is sent as a ClearCards action,
     * any running card load is cancelled, the selector is collapsed, the selection is cleared and
     * the legend is force-hidden.
     */
    override fun onCleared() {
        viewModel.actions.k(MapViewModel.Action.ClearCards)
        viewModel.loadJob?.cancel()
        featureSelector?.collapse()
        clearSelection()
        mapLegendClick(true)
    }

    override fun onFeatureTapped(feature: Feature) {
        // The location is read before the search starts, so the launched search receives the
        // position at the time of the tap.
        val location = viewModel.locationRepository.getCurrentLocation()
        // Prefer the English name of the place, fall back to the local one
        val name = (feature.getStringProperty("name_en") ?: feature.getStringProperty("name"))
            .takeUnless { it.isNullOrEmpty() }
        if (name != null) {
            // The previous search job is cancelled before the new one is stored, so only the
            // latest tap's search stays active. When no name is found, a running search is left
            // alone.
            viewModel.searchJob?.cancel()
            viewModel.searchJob = viewModel.viewModelScope.launch {
                viewModel.searchPlace(name, feature, location)
            }
        }
    }

    /**
     * A feature with an id is selected again and the selector expanded. After that, the card list
     * either shows the earlier search results again or is rebuilt from this feature alone.
     */
    override fun onFeatureUnselected(feature: Feature) {
        if (feature.getFeatureId().isNotEmpty()) {
            featureSelector?.expand()
            selectFeature(feature)
        }
        // Read once into a local variable, so the emptiness check and the launched coroutine use
        // the same list.
        val searchResults = viewModel.searchResults
        if (!searchResults.isNullOrEmpty()) {
            viewModel.searchJob?.cancel()
            viewModel.viewModelScope.launch { viewModel.showSearchResults(searchResults, feature) }
        } else {
            // Without search results, a one-card list is built from the feature, and card data for
            // its category and single id is requested alongside.
            val card = feature.toMapPinCard()
            val location = viewModel.locationRepository.getCurrentLocation()
            val ids = listOf(card.id)
            viewModel.loadCards(feature.getFeatureCategory(), ids)
            viewModel.stepList.k(
                MapViewModel.StepListWrapper(
                    listOf(
                        MapPinCardItem(card, location, false, false, false, viewModel.getCurrentMapId())
                    ),
                    true
                )
            )
        }
    }

    override fun getCurrentUserId(): String? = viewModel.getUser()?.id

    fun requestNotificationPermission() {
        // Once the fragment is no longer added, nothing is requested.
        if (!isAdded) {
            return
        }
        // If the permission was already asked in this session, the repository is told the check is
        // done without prompting again.
        if (permissionSessionManager.askedPermissions.contains("android.permission.POST_NOTIFICATIONS")) {
            viewModel.notificationRepository.onNotificationPermissionChecked()
            return
        }
        // Only a grant reaches the repository; a denial leaves it unnotified.
        notificationPermission.requestPermission(this, PermissionCallback { granted ->
            if (granted) {
                viewModel.notificationRepository.onNotificationPermissionChecked()
            }
        })
        // The permission is only recorded as asked when versionUtils.isTiramisuOrAbove() is true.
        // On older releases the check above never returns early, so the request is issued on every
        // call. POST_NOTIFICATIONS is a runtime permission only from Android 13.
        if (versionUtils.isTiramisuOrAbove()) {
            permissionSessionManager.askedPermissions.add("android.permission.POST_NOTIFICATIONS")
        }
    }

    fun updateCompassVisibility(isVisible: Boolean) {
        val bearing = getCameraBearing()
        // Hidden when the bearing is exactly 0.0 or the controls are hidden. For example, a
        // bearing of 15.0 with controls visible shows it, and so does any tiny non-zero bearing.
        binding.fabCompass.visibility = if (bearing == 0.0 || !isVisible) View.GONE else View.VISIBLE
    }

    fun handlePostResult(result: PostResult) {
        val recommendationState = result.data.recommendationState
        // The recommendation state is saved on the view model's IO dispatcher, separately from the
        // post loading below.
        viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
            viewModel.saveRecommendationState(recommendationState)
        }
        val status = result.status
        val postId = result.postId
        // A created post is loaded only when an id is present, and a message is shown only for a
        // pending post that has an id.
        if (postId != null) {
            viewModel.viewModelScope.launch { viewModel.loadCreatedPost(postId) }
            if (status.isPending()) {
                viewModel.actions.k(MapViewModel.Action.ShowMessage(2131886355))
            }
        }
        // Confetti plays for any status that is not pending, even when no post id came back.
        if (!status.isPending()) {
            playConfetti(binding.lavConfetti)
        }
    }

    /**
     * Hides the map legend when it is shown or [forceHide] is set, otherwise shows it.
     */
    fun mapLegendClick(forceHide: Boolean = false) {
        // forceHide always takes the hide branch, even when the legend is already hidden, so
        // onCleared can call it without checking state.
        if (binding.mcvMapLegend.visibility == View.VISIBLE || forceHide) {
            // The fab rotates back to 0° over 200 ms when hiding and to 90° over 400 ms when
            // showing, so its angle follows the legend's visibility.
            val animator = ObjectAnimator.ofFloat(binding.fabMapLegend, "rotation", 0f)
            animator.duration = 200L
            animator.start()
            binding.mcvMapLegend.fadeOut()
        } else {
            val animator = ObjectAnimator.ofFloat(binding.fabMapLegend, "rotation", 90f)
            animator.duration = 400L
            animator.start()
            binding.mcvMapLegend.fadeIn()
        }
    }

    /**
     * All bundle keys are read first, then the previous search is cleared and one of three paths
     * runs. Smart-search card ids win over everything else. A place or step search waits for a
     * rendered-feature query. Anything else, including a missing search, is applied at once. The
     * move to the user runs independently of the chosen path.
     */
    fun handleSearchResult(bundle: Bundle, isRecommendation: Boolean) {
        val cardIds: List<String> = bundle.getStringArrayList("SMART_SEARCH_CARD_IDS") ?: emptyList()
        val isMoveToUser = bundle.getBoolean("IS_MOVE_TO_USER", false)
        val searchText = bundle.getString("SEARCH_TEXT")
        val search = bundle.getParcelable<Parcelable>("SEARCH_OBJECT") as? Search
        val tag = bundle.getParcelable<Parcelable>("MAP_TAG") as? TagObject
        val mapPinCard = search?.mapPinCard
        val areaInfo = search?.areaInfo
        // True only for a search that is a location or a step; the null checks on each side keep
        // it false when no search was passed.
        val isPlace = search != null && search.isLocation() || search != null && search.isStep()
        viewModel.clearSearch()
        if (isMoveToUser) {
            lifecycleScope.launch { moveToUserLocation() }
        }
        if (cardIds.isNotEmpty()) {
            // When no search text was passed, a string resource is used as the title.
            val searchTitle = searchText ?: resources.getString(2131886945)
            viewModel.viewModelScope.launch { viewModel.loadSmartSearch(cardIds, searchTitle) }
        } else if (search != null && isPlace) {
            // The query's feature list is ignored. The query only delays applySearch until its
            // result callback arrives.
            queryRenderedFeatures {
                viewModel.applySearch(search, mapPinCard, areaInfo, tag, isRecommendation)
            }
        } else {
            viewModel.applySearch(search, mapPinCard, areaInfo, tag, isRecommendation)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MapBinding {
        val binding = MapBinding.inflate(inflater, container, false)
        getRouter()
        val fragmentManager = parentFragmentManager
        // The main container is made visible only when the parent fragment manager already holds
        // fragments in both container ids. Otherwise it keeps the visibility set in the layout.
        val hasMainContainer = fragmentManager.findFragmentById(2131362239) != null
        val hasSecondContainer = fragmentManager.findFragmentById(2131362246) != null
        if (hasMainContainer && hasSecondContainer) {
            binding.clMainContainer.visibility = View.VISIBLE
        }
        return binding
    }

    fun openContacts() {
        // The notification request comes first. Then the view model gets either a
        // permission-request action or an open action for the current map, depending on the
        // READ_CONTACTS grant state.
        requestNotificationPermission()
        val permission = ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_CONTACTS")
        val mapViewModel = viewModel
        if (permission != PackageManager.PERMISSION_GRANTED) {
            mapViewModel.actions.k(MapViewModel.Action.RequestContactsPermission(mapViewModel.getCurrentMapId()))
        } else {
            mapViewModel.actions.k(MapViewModel.Action.OpenContacts(mapViewModel.getCurrentMapId()))
        }
    }

    /**
     * Queries the user and map layers in the visible map area above the card list.
     */
    fun queryRenderedFeatures(function: (List<QueriedFeature>) -> Unit) {
        // The box spans the full width and the height minus 179 dp. For example, if dpToPx(179)
        // gives 537 px, a view 2000 px tall is queried from y 0 to y 1463. Only the two named
        // layers are searched.
        getMapView().getMapboxMap().queryRenderedFeatures(
            RenderedQueryGeometry(
                ScreenBox(
                    ScreenCoordinate(0.0, 0.0),
                    ScreenCoordinate(
                        getMapView().width.toDouble(),
                        getMapView().height.toDouble() - dpToPx(179)
                    )
                )
            ),
            RenderedQueryOptions(listOf("layer_main_user", "layer_main_map"), null)
        ) { expected ->
            function(expected.value.orEmpty())
        }
    }

    fun returnMapPosition() {
        // Zoom, center and bearing are published under MAP_FRAGMENT_KEY before going back, so a
        // listener on the parent fragment manager gets the position as this screen leaves.
        val position = MapboxState(getCameraZoom(), getCameraCenter(), getCameraBearing())
        val bundle = bundleOf("OBJECT" to position)
        parentFragmentManager.setFragmentResult("MAP_FRAGMENT_KEY", bundle)
        navigateBack()
    }

    fun selectFeatureInContext(featureInContext: FeatureInContext) {
        val feature = featureInContext.feature
        // Same id check as in onFeatureUnselected. The camera moves only when the caller asks for
        // it.
        if (feature.getFeatureId().isNotEmpty()) {
            featureSelector?.expand()
            selectFeature(feature)
        }
        if (featureInContext.moveCamera) {
            moveCamera(LatLng(feature.getLatitude(), feature.getLongitude()))
        }
    }

    override fun onDestroyView() {
        // The helper and adapter are detached before super runs, while the binding is still
        // usable.
        snapHelper?.attachToRecyclerView(null)
        snapHelper = null
        binding.rvPinCards.adapter = null
        super.onDestroyView()
        // Both callbacks registered in this fragment are removed from the injected permission
        // object, so it no longer calls back into this fragment. The adapter is a lazy property
        // kept on the fragment, so its list is emptied for when the view is rebuilt.
        locationPermission.callbacks.removeAll(listOf(locationPermissionCallback, locationDeniedCallback))
        pinCardAdapter.submitList(ArrayList())
    }

    override fun onPause() {
        super.onPause()
        // Stops any ongoing fling or smooth scroll of the card list when the screen pauses.
        binding.rvPinCards.stopScroll()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the map id is saved; onViewCreated rebuilds a MapState holding just that map from
        // it.
        outState.putString("MAP_ID", viewModel.mapState.map.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved map id re-initialises the view model. On first creation no id is found and
        // nothing is restored here.
        val restoreMapId = savedInstanceState?.getString("MAP_ID", null)
        if (restoreMapId != null) {
            viewModel.initMap(MapState(StMap(restoreMapId)))
        }
        // Every observer is bound to viewLifecycleOwner, so they stop with the view and are added
        // again when the view is recreated.
        viewModel.mapParams.observe(viewLifecycleOwner, ::handleFragmentParams)
        viewModel.actions.observe(viewLifecycleOwner, ::handleAction)
        viewModel.controlsVisible.observe(viewLifecycleOwner) { updateCompassVisibility(it) }
        viewModel.filters.observe(viewLifecycleOwner, ::handleFilters)
        viewModel.stepList.observe(viewLifecycleOwner, ::handleStepsList)
        viewModel.mapWithPayment.observe(viewLifecycleOwner, ::handleMap)
        viewModel.scrollableFeature.observe(viewLifecycleOwner, ::selectScrollableFeature)
        createPostViewModel.getResults().collectWithLifecycle(viewLifecycleOwner) { handlePostResult(it) }
        viewModel.loading.observe(viewLifecycleOwner, ::showLoading)
        viewModel.searchFeature.observe(viewLifecycleOwner, ::handleSearchFeature)
        viewModel.featureInContext.observe(viewLifecycleOwner, ::selectFeatureInContext)
        viewModel.searchText.observe(viewLifecycleOwner, binding.mapHeaderView::handleSearchText)
        viewModel.noMarkersItem.observe(viewLifecycleOwner, ::handleMapViewPort)
        viewModel.askSensitivity.observe(viewLifecycleOwner, ::showAskSensitivity)

        binding.mapHeaderView.setListeners(headerListener, tagClickListener, headerCallbacks)
        binding.fabCurrentLocation.setOnDebounceClickListener(::onCurrentLocationClick)
        binding.fabCompass.setOnDebounceClickListener { resetCameraBearing() }
        binding.fabStepList.setOnDebounceClickListener(::handleClickListButton)
        binding.btnRecommend.setOnDebounceClickListener(::launchSearchForRecommend)
        binding.fabMapLegend.setOnDebounceClickListener(::mapLegendClick)
        binding.crossCard.ivCross.setOnDebounceClickListener {
            binding.crossCard.root.visibility = View.GONE
        }
        // Plain touches on the map go through PressTouchListener, while long presses are handled
        // by the progress bar's own listener.
        binding.mvMap.setOnTouchListener(PressTouchListener(this))
        binding.createPostProgressBar.setLongPressListener(longPressListener)
        binding.safetyTooltip.ivCloseSafetyTooltip.setOnDebounceClickListener {
            binding.safetyTooltip.root.visibility = View.GONE
        }
        binding.tooltip.ivCloseTooltip.setOnDebounceClickListener {
            binding.tooltip.root.visibility = View.GONE
        }
        // The base class's rotation and interaction listeners are replaced on each view creation.
        onCameraRotationListener = CameraRotateAction(this)
        mapInteractionListener = MapInteractionListener(this)

        val recyclerView = binding.rvPinCards
        // The adapter check limits the setup to a RecyclerView that has no adapter yet. After
        // onDestroyView sets the adapter to null, a recreated view is set up again. Item
        // animations are turned off and the list itself is not clickable.
        if (recyclerView.adapter == null) {
            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            val helper = Y3.N_2()
            helper.attachToRecyclerView(recyclerView)
            recyclerView.addItemDecoration(SpacingItemDecoration(1))
            recyclerView.adapter = pinCardAdapter
            recyclerView.itemAnimator = null
            recyclerView.addOnScrollListener(PinScrollListener(this))
            recyclerView.isClickable = false
            snapHelper = helper
        }

        // These request keys are passed to the view model together with the key, which it uses to
        // tell the results apart. The two search keys differ only in the recommendation flag.
        setFragmentResultListener("TAGS_FILTER_REQUEST_KEY") { requestKey, bundle ->
            viewModel.handleFragmentResult(requestKey, bundle)
        }
        setFragmentResultListener("map_search_request") { _, bundle ->
            handleSearchResult(bundle, false)
        }
        setFragmentResultListener("map_search_recommendation_request") { _, bundle ->
            handleSearchResult(bundle, true)
        }
        setFragmentResultListener("CREATE_PLACE_REQUEST") { requestKey, bundle ->
            viewModel.handleFragmentResult(requestKey, bundle)
        }
        setFragmentResultListener("MAP_MENU_FRAGMENT_KEY") { requestKey, bundle ->
            viewModel.handleFragmentResult(requestKey, bundle)
        }
        setFragmentResultListener("new_map_desc_result") { requestKey, bundle ->
            viewModel.handleFragmentResult(requestKey, bundle)
        }
        setFragmentResultListener("PRICE_SCREEN_KEY") { requestKey, bundle ->
            viewModel.handleFragmentResult(requestKey, bundle)
        }
        setFragmentResultListener("RATINGS_DIALOG_RESULT") { requestKey, bundle ->
            viewModel.handleFragmentResult(requestKey, bundle)
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // While the legend is open, back only hides it. Otherwise the callback disables itself
            // and dispatches back again, so the next handler or the default back action runs. It
            // stays disabled for the rest of this view's life.
            if (binding.mcvMapLegend.visibility == View.VISIBLE) {
                mapLegendClick(true)
            } else {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // The location prompt is shown once per session, and its callbacks lead to the
        // notification request. When it was already asked, the location loads directly and the
        // notification request follows.
        if (!permissionSessionManager.askedPermissions.contains("android.permission.ACCESS_FINE_LOCATION")) {
            locationPermission.requestPermission(this, locationPermissionCallback)
        } else {
            lifecycleScope.launch { loadUserLocation() }
            requestNotificationPermission()
        }

        // Bottom sheet with the map profile, dimming the map while it is open
        val dimView = binding.flDim
        val profileSheet = binding.mapProfileBottomSheet
        profileSheet.sheetCallback = profileSheetListener
        profileSheet.dimView = dimView
        val sheetBinding = profileSheet.binding
        val behavior = BottomSheetBehavior.from(sheetBinding.clBottomSheet)
        // The sheet is hideable, skips the collapsed state and starts hidden, so it moves between
        // expanded and hidden without stopping at a collapsed height.
        behavior.isHideable = true
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        behavior.addBottomSheetCallback(profileSheet.bottomSheetCallback)
        // The behavior is stored on the sheet before its buttons are wired, and those buttons act
        // through the sheet.
        profileSheet.bottomSheetBehavior = behavior
        profileSheet.setupContributorList()
        sheetBinding.ivClose.setOnDebounceClickListener { profileSheet.collapseSheet() }
        sheetBinding.mbShare.setOnDebounceClickListener { profileSheet.shareAction() }
        sheetBinding.mbMainAction.setOnDebounceClickListener { profileSheet.mainAction() }
        sheetBinding.mbMenu.setOnDebounceClickListener { profileSheet.menuAction() }
        sheetBinding.tvSubscribeCount.setOnDebounceClickListener { profileSheet.subscribeAction() }
        profileSheet.dimView?.setOnDebounceClickListener { profileSheet.dimAction() }
        profileSheet.setupContributorList()
    }

    fun navigate(destination: Destination) {
        // The router navigates within the parent fragment manager, the same one used for fragment
        // results.
        val router = getRouter()
        router.navigate(destination, parentFragmentManager)
    }

    /**
     * toList returns a new list, so callers get a snapshot that later changes to the view model's
     * collection do not affect.
     */
    override fun getMapFeatures() = viewModel.mapFeatures.toList()

    override fun getSelectedLocationIds() = viewModel.selectedLocationIds.toList()

    override fun getMapFeatures2() = viewModel.mapFeatures2.toList()

    private fun handleFragmentParams(params: MapParams) {
        // Only params that carry arguments are handled, and they are always treated as a search
        // that is not a recommendation.
        params.arguments?.let { handleSearchResult(it, false) }
    }

    private fun handleAction(action: MapViewModel.Action) {
        // Only ShowMessage and ClearCards change the view here; this fragment ignores every other
        // action.
        when (action) {
            is MapViewModel.Action.ShowMessage ->
                Toast.makeText(requireContext(), action.messageRes, Toast.LENGTH_SHORT).show()
            MapViewModel.Action.ClearCards -> pinCardAdapter.submitList(ArrayList())
            else -> Unit
        }
    }

    private fun handleFilters(filters: List<TagListItem>) {
        binding.mapHeaderView.setFilters(filters)
    }

    private fun handleStepsList(wrapper: MapViewModel.StepListWrapper) {
        pinCardAdapter.submitList(wrapper.items)
    }

    private fun handleMap(mapWithPayment: MapViewModel.MapWithPayment) {
        binding.mapProfileBottomSheet.bind(mapWithPayment)
    }

    private fun selectScrollableFeature(feature: Feature) {
        selectFeature(feature)
    }

    private fun showLoading(show: Boolean) {
        binding.progressView.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun handleSearchFeature(wrapper: SearchDataWrapper) {
        selectFeature(wrapper.feature)
    }

    private fun handleMapViewPort(item: PinCardAdapter.PinCardItem.NoMarkersItem) {
        // When no markers are in view, the camera moves to the item's position.
        moveCamera(item.latLng)
    }

    private fun showAskSensitivity(show: Boolean) {
        // Shows or hides the safety tooltip. Its close button hides it directly, without going
        // through the view model.
        binding.safetyTooltip.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun onCurrentLocationClick() {
        lifecycleScope.launch { moveToUserLocation() }
    }

    private fun handleClickListButton() {
        viewModel.onListButtonClicked()
    }

    private fun launchSearchForRecommend() {
        viewModel.onRecommendClicked()
    }
}
