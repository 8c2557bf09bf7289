/*
 * Runs the main activity against the stub server with an intent that opens a seeded post's thread.
 * The tests cover replying, deleting through the menu, a link to a missing post, rebinding the
 * review card, and a reply removed by a fragment result. JUnit builds a new instance for each
 * test, so every test gets its own signed-in user, seeded post and activity from the fields.
 */
package app.createpost

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.place.DeleteReviewConfirmationDialog
import app.place.DialogActionCallback
import app.ui.fragment.PostMenuDialogFragment
import com.skydoves.balloon.Balloon
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.post.Attachment
import com.steps.app.steps.v3.ui.model.post.Post
import com.steps.app.steps.v3.ui.model.ScreenStack
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.api.StepsApiServer
import stubs.api.str
import testing.AppStart

/** A post_id link opens the post's thread over the home map (J54), whose menu deletes the post (J55). */
@RunWith(RobolectricTestRunner::class)
class PostThreadTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    /**
     * Fields are set in declaration order: the server, the sign-in, the post owned by that user,
     * then the activity whose intent names the post. Reordering them breaks this setup.
     */
    private val server = StepsApiServer.start()
    private val me = AppStart.signIn(server)
    private val postId = server.store.table("posts").add("creator_id" to me, "text" to "Safe pizza here", "type" to "post")["_id"].toString().trim('"')
    private val activity = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(AppStart.app, MainActivity::class.java).putExtra("OBJECT", ScreenStack(postId = postId, target = "open_post_profile")),
    ).setup().get()

    /**
     * T is reified so the is check works at run time. The helper fails the test if no such
     * fragment is attached within the idle wait.
     */
    private inline fun <reified T> shown(): T {
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.fragments.any { it is T } })
        return activity.supportFragmentManager.fragments.first { it is T } as T
    }

    @Test
    fun aLinkedPostIsReadAndAnswered() {
        val screen = shown<PostProfileFragment>()
        assertTrue(AppStart.idleUntil { screen.viewModel.currentState.mainPost.id == postId })
        screen.binding!!.reviewView.findViewById<TextView>(R.id.tvReply)!!.performClick()
        val dialog = shown<CreateReplyReviewDialog>()
        dialog.binding.etReply.setText("Thanks, went there too")
        dialog.binding.submitButton.performClick()
        // Sent, the dialog closes, so a second tap cannot post the reply again.
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.fragments.none { it is CreateReplyReviewDialog } })

        // The reply must reach the server as a post whose parent is the linked post, carrying the
        // typed text.
        assertTrue(AppStart.idleUntil { server.store.table("posts").where("parent_post_id", postId).isNotEmpty() })
        assertEquals("Thanks, went there too", server.store.table("posts").where("parent_post_id", postId).single().str("text"))
        // Loading more needs the cursor left by the first page, so the test waits for it before
        // onLoadMore and then expects the new reply in the list.
        assertTrue(AppStart.idleUntil { screen.viewModel.cursor != null })
        screen.reviewListener.onLoadMore()
        assertTrue(AppStart.idleUntil { screen.viewModel.currentState.replies.any { (it as? ReplyItem)?.post?.text == "Thanks, went there too" } })
    }

    @Test
    fun theMenuDeletesThePostOnceConfirmed() {
        val results = mutableListOf<Bundle>()
        // The listener is registered before the deletion, so the result sent when the screen
        // closes is captured.
        activity.supportFragmentManager.setFragmentResultListener("REPLIES_FRAGMENT_RESULT", activity) { _, bundle -> results += bundle }
        val screen = shown<PostProfileFragment>()
        assertTrue(AppStart.idleUntil { screen.viewModel.currentState.mainPost.id == postId })
        screen.binding!!.flMenu.performClick()
        val menu = shown<PostMenuDialogFragment>()
        assertTrue(AppStart.idleUntil { menu.binding!!.menuList.findViewHolderForAdapterPosition(0) != null })
        menu.binding!!.menuList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The confirmation dialog is answered by invoking its action callback, not by a tap.
        DialogActionCallback(shown<DeleteReviewConfirmationDialog>(), 1).invoke()

        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.fragments.none { it is PostProfileFragment } })
        // The test expects exactly one result, and that result marks the post as deleted.
        assertEquals(ReturnPostResult(postId, null, isDeleted = true), results.single().getParcelable<ReturnPostResult>("OBJECT"))
    }

    /** A link to a post that no longer exists shows the server's refusal over the thread. */
    @Test
    fun aRemovedPostsLinkShowsTheError() {
        val link = Intent(AppStart.app, MainActivity::class.java).putExtra("OBJECT", ScreenStack(postId = "gone-post", target = "open_post_profile"))
        // This separate activity's intent names a post id the server does not hold.
        val activity = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.tvSnackText)?.text?.toString() == "No such post: gone-post" })
    }

    /** Bound again with another post with photos, the card keeps the pager's swipe slop it cut once. */
    @Test
    fun aRebindKeepsThePhotoPagersSlop() {
        val card = shown<PostProfileFragment>().binding!!.reviewView
        val photos = listOf(Attachment(id = "a1", imageId = "img1"))
        val pager = card.findViewById<ViewPager2>(R.id.vpImages)!!.getChildAt(0) as RecyclerView
        // mTouchSlop is a private RecyclerView field, read by reflection before and after the
        // rebind.
        val slop = RecyclerView::class.java.getDeclaredField("mTouchSlop").apply { isAccessible = true }
        card.bind(Post(id = "p1", attachments = photos), false, Balloon.Builder(activity).build(), true)
        val once = slop.getInt(pager)
        card.bind(Post(id = "p2", attachments = photos), false, Balloon.Builder(activity).build(), true)
        assertEquals(once, slop.getInt(pager))
    }

    /** A loaded thread shows its replies and no loading row; a reply removed from it leaves the list. */
    @Test
    fun aRemovedReplyLeavesTheThread() {
        // The reply is seeded first, and loadMainPost runs again, so the thread includes the reply
        // whatever the first load saw.
        val reply = server.store.table("posts").add("creator_id" to me, "text" to "Went there", "type" to "post", "parent_post_id" to postId)["_id"].toString().trim('"')
        val screen = shown<PostProfileFragment>()
        screen.viewModel.loadMainPost()
        assertTrue(AppStart.idleUntil { screen.viewModel.currentState.replies.map { (it as? ReplyItem)?.post?.id } == listOf(reply) })
        // The screen learns of the removal from this fragment result, which carries CONFIRM true
        // and the reply's id.
        activity.supportFragmentManager.setFragmentResult("DELETE_REVIEW_KEY", bundleOf("CONFIRM" to true, "OBJECT_ID" to reply))
        assertTrue(AppStart.idleUntil { screen.viewModel.currentState.replies.isEmpty() })
    }
}
