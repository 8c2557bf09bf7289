package views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflation helper the adapters call for their placeholder rows. */
object ConcatFormatter {
    /** Inflates [layout] with [parent]'s context into [root], attaching it when [attachToRoot]. */
    @JvmStatic
    fun inflate(parent: ViewGroup, layout: Int, root: ViewGroup?, attachToRoot: Boolean): View? =
        LayoutInflater.from(parent.context).inflate(layout, root, attachToRoot)
}
