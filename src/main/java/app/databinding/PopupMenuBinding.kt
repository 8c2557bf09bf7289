package app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The map header's popup menu (MapHeaderActions kind 5): its two options, bound by the caller. */
class PopupMenuBinding(
    val root: ConstraintLayout,
    val firstOption: TextView,
    val secondOption: TextView,
    val variant: Int,
) : ViewBinding {
    override fun getRoot(): View = root
}
