/*
 * Drives the map menu on the home screen against the API server and checks that each item's action
 * reaches the server or the system. tapMenuItem opens the map fragment, waits for its detail and
 * the repository's copy of the map, opens the menu dialog and clicks a row. openFromTheEditing
 * goes one step further, into the editing screen and one of its rows. Editors are filled through
 * ComposeNodes and saved; each save is queued WorkManager work, which runQueued runs by hand with
 * its stored input. The test then polls the server's maps table, and resumed finds each screen a
 * step opens.
 */
package app.map2

import androidx.core.os.bundleOf
import app.di2.AppComponent2
import app.map.menu.MapMenuDialogFragment
import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import kotlinx.coroutines.runBlocking
import maphelpers.createMapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import testing.AppStart
import testing.ComposeNodes
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.steps.app.steps.v3.data.worker.EditMapSettingsWorker
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import app.mapedit.EditMapFragment
import androidx.fragment.app.Fragment
import app.community.EditMapPrivacyFragment
import androidx.work.ListenableWorker
import com.steps.app.steps.v3.data.worker.EditMapPrivacyWorker
import kotlinx.serialization.json.jsonPrimitive
import app.mapedit.EditMapNameFragment
import app.mapdescription.EditMapDescriptionFragment
import app.map.welcome.EditMapWelcomeFragment
import kotlinx.serialization.json.JsonObject
import com.steps.app.steps.R
import org.robolectric.Shadows.shadowOf
import stubs.api.str
import ui.dialog.LeaveMapConfirmDialog
import android.Manifest
import android.graphics.Matrix
import android.net.Uri
import app.media.LocalMediaQuery
import com.steps.app.steps.v3.data.worker.EditMapImageWorker
import gallery.GalleryBottomSheet
import gallery.GalleryBottomSheetTest
import gallery.ui.MediaViewHolder
import java.io.ByteArrayInputStream

/** The map menu's items act on the opened map (MapSheetResultListener kind 4): the app's store page (J30), follow (J32), leave (J33) and manage: name, description and cover (J35), welcome message (J37), privacy (J36). */
@RunWith(RobolectricTestRunner::class)
class MapMenuActionsTest {
    companion object {
        /**
         * Starts the server once for the class; each test calls start again to get the server it
         * seeds.
         */
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    /** Opens [mapId] on the home screen, then its menu, and taps the item at [position]. */
    private fun tapMenuItem(mapId: String, position: Int, items: Int): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The map fragment is put in place directly from MapParams, not through a link.
        activity.activityFragment.replaceFragment(createMapFragment(MapParams(StMap(mapId))), activity.supportFragmentManager)
        assertTrue(AppStart.idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.flMapContainer) as? MapFragment)?.viewModel?.mapDetailLiveData?.value != null })
        // The menu is given only the map's id (OBJECT_ID), so the map is awaited both in the
        // fragment's detail and in the repository. runBlocking lets the suspending getMap serve as
        // the polled condition.
        assertTrue(AppStart.idleUntil { runBlocking { AppComponent2.mapRepository(AppStart.component).get().getMap(mapId) } != null })
        val menu = MapMenuDialogFragment().apply { arguments = bundleOf("OBJECT_ID" to mapId) }
        activity.activityFragment.addFragment(menu, activity.supportFragmentManager)
        // Waits until the last row, at items - 1, has a view holder, so every row is bound before
        // one is clicked. With items = 3 that is position 2.
        assertTrue(AppStart.idleUntil { menu.binding?.listView?.findViewHolderForAdapterPosition(items - 1) != null })
        // position counts from zero, and the !! fails the test if that row has not been laid out.
        menu.binding!!.listView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return activity
    }

    /** J32: on a map someone else made, the menu's follow item follows it. */
    @Test
    fun theFollowItemFollowsTheMap() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "join@example.org")
        val owner = server.store.table("users").add("email" to "owner@example.org")["_id"].toString().trim('"')
        val mapId = server.store.table("maps").add("name" to "Vegan Porto", "creator" to owner)["_id"].toString().trim('"')

        // The third of three rows: the menu on a map another user made has three rows, while a
        // manager's has seven.
        tapMenuItem(mapId, 2, 3)

        assertTrue(AppStart.idleUntil { server.store.linked("follow_map", userId, mapId) })
    }

    /** J30: the item on every map's menu (16) opens the app's store page. */
    @Test
    fun theRateItemOpensTheAppsStorePage() {
        val server = StepsApiServer.start()
        AppStart.signIn(server, "rate@example.org")
        val owner = server.store.table("users").add("email" to "maker@example.org")["_id"].toString().trim('"')
        val mapId = server.store.table("maps").add("name" to "Vegan Braga", "creator" to owner)["_id"].toString().trim('"')

        // The second of the three rows.
        val activity = tapMenuItem(mapId, 1, 3)

        // Peeks first, so the started intent stays queued for the exact URI check that follows.
        assertTrue(AppStart.idleUntil { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
        assertEquals("market://details?id=com.example.app", shadowOf(activity).nextStartedActivity.dataString)
    }

    /** J33: a manager's Leave asks first; confirmed, the map is left. */
    @Test
    fun leaveConfirmedLeavesTheMap() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "leave@example.org")
        val mapId = server.store.table("maps").add("name" to "Celiac Nice", "creator" to userId)["_id"].toString().trim('"')
        // The manager also follows the map, so leaving has a link to remove.
        server.store.link("follow_map", userId, mapId, true)

        // The seventh of a manager's seven rows.
        val activity = tapMenuItem(mapId, 6, 7)

        val dialog = activity.resumed<LeaveMapConfirmDialog>()
        // The dialog's view is Compose, so its OK button is found by its text once the view
        // exists.
        assertTrue(AppStart.idleUntil { dialog.view?.let { ComposeNodes.find(it, "OK") } != null })
        ComposeNodes.click(dialog.requireView(), "OK")
        // Leaving is proved by the follow link being gone.
        assertTrue(AppStart.idleUntil { !server.store.linked("follow_map", userId, mapId) })
    }

    /** J35: a manager's Manage opens the map's editing, where a new name is saved to the map (PUT map/{id}). */
    @Test
    fun aNewNameFromTheManageItemReachesTheMap() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "rename@example.org")
        val mapId = server.store.table("maps").add("name" to "Celiac Lille", "creator" to userId)["_id"].toString().trim('"')

        // The editing row is matched by its visible text: the label Name here, and the current
        // description or Add photo in other tests.
        val activity = openFromTheEditing(mapId, "Name")
        val name = activity.resumed<EditMapNameFragment>()
        typeAndSave(name, "Celiac Lille", "Celiac Lille Centre")

        // The save is queued as EditMapSettingsWorker work; the name is polled on the server only
        // after that work runs.
        runQueued(activity, EditMapSettingsWorker::class.java)
        assertTrue(AppStart.idleUntil { server.store.table("maps")[mapId].str("name") == "Celiac Lille Centre" })
    }

    /** J35: a name that the server refuses (the map changed hands meanwhile) shows the failed update's message (ErrorUpdateMap) on the map's editing. */
    @Test
    fun aRefusedNameShowsTheError() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "refused@example.org")
        val mapId = server.store.table("maps").add("name" to "Celiac Caen", "creator" to userId)["_id"].toString().trim('"')

        val activity = openFromTheEditing(mapId, "Name")
        // Once the editing is open, the map is handed to a new user, so the server refuses the
        // save.
        server.store.table("maps")[mapId]["creator"] = server.store.table("users").add("email" to "heir@example.org")["_id"]!!
        // This save is not run through runQueued. AppStart.online() is called first, and the test
        // then waits only for the snackbar's text.
        AppStart.online()
        typeAndSave(activity.resumed<EditMapNameFragment>(), "Celiac Caen", "Celiac Caen Sud")

        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.tvSnackText)?.text == "Only the map's manager may change it" })
    }

    /** J35: from the map's editing, a new description is saved to the map (PUT map/{id}). */
    @Test
    fun aNewDescriptionFromTheEditingReachesTheMap() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "describe@example.org")
        // Seeded with a description so the editor shows Gluten free, which is both the row tapped
        // and the text replaced.
        val mapId = server.store.table("maps").add("name" to "Celiac Tours", "description" to "Gluten free", "creator" to userId)["_id"].toString().trim('"')

        val activity = openFromTheEditing(mapId, "Gluten free")
        val editor = activity.resumed<EditMapDescriptionFragment>()
        typeAndSave(editor, "Gluten free", "Dedicated fryers")

        runQueued(activity, EditMapSettingsWorker::class.java)
        assertTrue(AppStart.idleUntil { server.store.table("maps")[mapId].str("description") == "Dedicated fryers" })
    }

    /** J35: from the map's editing, a photo picked in the gallery becomes the map's cover (GET uploadmapimage, PUT). */
    @Test
    fun aPickedPhotoBecomesTheCover() {
        // DevicePhotos is registered as the media provider so the gallery has photos, and the
        // granted permissions let them be read.
        Robolectric.setupContentProvider(GalleryBottomSheetTest.DevicePhotos::class.java, "media")
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_MEDIA_LOCATION)
        // The content URI built for 7 yields a two-byte stream whenever it is opened.
        shadowOf(AppStart.app.contentResolver).registerInputStreamSupplier(Uri.parse(LocalMediaQuery.buildContentUri(7))) { ByteArrayInputStream(byteArrayOf(4, 5)) }
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "cover@example.org")
        val mapId = server.store.table("maps").add("name" to "Celiac Dijon", "creator" to userId)["_id"].toString().trim('"')

        val activity = openFromTheEditing(mapId, "Add photo")
        val gallery = { activity.supportFragmentManager.fragments.filterIsInstance<GalleryBottomSheet>().firstOrNull() }
        // Waits for the first gallery cell, then clicks its bottom bar to select it; the lambda
        // fetches the sheet again on each call.
        assertTrue(AppStart.idleUntil { gallery()?.binding?.rvGallery?.findViewHolderForAdapterPosition(0) != null })
        (gallery()!!.binding!!.rvGallery.findViewHolderForAdapterPosition(0) as MediaViewHolder).binding.bottomBar.performClick()
        // Waits for Done to become enabled after the selection.
        assertTrue(AppStart.idleUntil { gallery()!!.binding!!.tvDone.isEnabled })
        gallery()!!.getViewModel().updatePreviewMatrix(Matrix(), 300, 300, 300, 300) // the unzoomed preview's crop, as its view reports it on a screen
        gallery()!!.binding!!.tvDone.performClick()

        // The cover is sent by EditMapImageWorker; the test then checks only that the map gained
        // an image field, not its value.
        runQueued(activity, EditMapImageWorker::class.java)
        assertTrue(AppStart.idleUntil { server.store.table("maps")[mapId]["image"] != null })
    }

    /** J37: from the map's editing, a manager's welcome message is saved to the map (PUT map/{id}). */
    @Test
    fun aWelcomeMessageFromTheEditingReachesTheMap() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "greet@example.org")
        val mapId = server.store.table("maps").add("name" to "Celiac Lyon", "creator" to userId)["_id"].toString().trim('"')

        val activity = openFromTheEditing(mapId, "Welcome message")
        val welcome = activity.resumed<EditMapWelcomeFragment>()
        // setText fills a view-based field. The header's title serves as the save and is clicked
        // once it becomes enabled.
        welcome.binding!!.etWelcomeMessage.setText("Welcome to Lyon!")
        assertTrue(AppStart.idleUntil { welcome.binding!!.header.title.isEnabled })
        welcome.binding!!.header.title.performClick()

        runQueued(activity, EditMapSettingsWorker::class.java)
        // The message is stored inside the welcome_message_settings object, under body.
        assertTrue(AppStart.idleUntil { (server.store.table("maps")[mapId]["welcome_message_settings"] as? JsonObject)?.get("body")?.jsonPrimitive?.content == "Welcome to Lyon!" })
    }

    /** J37: the welcome message's auto-send, ticked, stays ticked and is saved to the map. */
    @Test
    fun theTickedAutoSendReachesTheMap() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "autosend@example.org")
        val mapId = server.store.table("maps").add("name" to "Celiac Nancy", "creator" to userId)["_id"].toString().trim('"')

        val activity = openFromTheEditing(mapId, "Welcome message")
        val welcome = activity.resumed<EditMapWelcomeFragment>()
        // Waits for the loaded setting, false, before the click, so the click turns a known false
        // into true.
        assertTrue(AppStart.idleUntil { welcome.viewModelLazy.value.sendAutomatically == false })
        welcome.binding!!.checkBoxSwitch.performClick()
        assertTrue(AppStart.idleUntil { welcome.binding!!.header.title.isEnabled })
        // Checked after the click and before the save, so the tick is seen to stay.
        assertTrue(welcome.binding!!.checkBoxSwitch.isChecked)
        welcome.binding!!.header.title.performClick()

        runQueued(activity, EditMapSettingsWorker::class.java)
        // send_automatically is compared as the JSON primitive's content, the string true.
        assertTrue(AppStart.idleUntil { (server.store.table("maps")[mapId]["welcome_message_settings"] as? JsonObject)?.get("send_automatically")?.jsonPrimitive?.content == "true" })
    }

    /** J36: from the map's editing, a manager makes the map secret and saves it (PUT map/{id}/secret). */
    @Test
    fun aMapMadeSecretIsSecret() {
        val server = StepsApiServer.start()
        val userId = AppStart.signIn(server, "privacy@example.org")
        // Seeded as not secret, so a saved true shows a change.
        val mapId = server.store.table("maps").add("name" to "Celiac Metz", "creator" to userId, "is_secret" to false)["_id"].toString().trim('"')

        val activity = openFromTheEditing(mapId, "Privacy")
        val privacy = activity.resumed<EditMapPrivacyFragment>()
        // The privacy choices are Compose nodes, matched by their full label.
        assertTrue(AppStart.idleUntil { ComposeNodes.find(privacy.requireView(), "Secret: only those invited see the map") != null })
        ComposeNodes.click(privacy.requireView(), "Secret: only those invited see the map")
        // Idles so the chosen option settles before Save is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        ComposeNodes.click(privacy.requireView(), "Save")

        // Privacy is saved through its own worker, EditMapPrivacyWorker, not the settings worker.
        runQueued(activity, EditMapPrivacyWorker::class.java)
        assertTrue(AppStart.idleUntil { server.store.table("maps")[mapId]["is_secret"]?.jsonPrimitive?.content == "true" })
    }

    /** Opens the map's editing from its menu and taps its row [row]. */
    private fun openFromTheEditing(mapId: String, row: String): MainActivity {
        // The fifth of a manager's seven menu rows.
        val activity = tapMenuItem(mapId, 4, 7)
        val edit = activity.resumed<EditMapFragment>()
        // Waits for the row's text to be composed, then clicks it.
        assertTrue(AppStart.idleUntil { ComposeNodes.find(edit.requireView(), row) != null })
        ComposeNodes.click(edit.requireView(), row)
        return activity
    }

    private inline fun <reified F : Fragment> MainActivity.resumed(): F {
        // A fragment counts only once it is resumed, so one still being added is not returned.
        assertTrue(AppStart.idleUntil { supportFragmentManager.fragments.any { it is F && it.isResumed } })
        // single() fails the test if more than one fragment of the type is present.
        return supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** Types [new] over the editor's [old] text and saves. */
    private fun typeAndSave(editor: Fragment, old: String, new: String) {
        // The old text must be on screen before typing, so it is the editor's loaded value that
        // gets replaced.
        assertTrue(AppStart.idleUntil { ComposeNodes.find(editor.requireView(), old) != null })
        ComposeNodes.type(editor.requireView(), old, new)
        // Idles so the typed text reaches the editor's state before Save is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        ComposeNodes.click(editor.requireView(), "Save")
    }

    /** Runs [worker]'s queued work as WorkManager would: it waits for a network WorkManager does not see here. */
    private fun runQueued(activity: MainActivity, worker: Class<out ListenableWorker>) {
        var queued: WorkInfo? = null
        // Polls until exactly one ENQUEUED info carries the worker's tag; also stores that info in
        // queued as the condition is checked.
        assertTrue(AppStart.idleUntil { WorkManager.getInstance(activity).getWorkInfosByTag(worker.name).get().singleOrNull { it.state == WorkInfo.State.ENQUEUED }.also { queued = it } != null })
        // The stored work spec is read from WorkManager's database on a separate single thread,
        // not the test's main thread, and the !! fails the test if the spec is missing.
        val spec = Executors.newSingleThreadExecutor().submit(Callable { WorkManagerImpl.getInstance(activity).workDatabase.workSpecDao().getWorkSpec(queued!!.id.toString())!! }).get()
        // The worker runs with the spec's own input, the values the save queued.
        AppStart.runWorker(worker, spec.input)
    }
}
