/*
 * Adds system bar insets to a view's padding or margins, starting each time from the initial
 * values captured when the listener was created, so repeated inset dispatches don't accumulate.
 * Left and right always take the full inset. Top and bottom are adjusted through the fragment's
 * applyInsetAdjustment only on the edges the direction selects, and the other edges keep their
 * initial values.
 */
package app.sheet2

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsPaddingListener(
    val usePadding: Boolean,
    val initialLeft: Int,
    val direction: InsetsDirection,
    private val fragment: BaseBindingFragment<*>,
    val initialTop: Int,
    val initialRight: Int,
    val initialBottom: Int
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        if (usePadding) {
            view.setPadding(
                insets.left + initialLeft,
                if (direction == InsetsDirection.TOP || direction == InsetsDirection.VERTICAL) {
                    fragment.applyInsetAdjustment(initialTop, insets.top)
                } else {
                    initialTop
                },
                insets.right + initialRight,
                if (direction == InsetsDirection.BOTTOM || direction == InsetsDirection.VERTICAL) {
                    fragment.applyInsetAdjustment(initialBottom, insets.bottom)
                } else {
                    initialBottom
                },
            )
            // Padding mode passes the insets on unchanged, so child views can still apply them.
            return windowInsets
        } else {
            // Requires MarginLayoutParams; any other layout params make this cast throw.
            val params = view.layoutParams as MarginLayoutParams
            params.leftMargin = insets.left + initialLeft
            // with margins, VERTICAL only adjusts the top margin
            when (direction) {
                InsetsDirection.TOP, InsetsDirection.VERTICAL ->
                    params.topMargin = fragment.applyInsetAdjustment(initialTop, insets.top)
                InsetsDirection.BOTTOM ->
                    params.bottomMargin = fragment.applyInsetAdjustment(initialBottom, insets.bottom)
            }
            params.rightMargin = insets.right + initialRight
            // Reassigning the params makes the view request a new layout, so the new margins take
            // effect.
            view.layoutParams = params
        }
        // Returning CONSUMED stops the insets from reaching this view's children.
        return WindowInsetsCompat.CONSUMED
    }
}
