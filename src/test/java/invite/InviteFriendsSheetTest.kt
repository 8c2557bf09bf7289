package invite

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.map2.MapFragment
import app.map2.MapParams
import app.preferences.SettingsRepository
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import maphelpers.createMapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.StepsApiServer
import testing.AppStart
import testing.ComposeNodes

/** J67: the map header's popup finds friends; without contacts access it opens the invite sheet for the map, whose Invite asks the system for the contacts. */
@RunWith(RobolectricTestRunner::class)
class InviteFriendsSheetTest {
    /**
     * What the tests need after the shared steps, destructured in this order: map id, activity,
     * sheet and the live list of collected actions.
     */
    private data class Asked(val mapId: String, val activity: MainActivity, val sheet: InviteFriendsBottomSheetDialog, val actions: List<ViewAction>)

    /** Opens the invite sheet from the map header's popup and taps its Invite. */
    private fun openSheetAndInvite(): Asked {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server)
        /**
         * The new row's "_id" comes back as a JSON value whose text keeps its quotes, so trim('"')
         * strips them, turning "\"abc\"" into "abc".
         */
        val mapId = server.store.table("maps").add("name" to "Celiac Lyon", "creator" to userId)["_id"].toString().trim('"')
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.activityFragment.replaceFragment(createMapFragment(MapParams(StMap(mapId))), activity.supportFragmentManager)
        assertTrue(AppStart.idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.flMapContainer) as? MapFragment)?.viewModel?.mapDetailLiveData?.value != null })
        val map = activity.supportFragmentManager.findFragmentById(R.id.flMapContainer) as MapFragment

        map.binding!!.mapHeaderView.binding.ratingView!!.performClick()
        /**
         * Clicking the rating view shows a popup window; Robolectric's latestPopupWindow gives its
         * content, in which the friends entry is clicked.
         */
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView!!.findViewById<View>(R.id.tvPopupFriends)!!.performClick()

        /**
         * The sheet must be resumed, not only added, before its view model and view are read.
         */
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.fragments.any { it is InviteFriendsBottomSheetDialog && it.isResumed } })
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<InviteFriendsBottomSheetDialog>().single()
        assertEquals(mapId, sheet.viewModel.mapId)
        val actions = mutableListOf<ViewAction>()
        /**
         * The collector starts before the Invite tap so that the actions the tap emits are
         * gathered into actions.
         */
        CoroutineScope(Dispatchers.Main).launch { sheet.viewModel.actions.collect { actions += it } }
        val invite = RuntimeEnvironment.getApplication().getString(R.string.txt_invite)
        /**
         * The button is looked up by its resource text, as a user reads it, and polled for until
         * Compose has drawn it.
         */
        assertTrue(AppStart.idleUntil { ComposeNodes.find(sheet.requireView(), invite) != null })
        ComposeNodes.click(sheet.requireView(), invite)
        /**
         * Equality with the one-item list also checks that no other action came before the
         * request.
         */
        assertTrue(AppStart.idleUntil { actions == listOf(RequestContactsPermission) })
        return Asked(mapId, activity, sheet, actions)
    }

    @Test
    fun theHeaderPopupOpensTheInviteSheet() {
        val (mapId, activity, _, actions) = openSheetAndInvite()
        // The sheet asks the system for the contacts; a refusal leads on to the next screen, for the map.
        val request = shadowOf(activity).lastRequestedPermission
        // The request asks for READ_CONTACTS alone.
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), request.requestedPermissions.toList())
        // Robolectric answers no permission request by itself, so the test delivers a refusal with
        // the request's own code and permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The refusal leads to OpenNextScreen carrying the map id read at the start.
        assertTrue(AppStart.idleUntil { actions == listOf(RequestContactsPermission, OpenNextScreen(mapId)) })
    }

    /** A grant leads on too, and keeps the other settings: only the invite dialog's flag is turned off. */
    @Test
    fun grantingTheContactsKeepsTheOtherSettings() {
        val (mapId, activity, sheet, actions) = openSheetAndInvite()
        // The cast reaches the DataStore and setters that the view model's preferences type does
        // not show.
        val settings = sheet.viewModel.preferencesHelper as SettingsRepository
        // A second setting is stored before the grant so the test can see that writing the invite
        // flag leaves it in place.
        runBlocking { settings.saveSavedPlacesCount(3) }
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(AppStart.idleUntil { actions == listOf(RequestContactsPermission, OpenNextScreen(mapId)) })
        // The flag is polled for because the grant's write to the DataStore lands after the looper
        // runs.
        assertTrue(AppStart.idleUntil { runBlocking { settings.dataStore.data.first() }[booleanPreferencesKey("INVITE_FRIENDS_VIA_CONTACTS_DIALOG")] == false })
        // The 3 stored before the grant must still read back.
        assertEquals(3, runBlocking { settings.getViewedSliderCount() })
    }
}
