package app.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.progressindicator.LinearProgressIndicator
import m4.a_2

/** The map pin updates sheet's loading view (MapPinUpdatesBottomSheet binds it by hand). */
class MapPinUpdatesBinding(
    val root: FrameLayout,
    val progressIndicator: LinearProgressIndicator,
    val shimmerView: TextView,
    val titleView: TextView,
) : a_2 {
    override fun b(): View = root
}
