/*
 * Click handler bound to one gallery row. When invoked, it does nothing if the row has left the
 * adapter (position -1). Otherwise it forwards the item to the GalleryBottomSheet view model:
 * action 0 goes to onSelectionClick and any other value to onMediaClick.
 */
package gallery.ui

import gallery.GalleryBottomSheet
import com.steps.app.steps.v3.ui.model.gallery.LocalMedia

class MediaClickAction(
  private val holder: MediaViewHolder,
  private val item: LocalMedia,
  private val action: Int
) : () -> Unit {
  override fun invoke() {
    when (action) {
      0 -> {
        val position = holder.bindingAdapterPosition
        if (position == -1) return
        val delegate = holder.listener.delegate
        // This cast throws ClassCastException if the adapter's delegate is not a
        // GalleryBottomSheet.
        delegate as GalleryBottomSheet
        val viewModel = delegate.viewModel
        viewModel.onSelectionClick(item)
      }

      else -> {
        val position = holder.bindingAdapterPosition
        if (position == -1) return
        val delegate = holder.listener.delegate
        delegate as GalleryBottomSheet
        val viewModel = delegate.viewModel
        viewModel.onMediaClick(item)
      }
    }
  }
}
