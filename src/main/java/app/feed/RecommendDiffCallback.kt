/*
 * Holds the diff rules for the feed's list adapters, one subclass per item family. Each subclass
 * casts both items to the type it expects, so a list holding other types throws. Identity comes
 * from ids or titles, and contents come from equality or selected fields. The companion keeps
 * shared instances for categories and attachments.
 */
package app.feed

import androidx.recyclerview.widget.DiffUtil
import model.checklist.ItemCheckEverything

sealed class RecommendDiffCallback : DiffUtil.ItemCallback<Any>(){
    companion object {
        /**
         * These are single shared instances; the category adapter builds its own
         * PlaceCategoryDiffCallback instead.
         */
        val CATEGORY_CALLBACK = CategoryDiffCallback()
        val ATTACHMENT_CALLBACK = MapImageDiffCallback()
    }

    class CategoryDiffCallback: RecommendDiffCallback() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            oldItem as ItemCheckEverything
            newItem as ItemCheckEverything
            // Items count as the same when their titles match, and their contents compare by full
            // equality.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem as ItemCheckEverything == newItem
        }
    }

    class MapImageDiffCallback: RecommendDiffCallback() {
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            newItem as PlaceAttachment
            oldItem as PlaceAttachment
            // For example, the same id and imageId with updatedAt 100 versus 200 gives false, so
            // the row is rebound.
            return oldItem.attachment.id == newItem.attachment.id
                    && oldItem.attachment.imageId == newItem.attachment.imageId
                    && oldItem.updatedAt == newItem.updatedAt
        }

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            oldItem as PlaceAttachment
            newItem as PlaceAttachment
            // Identity is the image id alone, so two attachments sharing one image id count as the
            // same item.
            return oldItem.attachment.imageId == newItem.attachment.imageId
        }

    }

    class FeedItemsDiffCallback: RecommendDiffCallback() {
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            oldItem as MapItem
            newItem as MapItem
            // Profile info compares only its step, reviews use full equality, and any two
            // MapItemStep items always match; mixed types never match.
            return (oldItem is PlaceProfileInfo && newItem is PlaceProfileInfo && oldItem.step == newItem.step)
                    || (oldItem is Reviews && newItem is Reviews && oldItem == newItem)
                    || (oldItem is MapItemStep && newItem is MapItemStep)
        }

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            oldItem as MapItem
            newItem as MapItem
            // A profile entry also matches when the old step id equals the new step's location id,
            // and DiffUtil treats any two MapItemStep rows as the same item.
            return (oldItem is PlaceProfileInfo && newItem is PlaceProfileInfo
                    && (oldItem.step.id == newItem.step.id
                    || oldItem.step.id == newItem.step.locationId))
                    || (oldItem is Reviews && newItem is Reviews
                    && oldItem.reviews.id == newItem.reviews.id)
                    || (oldItem is MapItemStep && newItem is MapItemStep)

        }

    }

    class PlaceCategoryDiffCallback : RecommendDiffCallback() {
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            oldItem as BaseStub
            newItem as BaseStub
            // Categories need equal data, while gallery-mode and spacer entries always match their
            // own kind; other stub types never match.
            return (oldItem is PlaceCategory && newItem is PlaceCategory && oldItem == newItem)
                    || (oldItem is GalleryMode && newItem is GalleryMode)
                    || (oldItem is PlaceSpacer && newItem is PlaceSpacer)
        }

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            oldItem as BaseStub
            newItem as BaseStub
            // Categories are identified by categoryId alone, so a renamed category is updated in
            // place rather than replaced.
            return (oldItem is PlaceCategory && newItem is PlaceCategory
                    && oldItem.categoryId == newItem.categoryId)
                    || (oldItem is GalleryMode && newItem is GalleryMode)
                    || (oldItem is PlaceSpacer && newItem is PlaceSpacer)
        }
    }
}
