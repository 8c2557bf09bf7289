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

/**
 * Opens the gallery sheet for the map avatar once the permission dialog returns.
 */
class MapNameDialogListener(
    private val fragment: EditMapFragment,
    private val mapName: MapName
) : PermissionCallback {
    /**
     * The result is not checked, so the gallery opens whatever the user chose.
     */
    override fun onDialogResult(result: PermissionResult) {
        val fm = fragment.parentFragmentManager
        val params = GalleryParams(
            linkText = fragment.getString(R.string.add_photo),
            type = ItemType.AVATAR,
            screenName = "edit_map_screen",
            mapName = mapName
        )
        val gallery = GalleryBottomSheet()
        gallery.arguments = bundleOf("OBJECT" to params)
        // The sheet is left off the back stack.
        FragmentTransactions().addFragment(gallery, fm = fm, addToBackStack = false)
    }
}
