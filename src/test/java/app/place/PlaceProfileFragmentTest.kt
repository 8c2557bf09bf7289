package app.place

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.address.AddressDialogFragment
import app.address.StepProfileMoreInfoFragment
import app.base.UserViewHolder
import app.base.UsersRecommendedDialog
import app.createpost.CreateReviewBottomSheet
import app.feed.PlaceHeaderHolder
import app.recommendation.RecommendBottomSheetDialog
import app.feed.PlaceProfileInfo
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.ScreenStack
import org.robolectric.RuntimeEnvironment
import stubs.api.str
import stubs.api.strings
import app.feed.Reviews
import app.media.LocalMediaQuery
import app.place2.MenuAdapter
import app.place2.StepMenuDialogFragment
import com.steps.app.steps.v3.ui.model.menu.MenuItem
import ui.dialog.RemoveConfirmationDialog
import ui.report.ReportDialog
import app.feedback.SafetyCallbackFragment
import gallery.GalleryBottomSheet
import gallery.GalleryBottomSheetTest
import gallery.ui.MediaViewHolder
import java.io.ByteArrayInputStream
import org.robolectric.Shadows.shadowOf
import stubs.api.json
import stubs.api.list
import app.sheet2.FragmentTransactions
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import stubs.api.json
import app.adapter.diff.TagViewHolder
import app.map.JourneyTag
import app.map.JourneyTagCategory
import app.map.TagsAndRatingsFragment
import testing.AppStart
import testing.ComposeNodes

/** The step profile that a place card (J45) or a step link (J46) opens, the screens its header opens (J47, J51, J53) and shows (J49's tags), its save button (J48) and its step menu (J57, J58). */
@RunWith(RobolectricTestRunner::class)
class PlaceProfileFragmentTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    private val server = StepsApiServer.start()
    private val me = AppStart.signIn(server)
    private val mapId = server.store.table("maps").add("name" to "Celiac Rome", "creator" to me)["_id"].toString().trim('"')
    private val locationId = server.store.table("locations").add("title" to "Forno Senza")["_id"].toString().trim('"')
    private val stepId = server.store.table("steps").add(
        "map_id" to mapId, "location_id" to locationId, "title" to "Forno Senza", "creator_id" to me, "lat" to 41.9, "lon" to 12.5,
        "address" to "Via Roma 1", "opening_hours" to "8-18",
    )["_id"].toString().trim('"')
    private lateinit var activity: MainActivity

    /**
     * The step's profile over the home map, once its place and reviews are shown: opened as a place
     * card opens it (J45), or by a step's link, which MainActivity opens from its ScreenStack (J46).
     */
    private fun openProfile(byLink: Boolean = false, stepId: String = this.stepId, params: PlaceParams = PlaceParams(stepId = stepId, logGroup = LogGroup.GROUP_MAP)): PlaceProfileFragment {
        val link = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("OBJECT", ScreenStack(stepId = stepId))
        activity = Robolectric.buildActivity(MainActivity::class.java, if (byLink) link else null).setup().get()
        if (!byLink) {
            FragmentTransactions().replaceFragment(PlaceProfileFragment.getInstance(params), activity.supportFragmentManager)
        }
        val profile = { activity.supportFragmentManager.findFragmentByTag("PlaceProfileFragment") as? PlaceProfileFragment }
        assertTrue(AppStart.idleUntil { profile()?.viewModel?.isLoadingLiveData?.value == false })
        return profile()!!
    }

    /** The place header's row in the profile's slider list. */
    private fun header(profile: PlaceProfileFragment): PlaceHeaderHolder {
        val list = profile.binding!!.placeInfoSlider.binding.avatar as RecyclerView
        assertTrue(AppStart.idleUntil { list.findViewHolderForAdapterPosition(0) is PlaceHeaderHolder })
        return list.findViewHolderForAdapterPosition(0) as PlaceHeaderHolder
    }

    /**
     * J45, J46: a step's link opens its profile: the place from the server and the posts about it;
     * loaded again from the start, as a finished report or recommendation loads it, it shows its posts again.
     */
    @Test
    fun stepProfileShowsThePlaceAndItsPosts() {
        server.store.table("posts").add("step_id" to stepId, "map_id" to mapId, "creator_id" to me, "text" to "Safe fryer")

        val profile = openProfile(byLink = true)
        assertTrue(AppStart.idleUntil { profile.viewModel.itemsLiveData.value?.any { it is Reviews } == true })
        val items = profile.viewModel.itemsLiveData.value!!
        assertEquals("Forno Senza", (items.first() as PlaceProfileInfo).step.title)
        assertEquals(listOf("Safe fryer"), items.filterIsInstance<Reviews>().map { it.reviews.text })

        val shown = mutableListOf<Boolean>()
        profile.viewModel.itemsLiveData.observe(profile.viewLifecycleOwner) { rows -> shown.add(rows.any { it is Reviews }) }
        profile.viewModel.refreshPlace()
        assertTrue(AppStart.idleUntil { shown.dropWhile { it }.contains(true) })
    }

    /**
     * J49: the step's tags show in the place header's tags row, and the step menu's tags entry opens
     * the tags screen, which lists the map's tags by category with the step's own chosen; a tag's
     * tap chooses it and Done saves the step's tags.
     */
    @Test
    fun stepTagsShowInTheHeaderAndTheTagsScreen() {
        val categoryId = server.store.table("tag_categories").add("map_id" to mapId, "name" to "Kitchen")["_id"].toString().trim('"')
        val tagId = server.store.table("tags").add("map_id" to mapId, "name" to "Dedicated fryer", "category_id" to categoryId)["_id"].toString().trim('"')
        server.store.table("tags").add("map_id" to mapId, "name" to "Separate oven", "category_id" to categoryId)
        server.store.table("steps")[stepId]["selected_tags"] = json(listOf(tagId))

        val profile = openProfile()
        val tags = header(profile).binding.rvTagsOrCategories
        assertTrue(AppStart.idleUntil { (tags.findViewHolderForAdapterPosition(0) as? TagViewHolder)?.binding?.secondaryText?.text == "Dedicated fryer" })
        assertEquals(View.VISIBLE, tags.visibility)

        chooseInStepMenu(profile, R.string.step_menu_edit)
        val screen = { activity.supportFragmentManager.fragments.filterIsInstance<TagsAndRatingsFragment>().firstOrNull() }
        val rows = { screen()?.viewModel?.events?.value.orEmpty().mapNotNull { (it as? JourneyTag)?.let { tag -> tag.name to tag.isSelected } ?: (it as? JourneyTagCategory)?.name } }
        AppStart.idleUntil { rows().size == 3 }
        assertEquals(listOf("Kitchen", "Dedicated fryer" to true, "Separate oven" to false), rows())

        // A tag's tap chooses it, and Done saves the step's tags (EditPlaceTagsWorker).
        AppStart.online()
        val list = screen()!!.binding!!.flexTag
        val oven = screen()!!.viewModel.events.value!!.indexOfFirst { (it as? JourneyTag)?.name == "Separate oven" }
        assertTrue(AppStart.idleUntil { list.findViewHolderForAdapterPosition(oven) != null })
        list.findViewHolderForAdapterPosition(oven)!!.itemView.performClick()
        assertTrue(AppStart.idleUntil { screen()!!.viewModel.events.value!!.any { it is JourneyTag && it.name == "Separate oven" && it.isSelected } })
        screen()!!.binding!!.btnDone.performClick()
        assertTrue(AppStart.idleUntil { server.store.table("steps")[stepId].strings("selected_tags").size == 2 })
    }

    /** J53: the header's review card opens the review sheet; Done posts the review on the step. */
    @Test
    fun reviewIsPostedOnTheStep() {
        val profile = openProfile()
        header(profile).binding.cardShareExperience.performClick()
        val sheet = { activity.supportFragmentManager.findFragmentByTag("CreateReviewBottomSheet") as? CreateReviewBottomSheet }
        assertTrue(AppStart.idleUntil { sheet()?.view != null })

        sheet()!!.requireView().findViewById<EditText>(R.id.etShareExperience)!!.setText("Dedicated fryer")
        sheet()!!.requireView().findViewById<View>(R.id.btnDone)!!.performClick()
        assertTrue(AppStart.idleUntil { server.store.table("posts").where("step_id", stepId).isNotEmpty() })
        assertEquals("Dedicated fryer", server.store.table("posts").where("step_id", stepId).single().str("text"))
    }

    /**
     * J52: the review sheet's upload link opens the gallery; the picked photo is uploaded (GET
     * uploadpostimage, then a PUT of its bytes) and the post made on the step carries it (CreatePostWorker).
     */
    @Test
    fun reviewPhotoIsUploadedWithThePost() {
        Robolectric.setupContentProvider(GalleryBottomSheetTest.DevicePhotos::class.java, "media")
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val photo = byteArrayOf(1, 2, 3)
        shadowOf(AppStart.app.contentResolver).registerInputStreamSupplier(Uri.parse(LocalMediaQuery.buildContentUri(7))) { ByteArrayInputStream(photo) }
        header(openProfile()).binding.cardShareExperience.performClick()
        val sheet = { activity.supportFragmentManager.findFragmentByTag("CreateReviewBottomSheet") as? CreateReviewBottomSheet }
        assertTrue(AppStart.idleUntil { sheet()?.view != null })
        pickPhoto(sheet()!!.requireView())
        sheet()!!.requireView().findViewById<EditText>(R.id.etShareExperience)!!.setText("Safe pizza")
        sheet()!!.requireView().findViewById<View>(R.id.btnDone)!!.performClick()
        assertTrue(AppStart.idleUntil { server.store.table("posts").where("step_id", stepId).isNotEmpty() })
        assertEquals(1, server.store.table("posts").where("step_id", stepId).single().list("attachments").size)
        assertTrue(server.store.files.values.any { it.contentEquals(photo) })
    }

    /** J46: a link to a step that no longer exists (the server finds no step) says the place was removed. */
    @Test
    fun aRemovedStepsLinkSaysSo() {
        val link = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("OBJECT", ScreenStack(stepId = "removed-step"))
        activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        val message = activity.getString(R.string.open_sticky_was_removed)
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.tvSnackText)?.text?.toString() == message })
    }

    /** J53: the review sheet's Done is enabled only while the review has text. */
    @Test
    fun anEmptyReviewCannotBeDone() {
        header(openProfile()).binding.cardShareExperience.performClick()
        val sheet = { activity.supportFragmentManager.findFragmentByTag("CreateReviewBottomSheet") as? CreateReviewBottomSheet }
        assertTrue(AppStart.idleUntil { sheet()?.view != null })
        val text = sheet()!!.requireView().findViewById<EditText>(R.id.etShareExperience)!!
        val done = sheet()!!.requireView().findViewById<View>(R.id.btnDone)!!
        assertTrue(AppStart.idleUntil { !done.isEnabled })
        text.setText("Dedicated fryer")
        assertTrue(AppStart.idleUntil { done.isEnabled })
        text.setText("")
        assertTrue(AppStart.idleUntil { !done.isEnabled })
    }

    /**
     * J51: the place's recommend pill opens the recommend sheet; a photo picked through its upload link is
     * uploaded, and Done recommends the place on its map with the blurb (RecommendationsWorker).
     */
    @Test
    fun placeIsRecommended() {
        Robolectric.setupContentProvider(GalleryBottomSheetTest.DevicePhotos::class.java, "media")
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val photo = byteArrayOf(4, 5, 6)
        shadowOf(AppStart.app.contentResolver).registerInputStreamSupplier(Uri.parse(LocalMediaQuery.buildContentUri(7))) { ByteArrayInputStream(photo) }
        val profile = openProfile()
        profile.viewModel.onShown()
        val sheet = { activity.supportFragmentManager.findFragmentByTag("RecommendBottomSheetDialog") as? RecommendBottomSheetDialog }
        assertTrue(AppStart.idleUntil { sheet()?.view != null })
        pickPhoto(sheet()!!.requireView())
        sheet()!!.requireView().findViewById<EditText>(R.id.etShareExperience)!!.setText("Safe fryer")
        sheet()!!.requireView().findViewById<View>(R.id.btnDone)!!.performClick()
        assertTrue(AppStart.idleUntil { server.store.table("steps")[stepId].str("blurb") == "Safe fryer" })
        assertTrue(server.store.files.values.any { it.contentEquals(photo) })
    }

    /** J47: the header's hours open the step's more info, its rows from the step's HPAW; the address row opens the address sheet. */
    @Test
    fun moreInfoShowsTheStepsHpaw() {
        header(openProfile()).binding.tvHours.performClick()
        val moreInfo = { activity.supportFragmentManager.findFragmentByTag("StepProfileMoreInfoFragment") as? StepProfileMoreInfoFragment }
        assertTrue(AppStart.idleUntil { moreInfo()?.viewModelDelegate?.value?.currentState?.hpawList != null })
        assertEquals(listOf("Via Roma 1", "8-18"), moreInfo()!!.viewModelDelegate.value.currentState.hpawList!!.map { it.title }.filter { it.isNotEmpty() })

        val rows = moreInfo()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(AppStart.idleUntil { rows.findViewHolderForAdapterPosition(0) != null })
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.findFragmentByTag("AddressDialogFragment") is AddressDialogFragment })
    }

    /** J47: a more-info row tapped while its list is being updated (no adapter position yet) is ignored instead of crashing. */
    @Test
    fun aRowTappedDuringAnUpdateIsIgnored() {
        header(openProfile()).binding.tvHours.performClick()
        val rows = { activity.supportFragmentManager.findFragmentByTag("StepProfileMoreInfoFragment")?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        assertTrue(AppStart.idleUntil { rows()?.findViewHolderForAdapterPosition(0) != null })
        val row = rows()!!.findViewHolderForAdapterPosition(0)!!
        rows()!!.adapter!!.notifyDataSetChanged()
        assertEquals(RecyclerView.NO_POSITION, row.bindingAdapterPosition)
        row.itemView.performClick()
    }

    /**
     * J48: the profile's save button saves the place for the user (SaveLocationWorker); opened by a link, outside a map,
     * the save also counts toward the home's saved-places tip, whose count a sign-up starts at 0; a save that fails shows its error.
     */
    @Test
    fun placeIsSavedFromItsProfile() {
        AppStart.online()
        val settings = AppStart.component.preferencesHelperProvider.get()
        runBlocking { settings.saveSavedPlacesCount(0) }
        val profile = openProfile(byLink = true)
        profile.binding!!.mbSave.performClick()
        assertTrue(AppStart.idleUntil { server.store.linked("save_location", me, locationId) })
        assertEquals(1, runBlocking { settings.getViewedSliderCount() })
        // The place gone from the server, the unsave's work fails and its error shows (ObserveSave).
        server.store.table("locations").remove(locationId)
        Thread.sleep(1000) // the button's debounce
        profile.binding!!.mbSave.performClick()
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.tvSnackText) != null })
        // An unsave does not count toward the tip.
        assertEquals(1, runBlocking { settings.getViewedSliderCount() })
    }

    /** J45: Share asks the server for the place's link and sends it through the chooser. */
    @Test
    fun placeIsSharedWithItsLink() {
        openProfile(byLink = true).binding!!.mbShare.performClick()
        var chooser: Intent? = null
        assertTrue(AppStart.idleUntil { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null })
        // The server stand-in outlives each test: earlier tests' links stay in it.
        val link = server.store.table("share_links").rows.values.single { stepId in it["request"].toString() }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        assertTrue(chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("links/" + link.str("_id")))
    }

    /** J47: Go there opens the way to the place's coordinates and sends its step event (StepEventWorker). */
    @Test
    fun goThereOpensTheWayToThePlace() {
        AppStart.online()
        openProfile(byLink = true).binding!!.mbGo.performClick()
        var way: Intent? = null
        assertTrue(AppStart.idleUntil { shadowOf(activity).nextStartedActivity?.also { way = it } != null })
        assertEquals("geo:41.9,12.5", way!!.dataString)
        val event = { server.store.table("events").where("event_name", "NAVIGATED_TO_STEP").singleOrNull() }
        assertTrue(AppStart.idleUntil { event() != null })
        assertTrue(stepId in event()!!["data"].toString())
    }

    /** J57: the profile's menu button opens the step menu of the map's manager; Delete asks in a dialog that dims the profile behind it and, once confirmed, deletes the step (DeleteStepWorker). */
    @Test
    fun stepMenuDeletesTheStep() {
        AppStart.online()
        chooseInStepMenu(openProfile(), R.string.step_menu_delete)
        val confirm = { activity.supportFragmentManager.findFragmentByTag("RemoveConfirmationDialog") as? RemoveConfirmationDialog }
        assertTrue(AppStart.idleUntil { confirm()?.binding != null })
        assertEquals(0.2f, confirm()!!.dialog!!.window!!.attributes.dimAmount, 0f)
        confirm()!!.binding!!.layout1.performClick()
        assertTrue(AppStart.idleUntil { server.store.table("steps").find(stepId) == null })
    }

    /**
     * J60: a place card's profile (GET atly/place-profile, by the location on its map) shows the
     * place's celiac safety block; its footer's link opens the how-to-order tips.
     */
    @Test
    fun howToOrderTipsOpenFromThePlacesSafetyBlock() {
        server.store.table("locations")[locationId]["gf_identity_data"] =
            json(mapOf("header" to mapOf("title" to "Dedicated kitchen"), "elements" to mapOf("items" to listOf(mapOf("state" to "ENABLED", "text" to "Separate fryer"))),
                "footer" to mapOf("text" to "Confirmed by 3 visitors")))
        val block = header(openProfile(params = PlaceParams(locationId = locationId, mapId = mapId))).binding.layoutGfIdentify
        assertEquals(1, (block.bottomBar as ViewGroup).childCount)
        val footer = block.subtitleText
        assertTrue(AppStart.idleUntil { (footer.text as? Spanned)?.getSpans(0, footer.text.length, ClickableSpan::class.java)?.isNotEmpty() == true })
        val spans = footer.text as Spanned
        spans.getSpans(0, spans.length, ClickableSpan::class.java).minBy { spans.getSpanStart(it) }.onClick(footer)
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.findFragmentByTag("HelpWhenOrderingFragment")?.view != null })
    }

    /** J60: the header's feedback link opens the safety feedback about the step; its Send files it, and the profile thanks. */
    @Test
    fun safetyFeedbackIsSentFromTheProfile() {
        AppStart.online()
        header(openProfile()).binding.expandBlock.tvFeedback.performClick()
        val feedback = { activity.supportFragmentManager.fragments.filterIsInstance<SafetyCallbackFragment>().firstOrNull()?.view }
        assertTrue(AppStart.idleUntil { feedback()?.let { ComposeNodes.find(it, "") } != null })
        ComposeNodes.type(feedback()!!, "", "Shared toaster")
        ComposeNodes.click(feedback()!!, activity.getString(R.string.send))
        val reports = { server.store.table("reports").where("message", "Shared toaster") }
        assertTrue(AppStart.idleUntil { reports().isNotEmpty() })
        assertEquals(stepId to "STEP", reports().single().let { it.str("id") to it.str("type") })
    }

    /** J57: the step menu's Highlight makes the step its map's highlight (ChangeHighlightWorker, PATCH of its preview). */
    @Test
    fun stepMenuHighlightsTheStep() {
        AppStart.online()
        chooseInStepMenu(openProfile(), R.string.step_menu_highlight)
        assertTrue(AppStart.idleUntil { server.store.table("steps")[stepId].str("preview_type") == "RECOMMENDED" })
    }

    /** J58: to one who may not delete the step, its menu offers Report; the report dialog files the text about the step (ReportWorker). */
    @Test
    fun stepIsReportedFromItsMenu() {
        AppStart.online()
        val othersMap = server.store.table("maps").add("name" to "Celiac Milan", "creator" to "someone")["_id"].toString().trim('"')
        val othersStep = server.store.table("steps").add("map_id" to othersMap, "location_id" to locationId, "title" to "Forno Senza", "creator_id" to "someone", "lat" to 45.5, "lon" to 9.2)["_id"].toString().trim('"')
        chooseInStepMenu(openProfile(stepId = othersStep), R.string.step_menu_report)
        val report = { activity.supportFragmentManager.fragments.filterIsInstance<ReportDialog>().firstOrNull() }
        assertTrue(AppStart.idleUntil { report()?.binding != null })

        report()!!.binding!!.etWrite.setText("Gluten in the fryer")
        report()!!.binding!!.button.performClick()
        assertTrue(AppStart.idleUntil { server.store.table("reports").where("message", "Gluten in the fryer").isNotEmpty() })
        assertEquals(othersStep, server.store.table("reports").where("message", "Gluten in the fryer").single().str("id"))
    }

    /** J66: the header's recommenders' avatars open the followers who recommend the place (UsersRecommendedDialog). */
    @Test
    fun recommendersOfThePlaceAreListed() {
        val friend = server.store.table("users").add("display_name" to "Ada Rossi")["_id"].toString().trim('"')
        server.store.link("recommend", friend, locationId, true)
        header(openProfile()).binding.userLikedView.binding.ivAvatarOne.performClick()
        val rows = { activity.supportFragmentManager.fragments.filterIsInstance<UsersRecommendedDialog>().firstOrNull()?.binding?.list }
        assertTrue(AppStart.idleUntil { rows()?.findViewHolderForAdapterPosition(0) != null })
        assertEquals("Ada Rossi", (rows()!!.findViewHolderForAdapterPosition(0) as UserViewHolder).binding.title.text.toString())
    }

    /** Opens the profile's step menu and taps the entry titled [title]; the menu closes with it. */
    private fun chooseInStepMenu(profile: PlaceProfileFragment, title: Int) {
        profile.binding!!.flMenu.performClick()
        val menu = { activity.supportFragmentManager.fragments.filterIsInstance<StepMenuDialogFragment>().firstOrNull() }
        assertTrue(AppStart.idleUntil { menu()?.binding?.listView?.findViewHolderForAdapterPosition(0) != null })
        val rows = menu()!!.binding!!.listView
        val entry = (rows.adapter as MenuAdapter).data.indexOfFirst { (it as MenuItem).menuTitle == title }
        rows.findViewHolderForAdapterPosition(entry)!!.itemView.performClick()
        assertTrue(AppStart.idleUntil { menu() == null })
    }

    /** Taps the sheet's upload link and picks the gallery's first photo. */
    private fun pickPhoto(sheet: View) {
        sheet.findViewById<View>(R.id.tvUpload)!!.performClick()
        val gallery = { activity.supportFragmentManager.fragments.filterIsInstance<GalleryBottomSheet>().firstOrNull() }
        assertTrue(AppStart.idleUntil { gallery()?.binding?.rvGallery?.findViewHolderForAdapterPosition(0) != null })
        (gallery()!!.binding!!.rvGallery.findViewHolderForAdapterPosition(0) as MediaViewHolder).binding.bottomBar.performClick()
        assertTrue(AppStart.idleUntil { gallery()!!.binding!!.tvDone.isEnabled })
        gallery()!!.binding!!.tvDone.performClick()
        assertTrue(AppStart.idleUntil { gallery() == null })
    }
}
