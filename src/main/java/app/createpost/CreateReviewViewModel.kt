/*
 * Holds the review being written, meaning the place title, the body text and the picked
 * attachments. After each change it republishes State through a ReviewStateMapper. submit sends
 * the text and a copy of the attachments as a FinishWithResult action.
 */
package app.createpost

import androidx.lifecycle.SavedStateHandle
import app.sheet2.StateViewModel
import app.util.ArrayUtils
import com.steps.app.steps.v3.ui.model.post.Attachment

class CreateReviewViewModel(
    savedStateHandle: SavedStateHandle
) : StateViewModel<State, FinishWithResult>(State("", 0, false)) {
    val title: String
    val attachments = ArrayList<Attachment>()
    var bodyText = ""

    init {
        title = savedStateHandle.get<String>("TITLE") ?: ""
        ArrayUtils.removeKey(savedStateHandle, "TITLE")
        // Mapper kind 0 copies the title into State.placeName.
        updateState(ReviewStateMapper(this, 0))
    }

    fun updateText(text: String) {
        bodyText = text
        updateState(ReviewStateMapper(this, 1))
    }

    /**
     * A null list leaves attachments and State untouched; otherwise the new list replaces the old
     * one rather than adding to it.
     */
    fun updateAttachments(attachmentList: List<Attachment>?) {
        if (attachmentList != null) {
            attachments.clear()
            attachments.addAll(attachmentList)
            updateState(ReviewStateMapper(this, 2))
        }
    }

    fun submit() {
        // The copy keeps later attachment changes out of the sent action.
        sendAction(FinishWithResult(bodyText, ArrayList(attachments)))
    }
}
