package app.createpost

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.steps.app.steps.v3.ui.model.post.Attachment
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J53: a review takes the place's name from its arguments, is enabled by its text and hands back text and photos on Done. */
@RunWith(RobolectricTestRunner::class)
class CreateReviewViewModelTest {
    @Test
    fun reviewIsWrittenAndReturned() {
        val handle = SavedStateHandle(mapOf("TITLE" to "Cafe Gluten Free"))
        val model = CreateReviewViewModel(handle)
        assertEquals(State("Cafe Gluten Free", 0, false), model.currentState)
        assertFalse(handle.contains("TITLE"))

        val results = mutableListOf<FinishWithResult>()
        model.viewModelScope.launch { model.actions.collect { results += it } }
        model.updateText("Safe fryer")
        model.updateAttachments(null)
        val photo = Attachment(id = "a1")
        model.updateAttachments(listOf(photo))
        assertEquals(State("Cafe Gluten Free", 1, true), model.currentState)

        model.submit()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(FinishWithResult("Safe fryer", arrayListOf(photo))), results)
    }
}
