package app.snackbar

import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import androidx.viewbinding.ViewBinding

/**
 * A snackbar row: [createBinding] builds its content, shown at [margins] from the edges of the
 * anchor's window.
 */
abstract class SnackbarUtils {

    var margins: Rect = Rect()

    abstract fun createBinding(inflater: LayoutInflater): ViewBinding

    /** Shows this row in a long snackbar over [view]. */
    fun show(view: View) = show(this, view)

    companion object {
        /** Shows [item] in a long snackbar over [view]'s nearest suitable parent. */
        fun show(item: SnackbarUtils, view: View) {
            val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)
            val layout = snackbar.view as ViewGroup
            layout.setBackgroundColor(Color.TRANSPARENT)
            layout.setPadding(0, 0, 0, 0)
            layout.removeAllViews()
            layout.addView(item.createBinding(LayoutInflater.from(view.context)).root)
            (layout.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.setMargins(item.margins.left, item.margins.top, item.margins.right, item.margins.bottom)
                layout.layoutParams = params
            }
            snackbar.show()
        }

        fun showSnackbar(textItem: SnackbarUtils, view: View) = show(textItem, view)
    }
}
