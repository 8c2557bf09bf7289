package app.map2

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.place.PlaceParams
import app.place.PlaceProfileFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.steps.app.steps.R
import app.explore.model.StepItem
import com.steps.app.steps.v3.ui.model.ScreenStack
import com.steps.app.steps.v3.ui.model.mapPinCard.CardData
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.StepsApiServer
import stubs.api.str
import java.time.Duration
import testing.AppStart

/**
 * J28: a map's link opens the map over the home map, which shows the map the server holds, in its header and
 * profile sheet; J26: its pins open their cards, and a card's tap the place; J32: the header follows the map;
 * the sheet's Share shares the map's link, its main button shares a managed map and follows another.
 */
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

    /** Opens the map [mapId] as its link does (StartActivity hands MainActivity its ScreenStack). */
    private fun openMap(mapId: String): Pair<MainActivity, MapFragment> {
        val link = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("OBJECT", ScreenStack(mapId = mapId))
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.flMapContainer) as MapFragment
    }

    /** J26: a pin opened on the map becomes its selected card, kept in the local store and shown; the card's tap opens the place. */
    @Test
    fun anOpenedPinShowsItsCardWhichOpensThePlace() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server)
        val mapId = server.store.table("maps").add("name" to "Celiac Lyon", "creator" to userId)["_id"].toString().trim('"')
        val (activity, fragment) = openMap(mapId)

        val pin = MapPinCard(id = "l1", cardType = MapPinCard.PIN_CARD_TYPE_LOCATION, cardData = CardData("l1", 48.85, 2.35, "Corner cafe", locationId = "l1"))
        fragment.mapEventListener.onPinOpened(pin)

        assertTrue(AppStart.idleUntil { fragment.viewModel.searchResultsLiveData.value != null })
        val card = (fragment.viewModel.searchResultsLiveData.value!!.list.single() as StepItem).model
        assertEquals("Corner cafe", card.cardData.title)
        val shown = fragment.binding!!.pinCardView.binding
        assertEquals("Corner cafe", shown.ratingView.text.toString())

        shown.clCardContainer.performClick()
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.fragments.any { it is PlaceProfileFragment } })
        val place = activity.supportFragmentManager.fragments.filterIsInstance<PlaceProfileFragment>().single()
        assertEquals("l1", place.requireArguments().getParcelable<PlaceParams>("PLACE_PARAMS")!!.locationId)
    }

    /** J26: a place's card opened after an address's shows the place's image, not the address's icon. */
    @Test
    fun aPlaceCardAfterAnAddressCardDropsTheAddressIcon() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "address@example.org")
        val mapId = server.store.table("maps").add("name" to "Celiac Lyon", "creator" to userId)["_id"].toString().trim('"')
        val (_, fragment) = openMap(mapId)
        val shown = fragment.binding!!.pinCardView.binding

        fragment.mapEventListener.onPinOpened(MapPinCard(id = "a1", cardType = MapPinCard.PIN_CARD_TYPE_ADDRESS, cardData = CardData("a1", 48.85, 2.35, "1 Rue Neuve")))
        assertTrue(AppStart.idleUntil { shown.ratingView.text.toString() == "1 Rue Neuve" })
        assertEquals(View.VISIBLE, shown.ivIcon.visibility)

        fragment.mapEventListener.onPinOpened(MapPinCard(id = "p1", cardType = MapPinCard.PIN_CARD_TYPE_PLACE, cardData = CardData("p1", 48.86, 2.36, "Corner cafe")))
        assertTrue(AppStart.idleUntil { shown.ratingView.text.toString() == "Corner cafe" })
        assertEquals(View.GONE, shown.ivIcon.visibility)
    }

    /** J28, J32: the header and the profile sheet (opened by the header's picture) show the map; the header's follow button follows it. */
    @Test
    fun theHeaderShowsTheMapAndFollowsIt() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "header@example.org")
        val owner = server.store.table("users").add("email" to "owner@example.org")["_id"].toString().trim('"')
        val mapId = server.store.table("maps").add("name" to "Celiac Lyon", "description" to "Cafes of Lyon", "creator" to owner)["_id"].toString().trim('"')
        val (_, fragment) = openMap(mapId)
        val header = fragment.binding!!.mapHeaderView.binding
        val follow = header.avatarView as MaterialButton
        assertTrue(AppStart.idleUntil { header.titleView.text.toString() == "Celiac Lyon" && follow.text.toString() == "Follow this map" })

        header.photoView.performClick()
        val sheet = fragment.binding!!.mapProfileBottomSheet
        assertTrue(AppStart.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); sheet.bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED })
        assertEquals("Celiac Lyon", (sheet.binding.subtitleView as TextView).text.toString())
        assertEquals("Cafes of Lyon", sheet.binding.titleView.text.toString())

        follow.performClick()
        assertTrue(AppStart.idleUntil { server.store.linked("follow_map", userId, mapId) })
        assertEquals("Following", follow.text.toString())
    }

    /** J28: the header, parked off to the right when it is shown, slides in onto the screen. */
    @Test
    fun theHeaderSlidesOntoTheScreen() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "slide@example.org")
        val mapId = server.store.table("maps").add("name" to "Celiac Lyon", "creator" to userId)["_id"].toString().trim('"')
        val header = openMap(mapId).second.binding!!.mapHeaderView
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(0f, header.translationX)
    }

    /**
     * J28, J32: the profile sheet's main button (CheckPremiumAction) shares a free map that the user manages, as its
     * label says, and follows none; another user's free map it follows.
     */
    @Test
    fun theSheetsMainButtonSharesAManagedMapAndFollowsAnother() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "manager@example.org")
        val mapId = server.store.table("maps").add("name" to "Celiac Lyon", "creator" to userId)["_id"].toString().trim('"')
        val (activity, fragment) = openMap(mapId)
        val sheet = fragment.binding!!.mapProfileBottomSheet
        val button = sheet.binding.avatarView as MaterialButton
        assertTrue(AppStart.idleUntil { button.text.toString() == "Share map" })

        fragment.binding!!.mapHeaderView.binding.photoView.performClick()
        button.performClick()
        var chooser: Intent? = null
        assertTrue(AppStart.idleUntil { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null })
        val link = server.store.table("share_links").rows.values.last { mapId in it.toString() }
        assertTrue(chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("links/" + link.str("_id")))

        val owner = server.store.table("users").add("email" to "other@example.org")["_id"].toString().trim('"')
        val otherId = server.store.table("maps").add("name" to "Celiac Nice", "creator" to owner)["_id"].toString().trim('"')
        val other = openMap(otherId).second.binding!!.mapProfileBottomSheet.binding.avatarView as MaterialButton
        assertTrue(AppStart.idleUntil { other.text.toString() == "Follow" })
        other.performClick()
        assertTrue(AppStart.idleUntil { server.store.linked("follow_map", userId, otherId) })
        assertFalse(server.store.linked("follow_map", userId, mapId))
    }

    /** The profile sheet's Share sends the map's link, as the server makes it, through the chooser. */
    @Test
    fun theSheetsShareSendsTheMapsLink() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "share@example.org")
        val mapId = server.store.table("maps").add("name" to "Celiac Lyon", "creator" to userId)["_id"].toString().trim('"')
        val (activity, fragment) = openMap(mapId)
        assertTrue(AppStart.idleUntil { fragment.viewModel.mapDetailLiveData.value != null })

        fragment.binding!!.mapHeaderView.binding.photoView.performClick()
        fragment.binding!!.mapProfileBottomSheet.binding.pagerView.performClick()

        var chooser: Intent? = null
        assertTrue(AppStart.idleUntil { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null })
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The server stand-in outlives each test: earlier tests' links stay in it.
        val link = server.store.table("share_links").rows.values.single { mapId in it.toString() }
        val text = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.endsWith("links/" + link.str("_id")))
    }
}
