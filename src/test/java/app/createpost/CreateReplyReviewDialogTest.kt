package app.createpost

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.steps.app.steps.v3.data.worker.workerArgs.CreatePostParam
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J54: the reply dialog names whom it answers and hands the typed reply, under its parent post, to the screen below. */
@RunWith(RobolectricTestRunner::class)
class CreateReplyReviewDialogTest {
    @Test
    fun replyIsHandedBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<CreatePostParam?>()
        activity.supportFragmentManager.setFragmentResultListener("REVIEW_REPLY_RESULT", activity) { _, bundle ->
            results += bundle.getParcelable("OBJECT")
        }
        val dialog = CreateReplyReviewDialog()
        dialog.arguments = bundleOf("OBJECT" to ReplyOptions("Anna", "post-7"))
        dialog.show(activity.supportFragmentManager, "reply")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Reply to Anna", dialog.binding.etReply.hint.toString())
        dialog.binding.etReply.setText("Thanks, went there too")
        dialog.binding.submitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(CreatePostParam("Thanks, went there too", "STEP_PROFILE", "post-7")), results)
    }
}
