/*
 * Shows a draggable, dismissible bottom sheet that lists the folders passed under the "folders"
 * argument, with a cancel button that closes it. Rows live in the adapter's items list, reached
 * through the extension at the end.
 */
package gallery.folders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerTextBinding
import app.gallery.GalleryFolder as GalleryMediaFolder
import app.gallery.picker.FolderSelectionHandler
import app.items.Divider
import app.place2.MenuAdapter
import app.sheet2.ScreenName
import app.ui.util.setOnDebouncedClickListener

@ScreenName("GalleryFolderBottomSheet")
class GalleryFolderBottomSheet : BaseBottomSheet<RecyclerTextBinding>() {

    /**
     * Built with the fragment, so a recreated view reuses this adapter; its handler receives this
     * sheet.
     */
    val adapter: MenuAdapter =
        MenuAdapter(FolderSelectionHandler(this))

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): RecyclerTextBinding =
        RecyclerTextBinding.inflate(inflater, group, false)

    override fun isDraggable(): Boolean = true

    override fun isDismissible(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.listView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@GalleryFolderBottomSheet.adapter
        }

        // Without this argument the list keeps its rows; clearing first stops a recreated view
        // from duplicating folders.
        requireArguments().getParcelableArrayList<GalleryMediaFolder>("folders")
            ?.let { folders ->
                val items = adapter.items
                items.clear()
                items.addAll(folders)
                // Places the divider after the first folder, so [A, B] becomes [A, Divider, B];
                // with no folders, add at index 1 throws IndexOutOfBoundsException.
                items.add(1, Divider(11))
                adapter.notifyDataSetChanged()
            }

        binding.tvCancel.setOnDebouncedClickListener {
            dismiss()
        }
    }
}

/** The folder list's rows, changed in place by the sheet. */
@Suppress("UNCHECKED_CAST")
val MenuAdapter.items: MutableList<Any?>
    get() = data as MutableList<Any?>
