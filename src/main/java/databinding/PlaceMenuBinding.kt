package databinding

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
)
