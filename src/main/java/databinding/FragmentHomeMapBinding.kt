package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.mapbox.maps.MapView
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.scenes.home.exporeSlider.ExploreSlider

/** Binding of the home map screen (res/layout/fragment_home_map.xml): the map under the explore slider,
 * and the recommend button whose height follows the slider (DeferredAction kind 1). */
class FragmentHomeMapBinding(
    private val rootView: CoordinatorLayout,
    val mapView: MapView,
    val exploreSlider: ExploreSlider,
    val layoutRecommend: LayoutRecommendBinding,
    val contentView: View,
    val controls: Controls,
) : ViewBinding {
    /** The map's controls, which fade as the explore slider opens (SlideAction). */
    class Controls(val button: View, val fab: View, val extendedFab: View)

    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeMapBinding {
            val root = inflater.inflate(R.layout.fragment_home_map, container, false) as CoordinatorLayout
            return FragmentHomeMapBinding(root, root.findViewById<MapView>(R.id.map_view)!!, root.findViewById<ExploreSlider>(R.id.explore_slider)!!,
                LayoutRecommendBinding(root.findViewById<MaterialButton>(R.id.btn_recommend)!!),
                root.findViewById(R.id.content_view)!!,
                Controls(root.findViewById(R.id.controls_button)!!, root.findViewById(R.id.fab)!!, root.findViewById(R.id.extended_fab)!!))
        }
    }
}

/** The home map's recommend button (layout_recommend, included in fragment_home_map). */
class LayoutRecommendBinding(val btnRecommend: MaterialButton) : ViewBinding {
    override fun getRoot() = btnRecommend
}
