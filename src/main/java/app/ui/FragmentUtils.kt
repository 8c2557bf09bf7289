package app.ui

import android.view.View
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.util.createComposeView
import com.steps.app.steps.R

/** Screen helpers of the permission results and the compose screens. */
object FragmentUtils {
    /** Tells the user that the permission the screen asked for was refused. */
    fun showPermissionDenied(fragment: Fragment) {
        val context = fragment.context ?: return
        Toast.makeText(context, R.string.permission_denied_message, Toast.LENGTH_LONG).show()
    }

    /** [fragment]'s view: a Compose view showing [content]. */
    fun composeView(fragment: Fragment, content: @Composable () -> Unit): View = createComposeView(fragment, content)
}
