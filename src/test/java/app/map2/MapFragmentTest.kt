package app.map2

import android.content.Intent
import android.os.Looper
import com.steps.app.steps.R
import app.explore.model.StepItem
import com.steps.app.steps.v3.ui.model.ScreenStack
import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.model.mapPinCard.CardData
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import maphelpers.createMapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.StepsApiServer
import java.time.Duration
import testing.AppStart

/** J28: a map's link opens the map over the home map, which shows the map the server holds; J26: its pins open their cards. */
@RunWith(RobolectricTestRunner::class)
class MapFragmentTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun theOpenedMapIsLoaded() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server)
        val mapId = server.store.table("maps").add("name" to "Celiac Lyon", "description" to "Cafes of Lyon", "creator" to userId)["_id"].toString().trim('"')
        // The home screen gets the map's link (a map_feed link: the map's feed has no screen in this version) as StartActivity hands it on.
        val link = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("OBJECT", ScreenStack(mapId = mapId, target = "open_map_feed"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.flMapContainer) as MapFragment

        // The stored map reaches the screen 150 ms after its last change.
        assertTrue(AppStart.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); fragment.viewModel.mapState.value?.map?.name == "Celiac Lyon" })
        assertEquals(mapId, fragment.viewModel.getCurrentMapId())
    }

    /** J26: a pin opened on the map becomes its selected card, kept in the local store. */
    @Test
    fun anOpenedPinShowsItsCard() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server)
        val mapId = server.store.table("maps").add("name" to "Celiac Lyon", "creator" to userId)["_id"].toString().trim('"')
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.activityFragment.replaceFragment(createMapFragment(MapParams(StMap(mapId))), activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.flMapContainer) as MapFragment

        val pin = MapPinCard(id = "l1", cardType = MapPinCard.PIN_CARD_TYPE_LOCATION, cardData = CardData("l1", 48.85, 2.35, "Corner cafe", locationId = "l1"))
        fragment.mapEventListener.onPinOpened(pin)

        assertTrue(AppStart.idleUntil { fragment.viewModel.searchResultsLiveData.value != null })
        val card = (fragment.viewModel.searchResultsLiveData.value!!.list.single() as StepItem).model
        assertEquals("Corner cafe", card.cardData.title)
    }
}
