/*
 * Shows a text box for replying to a post and hands the typed text back through the parent
 * fragment manager. setupDialog takes ReplyOptions from the "OBJECT" argument for the hint and
 * keeps replyText in step with the field. It also routes both the submit button and the keyboard
 * action to submitReply. submitReply reads the argument again for the parent id, posts a
 * CreatePostParam under "REVIEW_REPLY_RESULT" and dismisses.
 */
package app.createpost

import android.app.Dialog
import android.os.Parcelable
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.binding.DialogInputBinding
import app.sheet2.ScreenName
import app.ui.util.showKeyboard
import com.steps.app.steps.R
import com.steps.app.steps.v3.data.worker.workerArgs.CreatePostParam
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@ScreenName(name = "CreateReplyReviewDialog")
class CreateReplyReviewDialog : HomeAnalyticsHolder<DialogInputBinding>() {
    /**
     * submitReply sends whatever this holds, so an untouched field submits an empty string.
     */
    var replyText: String = ""
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        DialogInputBinding.inflate(inflater, parent, false)

    override fun setupDialog(dialog: Dialog) {
        dialogReady = true
        val options = arguments?.getParcelable<Parcelable>("OBJECT") as? ReplyOptions
        // With no ReplyOptions there is no hint or parent id, so the dialog closes before any
        // listener is set.
        if (options == null) {
            dismiss()
            return
        }
        binding.etReply.apply {
            setImeOptions(EditorInfo.IME_ACTION_DONE)
            setRawInputType(InputType.TYPE_CLASS_TEXT)
            hint = getString(R.string.reply_to_throwback_name, options.hint)
        }
        binding.submitButton.setOnClickListener { submitReply() }
        binding.etReply.doAfterTextChanged {
            replyText = it?.toString() ?: ""
        }
        // Any editor action submits, not only Done, and returning true marks it handled.
        binding.etReply.setOnEditorActionListener { _, _, _ ->
            submitReply()
            true
        }

        lifecycleScope.launch {
            delay(150L)
            binding.etReply.showKeyboard()
        }
    }

    fun submitReply() {
        val options = arguments?.getParcelable<Parcelable>("OBJECT") as? ReplyOptions
        // If the argument is missing here, the reply goes out with an empty parent id rather than
        // failing.
        val parent = options?.parentPostId ?: ""
        val params = CreatePostParam(
            replyText,
            "STEP_PROFILE",
            parent
        )
        val bundle = bundleOf("OBJECT" to params)
        parentFragmentManager.setFragmentResult("REVIEW_REPLY_RESULT", bundle)
        dismiss()
    }
}
