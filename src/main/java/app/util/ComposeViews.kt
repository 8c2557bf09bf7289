package app.util

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ui.compose.setComposeContent

/** [fragment]'s view: a Compose view showing [content], disposed with the fragment's view. */
fun createComposeView(fragment: Fragment, content: @Composable () -> Unit): View = fragment.setComposeContent(content)
