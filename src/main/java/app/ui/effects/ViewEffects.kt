package app.ui.effects

import android.view.View
import app.ui.util.ViewHelpers

/** Fades this view out, then hides it (INVISIBLE). */
fun View.fadeOut() = ViewHelpers.fadeOut(this)
