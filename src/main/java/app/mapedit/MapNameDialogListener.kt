/*
 * Opens the gallery bottom sheet for picking a map image once a permission request reports back.
 * It builds GalleryParams in AVATAR mode, carrying the map name for analytics, and adds the sheet
 * to the parent fragment manager without a back stack entry. The result's value is not checked, so
 * any outcome opens the sheet.
 */
package app.mapedit

import androidx.core.os.bundleOf
import app.permission.PermissionCallback
import app.permission.PermissionResult
import app.sheet2.FragmentTransactions
import com.steps.app.steps.R
import gallery.GalleryBottomSheet
import gallery.GalleryParams
import gallery.ItemType
import map.events.MapName

class MapNameDialogListener(
    private val fragment: EditMapFragment,
    private val mapName: MapName
) : PermissionCallback {
    override fun onResult(result: PermissionResult) {
        val fm = fragment.parentFragmentManager
        val params = GalleryParams(
            title = fragment.getString(R.string.add_photo),
            modeGallery = ItemType.AVATAR,
            analyticsSource = "edit_map_screen",
            editMapImageAnalytics = mapName
        )
        val gallery = GalleryBottomSheet()
        gallery.arguments = bundleOf("OBJECT" to params)
        FragmentTransactions().addFragment(gallery, fragmentManager = fm, addToBackStack = false)
    }
}
