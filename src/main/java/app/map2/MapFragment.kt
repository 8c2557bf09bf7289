package app.map2

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.alrevia.FollowersUserList
import app.alrevia.UserListFragment
import app.binding.MapBinding
import app.explore.model.MapEffectHandler
import app.explore.model.MapboxState
import app.explore.model.StepItem
import app.map.menu.MapMenuDialogFragment
import app.map.ObserverFunctionAdapter
import app.map.marker.BubbleRenderer
import app.map.marker.FeatureMarkerController
import app.map.marker.ViewBitmapRenderer
import app.permission.CameraOrNotificationPermission
import app.permission.ForegroundLocationPermission
import app.settings2.MeasureSystemRepository
import app.share.ShareCeliacHelper
import app.recommendation.RecommendationsResult
import app.share2.ShareIntentHelper
import app.share2.ShareViewModel
import app.swipe.SlidingPanelListener
import app.transform.VersionUtils
import app.ui.util.ViewHelpers
import app.ui.util.setOnDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.views.stepCard.PinCardView
import stepcard.ReviewPresenter
import com.mapbox.geojson.Feature
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.search.Search
import com.mapbox.maps.MapView
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import kotlinx.coroutines.launch
import ui.error.UiErrorHandler

/**
 * One community map's screen, which FragmentTransactions puts in the map container. HiltBaseFragment
 * injects the fields below on attach.
 */
class MapFragment : HiltBaseFragment<MapBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var uiErrorHandler: UiErrorHandler
    lateinit var mapLifecycleHelper: ViewBitmapRenderer
    lateinit var cameraController: FeatureMarkerController
    lateinit var styleController: BubbleRenderer
    lateinit var versionUtils: VersionUtils
    lateinit var pushRegistrar: MeasureSystemRepository
    lateinit var mapSettings: ShareIntentHelper
    internal lateinit var appConfig: ShareCeliacHelper
    lateinit var locationPermission: ForegroundLocationPermission

    val measureSystemRepository: MeasureSystemRepository get() = pushRegistrar
    internal val shareCeliacHelper: ShareCeliacHelper get() = appConfig

    val viewModel: MapViewModel by viewModels()
    val shareViewModelLazy: Lazy<ShareViewModel> = viewModels()
    val mainDispatcher get() = viewModel.mainDispatcher
    val defaultDispatcher get() = viewModel.defaultDispatcher
    val mapEventListener = MapEventListener(this)
    val menuActionHandler = MenuActionHandler(MapMenuCallback(this))
    val aggregateNode = MapSheetCallback2(this)
    val locationPermissionCallback = PermissionResultHandler(this, 0)
    var featureSelector: SlidingPanelListener? = null
    var showPlacesAction: ShowPlacesAction? = null
    var mapStateStore: MapboxState? = null

    override val mapView: MapView get() = binding!!.mapView
    val _binding get() = binding

    val northeastCorner get() = getPoiLayerTopRightPoint()
    val southwestCorner get() = getPoiLayerBottomLeftPoint()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        MapBinding.inflate(inflater, container, false)

    override fun setLoadingState(showLoader: Boolean) {
        viewModel.loading.value = showLoader
    }

    /**
     * The map's navigation events go to MapEffectHandler's community-map variant while the view is
     * there, the map menu's tapped item to MapSheetResultListener kind 4, the rating prompt's answer to
     * kind 7, and the header's taps to
     * its ActionHandler (the header's popup finds friends through checkContactsPermission). The loaded
     * map goes to the header and the profile sheet, whose buttons act as the first commit's map
     * screen's (close, share, the main button's CheckPremiumAction, menu, members), and the selected
     * place's card to its view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigationEvents.observe(viewLifecycleOwner, ObserverFunctionAdapter(0,
            MapEffectHandler(1, this, MapFragment::class.java, "handleEffect", "handleEffect(Ljava/lang/Object;)V", 0, 1)))
        parentFragmentManager.setFragmentResultListener("MAP_MENU_FRAGMENT_KEY", viewLifecycleOwner,
            FragmentResultListener(MapSheetResultListener(this, 4)))
        parentFragmentManager.setFragmentResultListener("RATINGS_DIALOG_RESULT", viewLifecycleOwner,
            FragmentResultListener(MapSheetResultListener(this, 7)))
        binding!!.mapHeaderView.setListeners(ActionHandler(this), ScreenActionCallback(this, 2)() as TagClickListener, ScreenActionCallback(this, 5)() as ScreenHolder)
        val sheet = binding!!.mapProfileBottomSheet
        sheet.bottomSheetBehavior = BottomSheetBehavior.from(sheet).apply { isHideable = true; skipCollapsed = true; state = BottomSheetBehavior.STATE_HIDDEN }
        viewModel.mapDetailLiveData.observe(viewLifecycleOwner) { binding?.mapHeaderView?.setMap(it); sheet.setData(it) }
        sheet.binding.headerView.setOnDebouncedClickListener { sheet.collapseSheet() }
        sheet.binding.pagerView.setOnDebouncedClickListener { viewModel.shareMap() }
        sheet.binding.avatarView.setOnDebouncedClickListener { viewModel.viewModelScope.launch { CheckPremiumAction(viewModel)() } }
        sheet.binding.coverView.setOnDebouncedClickListener {
            activityFragment.addFragment(MapMenuDialogFragment().apply { arguments = bundleOf("OBJECT_ID" to this@MapFragment.viewModel.getCurrentMapId()) }, parentFragmentManager)
        }
        sheet.binding.contentView.setOnDebouncedClickListener {
            navigateTo(UserListFragment().apply { arguments = bundleOf("ARGS" to FollowersUserList(this@MapFragment.viewModel.getCurrentMapId())) })
        }
        val card = binding!!.pinCardView
        card.listener = PinCardPresenter(card)
        viewModel.searchResultsLiveData.observe(viewLifecycleOwner) { result ->
            (result.list.firstOrNull() as? StepItem)?.let { card.bindCard(it); card.visibility = View.VISIBLE }
        }
    }

    /** The selected place's card hands its taps to the map's [mapEventListener]: the card itself opens the place. */
    inner class PinCardPresenter(private val card: PinCardView) : ReviewPresenter {
        override fun onBookmarkClicked() { card.currentCard?.let(mapEventListener::onPinShared) }
        override fun onCardSelected(card: MapPinCard) = mapEventListener.onPinSaved(card)
        override fun onCardClicked(card: MapPinCard) = mapEventListener.onPinOpened(card)
        override fun onPinClicked() { card.currentCard?.let(mapEventListener::onPinRemoved) }
        override fun onFollowersClick() { card.currentCard?.let(mapEventListener::onPinDirections) }
        override fun onRecommendClick(card: MapPinCard) = mapEventListener.onPinDirections(card)
    }

    override fun onFeatureSelected(feature: Feature) = selectFeature(feature)

    override fun onFeatureUnselected(feature: Feature) = clearSelectedSource()

    /** Runs the action only while the view is there. */
    fun dispatch(action: () -> Any?) = whenBound { action() }

    fun toggleMapLegend(show: Boolean) {
        val legend = binding?.mapLegend ?: return
        if (show) ViewHelpers.fadeIn(legend) else ViewHelpers.fadeOut(legend)
    }

    fun clearSheetFragments() =
        childFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }

    /** Hands the camera back to the screen below under "MAP_FRAGMENT_KEY", then closes. */
    fun returnMapPosition() {
        parentFragmentManager.setFragmentResult("MAP_FRAGMENT_KEY", bundleOf("OBJECT" to MapboxState(getCenterLatLng(), zoom2, bearing2)))
        closeFragment()
    }

    /** Asks once a session; the answer goes to PermissionResultHandler kind 2. */
    fun requestNotificationPermission() {
        if (!isAdded || !permissionSessionManager.askedPermissions.add(Manifest.permission.POST_NOTIFICATIONS)) return
        CameraOrNotificationPermission(2).requestPermission(this, PermissionResultHandler(this, 2))
    }

    /** The map's analytics tracker, which the share row under the map reports to. */
    fun tracker() = viewModel.analyticsTracker

    /** A link tapped on the map's pin card opens in what handles it; the app's own links come back through its deep links. */
    fun handleProfileDeeplinkClick(url: String, pinId: String) =
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    fun openAppSettings() =
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))

    /** Friends are shown once contacts may be read; else the invite sheet asks for them. */
    fun checkContactsPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            viewModel.navigationEvents.value = OpenFriendsScreen(viewModel.getCurrentMapId())
        } else {
            viewModel.navigationEvents.value = InviteFriendsDialog(viewModel.getCurrentMapId())
        }
    }

    /** A finished recommendation hands on its work, whose failure the map then reports. */
    fun onResultReceived(result: RecommendationsResult) {
        val workId = result.workId ?: return
        viewModel.viewModelScope.launch { viewModel.workManager.getWorkInfoByIdLiveData(workId).asFlow().collect(ErrorEmitter(viewModel)) }
    }

    /** A place picked in the search over the map ("SEARCH_OBJECT"): the camera moves to it and its card is shown. */
    fun handleSearchArguments(bundle: Bundle, isRecommendation: Boolean) {
        // A smart search's matching places come as card ids, ahead of a picked result.
        val cardIds = bundle.getStringArrayList("SMART_SEARCH_CARD_IDS")
        if (!cardIds.isNullOrEmpty()) {
            val title = bundle.getString("SEARCH_TEXT") ?: getString(R.string.smart_search_description)
            viewModel.viewModelScope.launch { UpdatePinFeaturesLambda(viewModel, cardIds, title)() }
            return
        }
        val card = (bundle.getParcelable<Parcelable>("SEARCH_OBJECT") as? Search)?.mapPinCard ?: return
        moveCamera(LatLng(card.cardData.lat ?: 0.0, card.cardData.lng ?: 0.0))
        viewModel.selectPinCard(card, true)
    }

    /** Hands the features drawn in the whole view to [callback]. */
    fun queryRenderedFeatures2(callback: (List<Feature>) -> Unit) {
        val box = ScreenBox(ScreenCoordinate(0.0, 0.0), ScreenCoordinate(mapView.width.toDouble(), mapView.height.toDouble()))
        mapView.getMapboxMap().queryRenderedFeatures(RenderedQueryGeometry(box), RenderedQueryOptions(null, null)) { result ->
            callback(result.value.orEmpty().map { it.queriedFeature.feature })
        }
    }
}

fun MapFragment.getViewModel() = viewModel
fun MapFragment.getMapViewModel() = viewModel
fun MapFragment.getMapView() = mapView
fun MapFragment.getStepsLocationManager() = stepsLocationManager
fun MapFragment.getPermissionSessionManager() = permissionSessionManager
fun MapFragment.getNorthEast() = getPoiLayerTopRightPoint()
fun MapFragment.getSouthWest() = getPoiLayerBottomLeftPoint()
fun MapFragment.getNorthWest() = getPoiLayerTopLeftPoint()
fun MapFragment.getSouthEast() = getPoiLayerBottomRightPoint()
@JvmName("zoomOf")
fun MapFragment.getZoom() = zoom2
val MapFragment.zoom get() = zoom2
fun MapFragment.getBearing() = bearing2
/** Opens [fragment] over the map in the screen container. */
fun MapFragment.navigateTo(fragment: Fragment) = activityFragment.replaceFragment(fragment, parentFragmentManager)
val MapFragment.centerLatLng get() = getCenterLatLng()
