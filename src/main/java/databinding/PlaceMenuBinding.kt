package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Binding of the place header's menu row (MapUpdateAdapter): its caret, description and title.
 * [variant] names the layout that built it.
 */
class PlaceMenuBinding(
    val root: ConstraintLayout,
    val avatar: ImageView,
    val subtitleText: TextView,
    val titleText: TextView,
    val variant: Int,
) {
    /** The menu row's picture (the view after its caret), whose tap opens the menu's link. */
    val image: View get() = root.findViewById<View>(2131362393)!!
}
