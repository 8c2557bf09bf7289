/*
 * Provides a base map fragment that loads a map style, turns on the location component once that
 * style is ready, and offers helpers for GeoJSON and vector sources, feature selection, camera
 * moves and loading state. Selection flows through selectFeature, which stores a copy in
 * selectedFeature and pushes the feature into the "source_selected" source, while
 * clearSelectedSource empties both again. Most helpers that need the style quietly do nothing
 * while none is loaded. Map movement is reported by emitting into mapMoveEvents, which is
 * debounced before onMapIdle runs. Longer work goes through runSuspendBlock, which cancels the
 * previous job and drives setLoadingState around the new one.
 */
package app.map3

import tracking.MixpanelTracker as AnalyticsManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ui.anim.AnimatorFinishListener
import app.sheet2.BaseBindingFragment
import kotlinx.serialization.json.Json as JsonCodec
import com.airbnb.lottie.LottieAnimationView
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.QueriedSourceFeature
import com.mapbox.maps.SourceQueryOptions
import com.mapbox.maps.Style
import com.mapbox.maps.coroutine.querySourceFeatures
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.VectorSource
import com.mapbox.maps.extension.style.sources.generated.vectorSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.locationcomponent.location
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.categories.Categories
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.map.StMap
import featureutils.deepCopy
import featureutils.latLng
import featureutils.latitude
import featureutils.longitude
import featureutils.uniqueId
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import geo.toLatLng
import layers.SymbolLayer
import logging.logError
import logging.logTag
import logging.runSafely
import app.util2.ProfileStyleHelper
import app.allocation.Allocator
import models.CategoriesRepository
import models.MapPinCardRepositoryContract as PlacesRepository
import models.StepRepository as StepsRepository
import models.UserRepository
import screen.hapticFeedback
import screen.screenBounds
import app.permission.LocationRepositoryImpl
import app.location.LocationManager
import app.util.AppUtils

/**
 * Subclasses supply mapView, setLoadingState and the selection callbacks, and the lateinit
 * collaborators must be assigned before any member that reads them is used.
 */
abstract class BaseMapFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {


    lateinit var permissionSessionManager: LocationRepositoryImpl
    lateinit var userRepository: UserRepository
    lateinit var stepsRepository: StepsRepository
    lateinit var placesRepository: PlacesRepository
    lateinit var featureSourceManager: JsonCodec
    lateinit var stepsLocationManager: LocationManager
    lateinit var categoriesRepository: CategoriesRepository
    lateinit var analyticsManager: AnalyticsManager
    lateinit var mapViewModel: MapViewModel
    var isLoading: Boolean = false

    open fun onMapIdle() {}

    /**
     * Both are lazy, so SymbolManager and SourceManager are only constructed, with this fragment,
     * when first read.
     */
    val pinsLazy = lazy { SymbolManager(this) }
    val cardsLazy = lazy { SourceManager(this) }

    var categories: Categories? = null
    var isCategoriesLoaded: Boolean = false

    companion object {

        /**
         * Fills the tile template with the category id and env, and the third value is "true" only
         * when env is exactly "DEFAULT_CATEGORIES", otherwise "false".
         */
        fun buildCategoryPinsUrl(categoryId: String, env: String): String {
            return "https://tiles.app.example/categoryPins/%s/%s/{z}/{x}/{y}?omit_user_pins_in_default_categories=%s".format(
                categoryId,
                env,
                if (env == "DEFAULT_CATEGORIES") "true" else "false"
            )
        }

        /**
         * Registers a vector source whose tiles all come from the single URL template given.
         */
        fun addSource(style: Style, id: String, url: String) {
            style.addSource(vectorSource(id) {
                tiles(listOf(url))
            })
        }
    }

    open fun onFeatureTapped(feature: Feature) {
    }

    var selectedFeature: Feature? = null

    /**
     * Updates the data source with new features.
     */
    fun setSourceFeatures(sourceId: String, features: List<Feature>) {
        // source stays null when no style is loaded or no GeoJSON source has this id, and the
        // update is then skipped.
        var source: GeoJsonSource? = null

        runSafely {
            source = mapView.getMapboxMap().getStyle()?.getSourceAs<GeoJsonSource>(sourceId)
        }

        // Each feature goes through deepCopy before it is wrapped, and the collection replaces the
        // source's current data, so an empty list clears it.
        source?.let { geoJsonSource ->
            val featureCollection = FeatureCollection.fromFeatures(
                features.map { it.deepCopy() }
            )
            geoJsonSource.featureCollection(featureCollection)
        }
    }

    abstract val mapView: MapView

    open val defaultFeatures: List<Feature>
        get() = emptyList()

    val pendingUpdates = Allocator(8)

    /**
     * With no replay and one extra slot that drops the oldest value, tryEmit never suspends or
     * fails, so rapid movement events collapse instead of queuing.
     */
    val mapMoveEvents = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Collection starts at construction in lifecycleScope and is cancelled with that scope when
     * the fragment is destroyed.
     */
    init {
        // Reacts only once map movement has settled for 150 ms.
        mapMoveEvents.debounce(150L).onEach { onMapIdle() }.launchIn(lifecycleScope)
    }

    val featureIds = HashSet<String>()

    /**
     * True whenever the overridable mapId returns null, which is what the default getter does.
     */
    val hasNoMapId: Boolean
        get() = (mapId == null)

    open val mapId: String?
        get() = null

    open val categoryFeatures: List<Feature>
        get() = emptyList()

    open val selectedCategoryId: String?
        get() = null

    open val overlayFeatures: List<Feature>
        get() = emptyList()

    /**
     * Called when the user interacts with a feature (Marker or Source).
     */
    abstract fun onFeatureSelected(feature: Feature)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Location is enabled inside the style-loaded callback, so it never runs before a style
        // exists.
        mapView.getMapboxMap().loadStyle("mapbox://styles/example-account/STYLE_ID_PLACEHOLDER") {
            enableLocationComponent(mapView)
        }
    }

    abstract fun onFeatureUnselected(feature: Feature)

    /**
     * selectedFeature keeps what deepCopy returns, while the source receives the given feature as
     * a one-item list.
     */
    fun selectFeature(feature: Feature) {
        selectedFeature = feature.deepCopy()
        setSourceFeatures("source_selected", listOf(feature))
    }

    /**
     * Re-selects the feature from the given list that matches the current selection.
     */
    fun refreshSelectedFeature(features: List<Feature>) {
        // Does nothing when nothing is selected, keeps the old selection when no feature has the
        // same uniqueId, and takes the first match when several do.
        val selected = selectedFeature ?: return
        val match = features.firstOrNull { it.uniqueId() == selected.uniqueId() }
        if (match != null) {
            selectFeature(match)
        }
    }

    /**
     * Switches between the loading layers and the search layers of the current style.
     */
    fun setupDefaultLayers(isVisible: Boolean) {
        val style = mapView.getMapboxMap().getStyle() ?: return
        val styleHelper = ProfileStyleHelper(8)
        val currentMapId = mapId
        // isGfMap is computed only for a non-empty mapId, otherwise false is passed to
        // updateLayers.
        val isGfMap = if (!currentMapId.isNullOrEmpty()) {
            StMap(mapId ?: "").isGfMap()
        } else {
            false
        }

        // Visible swaps the loading layers for the search layers chosen by isGfMap, and hidden
        // removes the search layers and puts the loading layers back.
        if (isVisible) {
            ProfileStyleHelper.removeLoadingLayers(style)
            styleHelper.updateLayers(style, isGfMap)
        } else {
            ProfileStyleHelper.removeSearchLayers(style)
            styleHelper.addLoadingLayers(style)
        }
    }

    /**
     * Empties the selection source, then forgets selectedFeature, so refreshSelectedFeature does
     * nothing until the next selectFeature.
     */
    fun clearSelectedSource() {
        setSourceFeatures("source_selected", emptyList())
        selectedFeature = null
    }

    /**
     * The loader is shown before the old job is cancelled, and a cancelled job stops at a
     * suspension point before its own setLoadingState(false), so the newest block is the one
     * expected to hide the loader.
     */
    fun runSuspendBlock(block: suspend () -> Unit) {
        setLoadingState(true)

        loadingJob?.cancel()

        loadingJob = lifecycleScope.launch {
            block()
            setLoadingState(false)
        }
    }

    abstract fun setLoadingState(showLoader: Boolean)


    var searchJob: Job? = null
    var loadingJob: Job? = null
    var featureJob: Job? = null

    fun moveCamera(
        position: LatLng,
        zoom: Double? = null,
        duration: Long = 0L,
        bearing: Double = 0.0,
        callback: AnimatorFinishListener? = null
    ) {
        // A null zoom keeps the current zoom2, and padding is reset to zero on every move, so
        // moveCamera(p) recentres on p at the present zoom with bearing 0.
        val cameraOptions =
            CameraOptions.Builder().center(Point.fromLngLat(position.longitude, position.latitude))
                .zoom(zoom ?: zoom2).bearing(bearing)
                .padding(EdgeInsets(0.0, 0.0, 0.0, 0.0)).build()

        // A zero duration jumps at once and callback is never called, while any other duration
        // animates with flyTo, which receives callback.
        if (duration == 0L) {
            mapView.getMapboxMap().setCamera(cameraOptions)
        } else {

            mapView.getMapboxMap().flyTo(
                cameraOptions, MapAnimationOptions.Builder().duration(duration).build(), callback
            )
        }
    }

    fun moveCameraToBounds(
        latLng: LatLng?, latLng2: LatLng?, center: LatLng
    ) {
        // The two corners only decide the zoom, taken from the camera that fits them at bearing 0,
        // and the final camera is centred on center, not between the corners. If either corner is
        // null, moveCamera(center) keeps the current zoom.
        if (latLng != null && latLng2 != null) {
            val list =
                listOf(
                    Point.fromLngLat(latLng.longitude, latLng.latitude),
                    Point.fromLngLat(latLng2.longitude, latLng2.latitude)
                )

            val mapboxMap = mapView.getMapboxMap()
            mapboxMap.cameraForCoordinates(
                list, CameraOptions.Builder().bearing(
                    0.0
                ).build(), null, null, null
            ) { cameraOptions ->
                mapboxMap.setCamera(
                    CameraOptions.Builder()
                        .center(Point.fromLngLat(center.longitude, center.latitude))
                        .zoom(cameraOptions.zoom)
                        .build()
                )
            }
        } else {
            moveCamera(center)
        }

    }

    /**
     * Reads the live camera centre and converts it with toLatLng.
     */
    fun getCenterLatLng(): LatLng = mapView.getMapboxMap().cameraState.center.let {
        it.toLatLng()

    }

    /**
     * zoom2 and bearing2 read the camera state on every access, so they always reflect the map at
     * that moment.
     */
    val zoom2: Double
        get() = mapView.getMapboxMap().cameraState.zoom

    val bearing2: Double
        get() = mapView.getMapboxMap().cameraState.bearing


    /**
     * Each corner helper rebuilds a camera from the current centre and zoom, with no bearing set,
     * and asks for its coordinate bounds; top-left pairs the west longitude with the north
     * latitude.
     */
    fun getPoiLayerTopLeftPoint(): Point {
        val cameraOptions = CameraOptions.Builder()
            .zoom(zoom2)
            .center(mapView.getMapboxMap().cameraState.center)
            .build()
        val bounds = mapView.getMapboxMap().coordinateBoundsForCamera(cameraOptions)
        return Point.fromLngLat(bounds.west(), bounds.north())
    }

    fun getPoiLayerTopRightPoint(): Point {
        val cameraOptions = CameraOptions.Builder()
            .zoom(zoom2)
            .center(mapView.getMapboxMap().cameraState.center)
            .build()
        return mapView.getMapboxMap().coordinateBoundsForCamera(cameraOptions).northeast
    }

    /**
     * Bottom-right pairs the east longitude with the south latitude, while the top-right and
     * bottom-left helpers read northeast and southwest directly.
     */
    fun getPoiLayerBottomRightPoint(): Point {
        val cameraOptions = CameraOptions.Builder()
            .zoom(zoom2)
            .center(mapView.getMapboxMap().cameraState.center)
            .build()
        val bounds = mapView.getMapboxMap().coordinateBoundsForCamera(cameraOptions)
        return Point.fromLngLat(bounds.east(), bounds.south())
    }

    fun getPoiLayerBottomLeftPoint(): Point {
        val cameraOptions = CameraOptions.Builder()
            .zoom(zoom2)
            .center(mapView.getMapboxMap().cameraState.center)
            .build()
        return mapView.getMapboxMap().coordinateBoundsForCamera(cameraOptions).southwest
    }

    /**
     * Fits the given features into the view with some padding.
     */
    fun fitFeaturesInView(bottomSheetPadding: Int, features: ArrayList<Feature>) {
        // Top inset is 115 dp plus the app bar height and the sides are 32 dp. The bottom inset is
        // the screen height plus 30 dp minus bottomSheetPadding, e.g. a 2000 px screen, 84 px for
        // 30 dp and bottomSheetPadding 900 give 1184 px.
        val topBarHeight = resources.getDimension(R.dimen.app_bar_card_height_full)
        val sidePadding = AppUtils.dpToPx(32f)
        val bottomPadding = AppUtils.dpToPx(30f)
        val topOffset = AppUtils.dpToPx(115f)

        val points = features.map {
            Point.fromLngLat(
                it.longitude(), it.latitude()
            )
        }

        val mapboxMap = mapView.getMapboxMap()
        mapboxMap.cameraForCoordinates(
            points, CameraOptions.Builder().build(), EdgeInsets(
                topOffset.toDouble() + topBarHeight,
                sidePadding.toDouble(),
                (requireContext().screenBounds()
                    .height() + bottomPadding).toDouble() - bottomSheetPadding,
                sidePadding.toDouble()
            ), null, null
        ) { cameraOptions ->
            mapboxMap.setCamera(cameraOptions)
        }
    }

    /**
     * params are the source layers to search, and Expression.all() matches every feature; when the
     * query returns an error, value is null and an empty list comes back.
     */
    suspend fun querySourceFeatures(
        sourceId: String,
        params: List<String>,
    ): List<Feature> = (mapView.getMapboxMap().querySourceFeatures(
        sourceId,
        SourceQueryOptions(params, Expression.all())
    ).value ?: emptyList<QueriedSourceFeature>()).map { it.queriedFeature.feature }

    /**
     * Centres the Lottie view on the selected feature's screen pixel, then shifts it 25 px right
     * and 25 px up before showing it and starting playback.
     */
    fun animatePinToFeature(view: LottieAnimationView) {
        val latLng = selectedFeature?.latLng()
        val point = Point.fromLngLat(
            latLng?.longitude ?: 0.0, latLng?.latitude ?: 0.0
        )

        val coordinate = mapView.getMapboxMap().pixelForCoordinate(point)
        view.x = coordinate.x.toFloat() - (view.width / 2) + 25
        view.y = coordinate.y.toFloat() - (view.height / 2) - 25
        view.visibility = View.VISIBLE

        view.playAnimation()
        // lateinit lets the listener refer to itself, so when AnimatorFinishListener runs the
        // lambda it hides the view and removes itself, and repeated calls do not pile up
        // listeners.
        lateinit var finishListener: AnimatorFinishListener
        finishListener = AnimatorFinishListener({
            view.visibility = View.GONE
            view.removeAnimatorListener(finishListener)
        })
        view.addAnimatorListener(finishListener)

        requireContext().hapticFeedback(false)
    }

    val mainUserLayer: SymbolLayer?
        get() {
            // Null until a style has been loaded.
            val style = mapView.getMapboxMap().getStyle() ?: return null
            return style.getLayerAs<SymbolLayer>("layer_main_user")
        }

    fun enableLocationComponent(mapView: MapView) {
        // 0 is PackageManager.PERMISSION_GRANTED, so without fine location permission the location
        // component is left untouched.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") != 0) return

        mapView.location.l()
        mapView.location.k()
        mapView.location.m()

        // An IllegalArgumentException from updateSettings is logged and not rethrown, so a failed
        // enable does not break the style-loaded callback.
        try {
            mapView.location.updateSettings {
                enabled = true
            }
        } catch (exception: IllegalArgumentException) {
            logError(logTag, exception)
        }

    }

    /**
     * Replaces the tile template of an existing vector source, and with no style or no such source
     * the call does nothing.
     */
    fun setSourceTiles(sourceId: String, url: String) {
        val style = mapView.getMapboxMap().getStyle()
        if (style != null) {
            style.getSourceAs<VectorSource>(sourceId)?.tiles(listOf(url))
        }
    }

    fun setSelectedLayerVisible(visible: Boolean) {
        val style = mapView.getMapboxMap().getStyle() ?: return
        val styleHelper = ProfileStyleHelper(8)

        if (visible) {
            ProfileStyleHelper.removeLoadingLayers(style)
        } else {
            ProfileStyleHelper.removeSearchLayers(style)
        }
        styleHelper.addSearchLayer(style)
        // Both removals above take "layer_selected" away; it comes back only when visible.
        if (!visible) return
        // Added after the search layer, it draws "source_selected" with each feature's
        // ICON_PROPERTY_SELECTED value as its icon, and overlap is allowed so the selection is not
        // dropped when it collides with other icons.
        style.addLayer(symbolLayer("layer_selected", "source_selected") {
            iconImage(Expression.get("ICON_PROPERTY_SELECTED"))
            iconAllowOverlap(true)
        })
    }

    open fun onFeatureClicked(point: LatLng, feature: Feature?) {}
}
