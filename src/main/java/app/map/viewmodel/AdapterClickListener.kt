/*
 * Forwards a row click to the MapUpdateView held by the adapter's listener value, by calling
 * callOnClick on that view's binding root.
 */
package app.map.viewmodel

import android.view.View
import com.steps.app.steps.v3.ui.views.MapUpdateView

class AdapterClickListener(
    val adapter: MapUpdateAdapter,
    val viewType: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // All three branches act the same, so viewType never changes the outcome.
        when (viewType) {
            0 -> {
                val listener = (adapter.listener.value as MapUpdateView)
                listener.binding.root.callOnClick()
            }
            1 -> {
                (adapter.listener.value as MapUpdateView).binding.root.callOnClick()
            }
            else -> (adapter.listener.value as MapUpdateView).binding.root.callOnClick()
        }
    }
}
