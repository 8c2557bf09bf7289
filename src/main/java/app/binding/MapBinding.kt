package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mapbox.maps.MapView
import com.steps.app.steps.v3.ui.scenes.map.MapProfileBottomSheetView
import com.steps.app.steps.v3.ui.scenes.map.header.MapHeaderView
import com.steps.app.steps.v3.ui.views.MapTagsListView
import com.steps.app.steps.v3.ui.views.stepCard.PinCardView

/**
 * The community map screen (app.map2.MapFragment): the map, its header, tag row, legend, camera
 * button, the steps list, the selected place's card, the map profile sheet, and the sheet, card and
 * included card panels.
 */
class MapBinding(
    private val rootView: CoordinatorLayout,
    val mapView: MapView,
    val mapHeaderView: MapHeaderView,
    val tagsView: MapTagsListView,
    val mapLegend: View,
    val cameraControl: FloatingActionButton,
    val rvStepsList: RecyclerView,
    val pinCardView: PinCardView,
    val mapProfileBottomSheet: MapProfileBottomSheetView,
    val sheet: Panel,
    val card: Panel,
    val includedCard: Panel,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The map profile sheet under the names the sheet callbacks and header actions use. */
    val profileSheet: MapProfileBottomSheetView get() = mapProfileBottomSheet
    val mapProfileBottomSheetView: MapProfileBottomSheetView get() = mapProfileBottomSheet

    /** An included panel, of which the callers use the root alone. */
    class Panel(private val rootView: View) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MapBinding {
            val root = inflater.inflate(app.R.layout.fragment_map, parent, false) as CoordinatorLayout
            if (attachToParent) parent?.addView(root)
            return MapBinding(
                root, ViewCompat.requireViewById(root, app.R.id.mapView), ViewCompat.requireViewById(root, app.R.id.mapHeaderView),
                ViewCompat.requireViewById(root, app.R.id.tagsView),
                ViewCompat.requireViewById(root, app.R.id.mapLegend), ViewCompat.requireViewById(root, app.R.id.cameraControl),
                ViewCompat.requireViewById(root, app.R.id.rvStepsList), ViewCompat.requireViewById(root, app.R.id.pinCardView),
                ViewCompat.requireViewById(root, app.R.id.mapProfileBottomSheet),
                Panel(ViewCompat.requireViewById(root, app.R.id.sheet)), Panel(ViewCompat.requireViewById(root, app.R.id.card)),
                Panel(ViewCompat.requireViewById(root, app.R.id.includedCard)),
            )
        }
    }
}
