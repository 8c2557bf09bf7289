package app.map.viewmodel

import android.view.View

/** A map update's description long press (kind 0): consumed, so nothing else handles it. */
class LongClickHandler(private val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean = true
}
