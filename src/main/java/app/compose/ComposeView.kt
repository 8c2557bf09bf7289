package app.compose

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.fragment.app.Fragment
import app.ui.compose.setComposeContent
import util.CursorUtil

/** The fragment's whole view: a Compose view showing [content] until the fragment's view goes. */
fun Fragment.composeView(content: @Composable () -> Unit): View = setComposeContent(content)

/** [composeView] under the name the dialogs call it by. */
fun Fragment.createComposeView(content: @Composable () -> Unit): View = composeView(content)

/** The same for content given as a compiled composable lambda. */
@JvmName("composeViewOf")
fun Fragment.composeView(content: Function2<Composer, Int, *>): View = CursorUtil.createComposeView(this, content)
