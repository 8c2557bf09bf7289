package testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf

/** The Compose nodes a screen draws under [view], found by their text the way a user finds them. */
object ComposeNodes {
    /**
     * The node under [view] whose text or label reads [text] and that takes a tap or typed text. The
     * view is laid out first (Compose lays out changed content, such as a lazy list's items, when it
     * draws, which Robolectric does not), then the main looper runs the work that this posts: left
     * pending at a test's end, it would be dropped and stall Compose's main dispatcher for later tests.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun find(view: View, text: String): SemanticsNode? {
        if (view is ViewRootForTest) {
            view.measureAndLayoutForTest()
            shadowOf(Looper.getMainLooper()).idle()
            fun find(node: SemanticsNode): SemanticsNode? {
                val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText))
                val acts = node.config.getOrNull(SemanticsActions.OnClick) != null || node.config.getOrNull(SemanticsActions.SetText) != null
                return if (acts && texts.any { it.text == text }) node else node.children.firstNotNullOfOrNull(::find)
            }
            return find(view.semanticsOwner.rootSemanticsNode)
        }
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), text) } }
    }

    fun click(view: View, text: String) = find(view, text)!!.config[SemanticsActions.OnClick].action!!.invoke()

    fun type(view: View, label: String, value: String) = find(view, label)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
}
