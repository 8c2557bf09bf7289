package app.binding

import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.progressindicator.LinearProgressIndicator
import androidx.viewbinding.ViewBinding

/** The map pin updates sheet's loading view (MapPinUpdatesBottomSheet binds it by hand). */
class MapPinUpdatesBinding(
    private val rootView: FrameLayout,
    val progressIndicator: LinearProgressIndicator,
    val shimmerView: TextView,
    val titleView: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
