/*
 * Opens UserSliderDialog over MainActivity, either for a new user added to the test server or for
 * the signed-in user, then drives its follow-or-edit and share buttons. Work queued by those
 * actions is run through runEnqueued, which reads the stored WorkSpec and runs its worker class
 * with its input. The test server's store is checked afterwards. The server is one instance held
 * in a field; openProfile sets the activity that the tests read afterwards, so it must run first
 * in each test.
 */
package app.userprofile.dialog

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.onboarding.EditProfileViewModel
import app.onboarding.EventFragment
import com.steps.app.steps.v3.data.worker.EditUserWorker
import com.steps.app.steps.v3.data.worker.PostStartWorker
import kotlinx.serialization.json.JsonPrimitive
import profile.EditProfileEvent
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import com.google.android.material.button.MaterialButton
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import org.junit.Assert.assertEquals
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
import java.time.Duration
import java.util.concurrent.Executors

/** J63, J64, J70: a tapped user opens in the profile slider over the home map, as the map profile's recommenders do. */
@RunWith(RobolectricTestRunner::class)
class UserSliderDialogTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    /**
     * Each test on this instance uses this server for sign-in, seeding and checks.
     */
    private val server = StepsApiServer.start()

    /**
     * Set by openProfile; the share and edit tests read it afterwards.
     */
    private lateinit var activity: FragmentActivity

    /**
     * self picks the signed-in user instead of a newly added one. label is the button text that
     * marks the profile as loaded: Follow for another user, Edit profile for oneself. Returns the
     * shown user's id and that button.
     */
    private fun openProfile(self: Boolean = false, label: String = "Follow"): Pair<String, MaterialButton> {
        val me = AppStart.signIn(server)
        if (self) {
            // Gives the signed-in user a name before PostStartWorker stores that user.
            server.store.table("users")[me].putAll(mapOf("first_name" to JsonPrimitive("Ann"), "last_name" to JsonPrimitive("Lee")))
            AppStart.runWorker(PostStartWorker::class.java) // stores the signed-in user, as the start does
        }
        // The new user's _id prints with quotes, which are trimmed to give the bare id.
        val userId = if (self) me else server.store.table("users").add("first_name" to "Dana", "email" to "dana@example.org")["_id"].toString().trim('"')
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        UserSliderDialog().apply { arguments = bundleOf("OBJECT" to UserParams(userId, "map_profile", false)) }
            .show(activity.supportFragmentManager, UserSliderDialog::class.simpleName)
        // Kept as lambdas, so each call looks up the dialog and its button again rather than
        // holding a stale reference.
        val dialog = { activity.supportFragmentManager.findFragmentByTag(UserSliderDialog::class.simpleName) as UserSliderDialog }
        val button = { dialog().view?.findViewById<MaterialButton>(app.R.id.mbFollowOrEdit) }
        // The wait's result is not asserted; the !! below fails if the button never appeared.
        AppStart.idleUntil { button()?.text == label && button()!!.isShown }
        return userId to button()!!
    }

    /** Work that waits for a connected network, which Robolectric never reports, is run as WorkManager would. */
    private fun runEnqueued(tag: String) {
        // single() expects exactly one work entry for the tag; a second one fails the test.
        val work = WorkManager.getInstance(AppStart.app).getWorkInfosByTag(tag).get().single()
        val dao = WorkManagerImpl.getInstance(AppStart.app).workDatabase.workSpecDao()
        val spec = Executors.newSingleThreadExecutor().submit<WorkSpec> { dao.getWorkSpec(work.id.toString()) }.get()
        // The worker class is loaded by the name stored in the spec, so the same helper runs both
        // follow work and edit work.
        AppStart.runWorker(Class.forName(spec.workerClassName).asSubclass(ListenableWorker::class.java), spec.input)
    }

    @Test
    fun j63TheProfileLoadsWithItsFollowButton() {
        val (_, button) = openProfile()
        assertTrue(button.text == "Follow" && button.isShown)
    }

    @Test
    fun j64FollowFlipsTheButtonAndReachesTheServer() {
        val (userId, button) = openProfile()
        // The text flips right away, before the queued follow work has run.
        button.performClick()
        assertTrue(button.text == "Followed")
        // Follow work is tagged with follow_user_tag plus the followed user's id.
        runEnqueued("follow_user_tag$userId")
        assertTrue(server.store.links.any { it.kind == "follow_user" && it.to == userId })
    }

    @Test
    fun j70ShareSendsTheUsersLinkThroughTheChooser() {
        val (userId, button) = openProfile()
        // Share is in the same view tree as the follow button, so it is found from that button's
        // root view.
        button.rootView.findViewById<MaterialButton>(app.R.id.mbShare)!!.performClick()
        var chooser: Intent? = null
        assertTrue(AppStart.idleUntil { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null })
        // The share goes out as a chooser that wraps the send intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The server stand-in outlives each test: earlier tests' links stay in it.
        val link = server.store.table("share_links").rows.values.single { userId in it["request"].toString() }
        // The shared text sits in the wrapped intent's EXTRA_TEXT. It must start with
        // share_user_message and end with links/ plus the id of the share_links row made for this
        // user.
        val text = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // Passing the text as the message shows it when the check fails.
        assertTrue(text, text.startsWith(activity.getString(app.R.string.share_user_message)) && text.endsWith("links/" + link.str("_id")))
    }

    @Test
    fun j65ABioEditedOnOnesOwnProfileReachesTheServer() {
        // On one's own profile the button reads Edit profile and opens EventFragment.
        val (me, button) = openProfile(self = true, label = "Edit profile")
        button.performClick()
        AppStart.idleUntil { activity.supportFragmentManager.fragments.any { it is EventFragment } }
        // The view model comes from the fragment's ViewModelProvider, so it is the instance the
        // screen uses.
        val edit = ViewModelProvider(activity.supportFragmentManager.fragments.single { it is EventFragment })[EditProfileViewModel::class.java]
        // Waits until the loaded profile has reached the form state before editing it.
        AppStart.idleUntil { edit.currentState.firstName.isNotEmpty() }

        edit.onEvent(EditProfileEvent.BioChanged("Coeliac since 2019"))
        edit.onEvent(EditProfileEvent.Save)
        // Save queues EditUserWorker work, tagged with that worker's class name.
        runEnqueued(EditUserWorker::class.java.name)

        assertTrue(server.store.table("users")[me].str("description") == "Coeliac since 2019")
        // Saving closes the screen; its composition's last frames run before the next test.
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.fragments.none { it is EventFragment } })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
