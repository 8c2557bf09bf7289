package testing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.steps.app.steps.v3.ui.scenes.splash.StartActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.StepsApiServer

/**
 * The program's start, run by name (`mvn -B test -Dtest=StartApp`; no job's test, so not in the
 * default run): the server stand-in, then StepApp and the launcher under Robolectric; it follows the
 * activities the launch opens to the first screen and prints that screen's texts.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        StepsApiServer.start()
        var activity: Activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        while (true) {
            var next: Intent? = null
            AppStart.idleUntil { next = shadowOf(activity).nextStartedActivity; next != null || texts(activity.window.decorView).isNotEmpty() }
            val shown = Class.forName(next?.component?.className ?: break).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(shown, next).setup().get()
        }
        println("Activity: ${activity.javaClass.name}")
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filter { it.isVisible }?.forEach { println("Fragment: ${it.javaClass.name}") }
        texts(activity.window.decorView).forEach(::println)
    }

    /** The texts that [view] shows: its text views' and buttons', and its composables'. */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
}
