package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.mapbox.maps.MapView
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.scenes.home.exporeSlider.ExploreSlider

/** Binding of the home map screen (res/layout/fragment_home_map.xml): the map under the explore slider. */
class FragmentHomeMapBinding(
    private val root: FrameLayout,
    val mapView: MapView,
    val exploreSlider: ExploreSlider,
    val contentView: View,
    val controls: Controls,
    val layoutRecommend: LayoutRecommend,
) : ViewBinding {
    /** The map's controls, which fade as the explore slider opens (SlideAction). */
    class Controls(val button: View, val fab: View, val extendedFab: View)

    /** The recommend button, which grows while the slider is half open (DeferredAction). */
    class LayoutRecommend(val btnRecommend: View)

    override fun getRoot() = root

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeMapBinding {
            val root = inflater.inflate(R.layout.fragment_home_map, container, false) as FrameLayout
            return FragmentHomeMapBinding(
                root, root.findViewById<MapView>(R.id.map_view)!!, root.findViewById<ExploreSlider>(R.id.explore_slider)!!,
                root.findViewById(R.id.content_view)!!,
                Controls(root.findViewById(R.id.controls_button)!!, root.findViewById(R.id.fab)!!, root.findViewById(R.id.extended_fab)!!),
                LayoutRecommend(root.findViewById(R.id.btn_recommend)!!)
            )
        }
    }
}
