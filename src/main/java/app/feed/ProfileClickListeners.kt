package app.feed

import android.view.View
import app.swipe.SpanClickListener
import app.ui.anim.AnimatorFinishListener
import app.ui.util.setOnDebouncedClickListener

// ProfileClickHandler is a () -> Any, since actions 9 and 10 build the header's adapters; these
// hand its other actions to the listeners that take a () -> Unit.

fun View.setOnDebouncedClickListener(handler: ProfileClickHandler) = setOnDebouncedClickListener { handler() }

fun SpanClickListener(handler: ProfileClickHandler) = SpanClickListener { handler() }

fun AnimatorFinishListener(handler: ProfileClickHandler, flags: Int) = AnimatorFinishListener({ handler() }, flags)
