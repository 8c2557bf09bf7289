package app.layout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates list rows from their parent's context. */
object ConcatFormatter {
    /** Inflates [layoutRes] with [root] (the parent when null) for its layout params, attached only when [attachToRoot]. */
    fun inflateView(parent: ViewGroup, layoutRes: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutRes, root ?: parent, attachToRoot)
}
