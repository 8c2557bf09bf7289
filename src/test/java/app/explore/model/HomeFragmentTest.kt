package app.explore.model

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.map2.MapFragment
import app.map2.MapParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.time.Duration
import app.style.StyleUtils
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import androidx.recyclerview.widget.RecyclerView
import com.steps.app.steps.R
import com.steps.app.steps.v3.data.worker.FetchCategoriesWorker
import com.steps.app.steps.v3.ui.model.categories.Categories
import featureutils.uniqueId
import com.steps.app.steps.v3.domain.model.ExploreMapsData
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.StepsApiServer
import stubs.api.str
import testing.AppStart

/** The home map as MainActivity opens it: its places on the map (J24) and the explore slider's maps (J25). */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    private fun openHome(): HomeFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.fl_home_container) as HomeFragment
    }

    /** J24: the places around the user, from the server, are drawn as the map's pins (those elsewhere are not), and a tapped one is selected. */
    @Test
    fun theHomeMapShowsThePlacesAround() {
        val server = StepsApiServer.start()
        AppStart.signIn(server)
        server.store.table("steps").add("title" to "Corner cafe", "lat" to 40.713, "lon" to -74.005, "location_id" to "l1")
        server.store.table("steps").add("title" to "Far away", "lat" to 48.85, "lon" to 2.35, "location_id" to "l2")
        val home = openHome()

        val pins = { (home.mapView.getMapboxMap().getStyle()?.let { StyleUtils.getSource(it, HomeFragment.PLACES_SOURCE) } as? GeoJsonSource)?.features.orEmpty() }
        // With no device fix the home is around the default location (New York).
        assertTrue(AppStart.idleUntil { pins().any { it.getStringProperty("title") == "Corner cafe" } })
        assertTrue(pins().none { it.getStringProperty("title") == "Far away" })

        // A tapped pin becomes the selected card.
        home.onFeatureSelected(pins().first { it.getStringProperty("title") == "Corner cafe" })
        assertTrue(AppStart.idleUntil { home.selection != null })
        assertEquals("l1", home.selection!!.feature.uniqueId())
    }

    /** J25: the slider's gallery shows the server's explore maps, and its follow button follows one; its categories filter the map. */
    @Test
    fun theExploreSliderShowsMapsToFollow() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server)
        val mapId = server.store.table("maps").add("name" to "Celiac Lyon", "creator" to "someone")["_id"].toString().trim('"')
        val category = server.store.table("categories").add("category_id" to "BAKERIES", "name" to "Bakeries", "is_main_category" to true)
        server.store.table("steps").add("title" to "Gluten-free bakery", "lat" to 40.713, "lon" to -74.005, "location_id" to "l3", "category_id" to "BAKERIES")
        AppStart.runWorker(FetchCategoriesWorker::class.java)
        // Stored in the app now; the later tests' category trees leave it out.
        server.store.table("categories").remove(category.str("_id")!!)
        val home = openHome()

        val gallery = home.binding!!.exploreSlider.mapsAdapter!!
        val shown = { gallery.currentList.filterIsInstance<ExploreMapsData.ExploreMap>().firstOrNull { it.id == mapId } }
        assertTrue(AppStart.idleUntil { shown() != null })
        val map = shown()!!
        assertEquals("Celiac Lyon", map.name)
        assertEquals("FOR_YOU", map.userStatus)

        home.followMap(map, home.requireView(), map.id, "FOR_YOU")
        assertTrue(AppStart.idleUntil { server.store.linked("follow_map", userId, mapId) })

        // A tapped category of the slider filters the map's pins to it.
        val categories = home.binding!!.exploreSlider.binding.content.contentRecycler as RecyclerView
        assertTrue(AppStart.idleUntil { home.categoryAdapter.currentList.any { (it as Categories).name == "Bakeries" } })
        val position = home.categoryAdapter.currentList.indexOfFirst { (it as Categories).name == "Bakeries" }
        categories.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        categories.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val pins = { (home.mapView.getMapboxMap().getStyle()?.let { StyleUtils.getSource(it, HomeFragment.PLACES_SOURCE) } as? GeoJsonSource)?.features.orEmpty() }
        assertTrue(AppStart.idleUntil { pins().map { it.getStringProperty("title") } == listOf("Gluten-free bakery") })
    }

    /** J25: the slider draws the server's maps and a tapped card opens its map over the home; Back collapses an opened sheet, closes the map, then asks to leave the app. */
    @Test
    fun aTappedSuggestedMapOpensAndBackReturns() {
        val server = StepsApiServer.start()
        AppStart.signIn(server)
        val mapId = server.store.table("maps").add("name" to "Celiac Rome", "creator" to "someone")["_id"].toString().trim('"')
        val home = openHome()
        val activity = home.requireActivity() as MainActivity
        val gallery = home.binding!!.exploreSlider.binding.rvExplore
        val position = { home.exploreMapsAdapter.currentList.indexOfFirst { (it as? ExploreMapsData.ExploreMap)?.id == mapId } }
        assertTrue(AppStart.idleUntil { position() >= 0 && gallery.childCount > 0 })
        gallery.scrollToPosition(position())
        shadowOf(Looper.getMainLooper()).idle()
        gallery.findViewHolderForAdapterPosition(position())!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val map = activity.supportFragmentManager.findFragmentById(R.id.flMapContainer) as MapFragment
        assertEquals(mapId, map.requireArguments().getParcelable<MapParams>("MAP_PARAM")!!.map.id)

        val sheet = home.binding!!.exploreSlider.behavior
        sheet.state = BottomSheetBehavior.STATE_EXPANDED
        val back = { activity.onBackPressedDispatcher.onBackPressed(); repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) } }
        back()
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.state)
        assertNotNull(activity.supportFragmentManager.findFragmentById(R.id.flMapContainer))
        back()
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.flMapContainer))
        back()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("LeaveAppDialog"))
    }

    /** The locate control moves the camera to the device's fix; search, add and recommend have no action in the build and are not shown. */
    @Test
    fun theLocateControlMovesTheCamera() {
        AppStart.signIn()
        val home = openHome()
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val devices = shadowOf(AppStart.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        devices.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        devices.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 45.76; longitude = 4.83; time = 1_000L })

        home.binding!!.controls.fab.performClick()
        assertEquals(45.76, home.getMapCenter().latitude, 1e-6)
        val controls = home.binding!!.controls
        assertFalse(controls.button.isShown || controls.extendedFab.isShown || home.binding!!.layoutRecommend.btnRecommend.isShown)
    }
}
