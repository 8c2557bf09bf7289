/*
 * State reducer that copies the gallery state with the captured media and a selection flag. The
 * flag is true when the counted selection is nonzero or when the gallery fragment still holds
 * selected items.
 */
package gallery;

import com.steps.app.steps.v3.ui.model.gallery.LocalMedia;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class MediaStateUpdater implements Function1 {
   public final LocalMedia media;
   public final int selectedCount;
   public final BubbleConfig viewModel;

   public MediaStateUpdater(LocalMedia media, int selectedCount, BubbleConfig viewModel) {
      this.media = media;
      this.selectedCount = selectedCount;
      this.viewModel = viewModel;
   }

   public final Object invoke(Object state) {
      int count = this.selectedCount;
      boolean hasSelection;
      // Either source counts as a selection: for example, a count of 0 with a non-empty
      // selectedItems still yields true.
      if (count != 0 || !((Collection)this.viewModel.galleryFragment.selectedItems).isEmpty()) {
         hasSelection = true;
      } else {
         hasSelection = false;
      }

      return GalleryState.copy$default((GalleryState)state, null, null, this.media, null, hasSelection, 43);
   }
}
