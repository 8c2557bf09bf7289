package app.createpost

import android.content.Intent
import android.widget.TextView
import com.steps.app.steps.R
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

/** J54: a post_id link opens the post's thread over the home map; a reply typed there is posted under it. */
@RunWith(RobolectricTestRunner::class)
class PostThreadTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() { StepsApiServer.start() }
    }

    @Test
    fun aLinkedPostIsReadAndAnswered() {
        val server = StepsApiServer.start()
        val me = AppStart.signIn(server)
        val postId = server.store.table("posts").add("creator_id" to me, "text" to "Safe pizza here", "type" to "post")["_id"].toString().trim('"')
        val intent = Intent(AppStart.app, MainActivity::class.java)
            .putExtra("OBJECT", ScreenStack(postId = postId, target = "open_post_profile"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.fragments.any { it is PostProfileFragment } })
        val screen = activity.supportFragmentManager.fragments.first { it is PostProfileFragment } as PostProfileFragment
        assertTrue(AppStart.idleUntil { screen.viewModel.currentState.mainPost.id == postId })
        screen.binding!!.reviewView.findViewById<TextView>(R.id.tvReply)!!.performClick()
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.fragments.any { it is CreateReplyReviewDialog } })
        val dialog = activity.supportFragmentManager.fragments.first { it is CreateReplyReviewDialog } as CreateReplyReviewDialog
        dialog.binding.etReply.setText("Thanks, went there too")
        dialog.binding.submitButton.performClick()

        assertTrue(AppStart.idleUntil { server.store.table("posts").where("parent_post_id", postId).isNotEmpty() })
        assertEquals("Thanks, went there too", server.store.table("posts").where("parent_post_id", postId).single().str("text"))
    }
}
