/*
 * Feeds a RecyclerView of map pin cards through a ListAdapter and picks one of three layouts from
 * each item's index: a shimmer placeholder for 0, a share-story card for 3 and a pin card for any
 * other value. onCreateViewHolder inflates the layout and checks that the required child views
 * exist. It also attaches click handlers once per holder; each handler looks up the item at the
 * holder's current position when clicked and forwards it to the MapPinCardListener.
 * onBindViewHolder fills a pin card from a StepItem and stores the bound card on the
 * PinCardViewHolder, so the next bind can skip reloading an unchanged image or bookmark icon.
 */
package app.ui.map

import app.adapter.diff.ItemDiffCallback
import app.binding.ContentVariantBinding
import app.binding.PinCardBinding
import app.binding.ShimmerLayoutBinding
import app.explore.model.IndexedItem
import app.explore.model.MapPinCardListener
import app.explore.model.ShareToInstagram
import app.explore.model.StepItem
import app.image.glide
import app.tag.adapter.ShimmerTagViewHolder
import app.text.formatUserName
import app.ui.anim.GlideResourceImage
import app.ui.util.ViewHelpers
import app.util.formatCompactCount
import app.util.intOrZero
import app.views.setOptionalText
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.steps.app.steps.v3.ui.views.CircularGradientProgressView
import com.steps.app.steps.v3.ui.views.UserLikedView
import java.util.Locale

/**
 * Keeps no item state beyond the ListAdapter's list; every user action on a card is reported to
 * stepListListener.
 */
class PinCardAdapter(
    private val stepListListener: MapPinCardListener
) : ListAdapter<IndexedItem, RecyclerView.ViewHolder>(ItemDiffCallback(2)) {

    override fun getItemViewType(position: Int): Int {
        // The view type is the item's index field, so items with the same index share a layout and
        // are recycled only among each other.
        return (getItem(position) as IndexedItem).index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                // Loading placeholder
                val view = LayoutInflater.from(parent.context).inflate(2131558600, parent, false)
                // These lookups only confirm that the placeholder layout has the expected
                // children. A missing one throws a NullPointerException naming the resource, so a
                // broken layout fails at inflation instead of later.
                ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362401)
                    ?: throw missingViewError(view, 2131362401)
                ViewBindings.findChildViewById<TextView>(view, 2131362951)
                    ?: throw missingViewError(view, 2131362951)
                ViewBindings.findChildViewById<TextView>(view, 2131362952)
                    ?: throw missingViewError(view, 2131362952)
                val layout = view as ShimmerFrameLayout
                ShimmerLayoutBinding(layout, 5)
                // The shimmer holder wraps the root layout; onBindViewHolder has no branch for it,
                // so a placeholder shows only what was inflated.
                ShimmerTagViewHolder(layout)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558592, parent, false)
                ViewBindings.findChildViewById<MaterialCardView>(view, 2131362057)
                    ?: throw missingViewError(view, 2131362057)
                // mbShareStory, captionView and badgeView go into the binding; the other views
                // looked up in this branch only have to exist.
                val mbShareStory = ViewBindings.findChildViewById<MaterialButton>(view, 2131362505)
                    ?: throw missingViewError(view, 2131362505)
                val captionView = ViewBindings.findChildViewById<TextView>(view, 2131362894)
                    ?: throw missingViewError(view, 2131362894)
                ViewBindings.findChildViewById<TextView>(view, 2131362968)
                    ?: throw missingViewError(view, 2131362968)
                val badgeView = ViewBindings.findChildViewById<TextView>(view, 2131363013)
                    ?: throw missingViewError(view, 2131363013)
                ViewBindings.findChildViewById<View>(view, 2131363049)
                    ?: throw missingViewError(view, 2131363049)
                ViewBindings.findChildViewById<View>(view, 2131363071)
                    ?: throw missingViewError(view, 2131363071)
                val binding = ContentVariantBinding(view as ConstraintLayout, mbShareStory, captionView, badgeView, 6)
                val holder = StepViewHolder(binding)

                // Share story button
                ViewHelpers.setOnDebouncedClickListener(holder.binding.mbShareStory) {
                    // bindingAdapterPosition is negative (NO_POSITION) while the holder has no
                    // valid position, for example during a removal. The click is then dropped
                    // rather than reading a wrong item.
                    val adapterPos = holder.bindingAdapterPosition
                    if (adapterPos < 0) return@setOnDebouncedClickListener
                    // The item is read when clicked rather than captured at creation, because the
                    // holder is recycled across items. The safe cast ignores the click if the item
                    // at that position is not ShareToInstagram.
                    val item = getItem(adapterPos) as? ShareToInstagram ?: return@setOnDebouncedClickListener
                    stepListListener.onShareToInstagramClicked(item)
                }

                holder
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558559, parent, false)
                val ivBookmark = ViewBindings.findChildViewById<ImageView>(view, 2131362351)
                    ?: throw missingViewError(view, 2131362351)
                val ivLike = ViewBindings.findChildViewById<ImageView>(view, 2131362388)
                    ?: throw missingViewError(view, 2131362388)
                val ivPlace = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362401)
                    ?: throw missingViewError(view, 2131362401)
                val ivShare = ViewBindings.findChildViewById<ImageView>(view, 2131362411)
                    ?: throw missingViewError(view, 2131362411)
                val tvPlaceDescription = ViewBindings.findChildViewById<TextView>(view, 2131362951)
                    ?: throw missingViewError(view, 2131362951)
                val tvPlaceName = ViewBindings.findChildViewById<TextView>(view, 2131362952)
                    ?: throw missingViewError(view, 2131362952)
                val userLikedView = ViewBindings.findChildViewById<UserLikedView>(view, 2131363046)
                    ?: throw missingViewError(view, 2131363046)
                // This child is checked for presence only and is not passed into PinCardBinding.
                ViewBindings.findChildViewById<View>(view, 2131363054)
                    ?: throw missingViewError(view, 2131363054)
                val progressView = ViewBindings.findChildViewById<CircularGradientProgressView>(view, 2131363059)
                    ?: throw missingViewError(view, 2131363059)
                val binding = PinCardBinding(
                    view as ConstraintLayout, ivBookmark, ivLike, ivPlace, ivShare,
                    tvPlaceDescription, tvPlaceName, userLikedView, progressView
                )
                val holder = PinCardViewHolder(binding)

                // Card click
                ViewHelpers.setOnDebouncedClickListener(holder.itemView) {
                    // Same guard as the share-story button: resolve the position, drop it if
                    // negative, type-check, then pass the card, not the wrapping StepItem, to the
                    // listener.
                    val adapterPos = holder.bindingAdapterPosition
                    if (adapterPos < 0) return@setOnDebouncedClickListener
                    val item = getItem(adapterPos) as? StepItem ?: return@setOnDebouncedClickListener
                    stepListListener.onStepClicked(item.card)
                }

                // Share
                ViewHelpers.setOnDebouncedClickListener(holder.binding.ivShare) {
                    val adapterPos = holder.bindingAdapterPosition
                    if (adapterPos < 0) return@setOnDebouncedClickListener
                    val item = getItem(adapterPos) as? StepItem ?: return@setOnDebouncedClickListener
                    stepListListener.onShareClicked(item.card)
                }

                // Recommend
                ViewHelpers.setOnDebouncedClickListener(holder.binding.ivLike) {
                    val adapterPos = holder.bindingAdapterPosition
                    if (adapterPos < 0) return@setOnDebouncedClickListener
                    val item = getItem(adapterPos) as? StepItem ?: return@setOnDebouncedClickListener
                    stepListListener.onRecommendClicked(item.card)
                }

                // Bookmark -> handled by caller (save/unsave)
                ViewHelpers.setOnDebouncedClickListener(holder.binding.ivBookmark) {
                    val adapterPos = holder.bindingAdapterPosition
                    if (adapterPos < 0) return@setOnDebouncedClickListener
                    val item = getItem(adapterPos) as? StepItem ?: return@setOnDebouncedClickListener
                    stepListListener.onBookmarkClicked(item.card)
                }

                // Recommenders avatars -> show list
                holder.binding.userLikedView.setListenerFollowersClick {
                    val adapterPos = holder.bindingAdapterPosition
                    if (adapterPos < 0) return@setListenerFollowersClick
                    val item = getItem(adapterPos) as? StepItem ?: return@setListenerFollowersClick
                    stepListListener.onShowLikesClicked(item.card)
                }

                holder
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PinCardViewHolder) {
            // The item is read at the holder's current adapter position. A non-StepItem returns
            // early and leaves the views and boundCard as they were.
            val item = getItem(holder.bindingAdapterPosition) as? StepItem ?: return
            val card = item.card

            // Set All Step Data
            holder.binding.ivShare.isVisible = !card.isAddress
            holder.binding.tvPlaceName.text = card.cardData.title ?: ""
            holder.binding.tvPlaceDescription.setOptionalText(card.recommendationState?.blurb)

            // Handle Recommendation
            val followingUserName = card.followingUserName
            // Either flag counts as recommended; a null recommendationState makes both comparisons
            // false.
            val isRecommended =
                card.recommendationState?.isRecommended == true || card.recommendationState?.recommendInContext == true
            // Declared var because the recommended branch lowers it by one.
            var totalRecommendations = card.recommendationState?.recommendationsCount.intOrZero()
            // The like icon depends only on isRecommended, never on the count.
            val showRecommendedDr = if (isRecommended) {
                // Worked example: a count of 5 with isRecommended gives 4; a count of 0 stays 0
                // instead of becoming -1.
                if (totalRecommendations > 0) {
                    totalRecommendations--
                }
                ContextCompat.getDrawable(holder.itemView.context, 2131232780)
            } else {
                ContextCompat.getDrawable(holder.itemView.context, 2131232781)
            }
            // Recommendation texts are resolved here but not shown on the card
            if (isRecommended) {
                if (totalRecommendations > 0) {
                    holder.itemView.context.getString(2131887095)
                    holder.itemView.context.resources.getQuantityString(
                        2131755014, totalRecommendations, totalRecommendations.formatCompactCount()
                    )
                } else {
                    holder.itemView.context.getString(2131887094)
                }
            } else {
                if (followingUserName.isNotEmpty()) {
                    followingUserName.formatUserName()
                }
                if (totalRecommendations > 0) {
                    if (totalRecommendations == 1 && followingUserName.isNotEmpty()) {
                        holder.itemView.context.getString(2131886872).lowercase(Locale.ROOT)
                    } else if (followingUserName.isNotEmpty()) {
                        holder.itemView.context.getString(2131886156)
                        val remainingNumber = totalRecommendations - 1
                        holder.itemView.context.resources.getQuantityString(
                            2131755014, remainingNumber, remainingNumber.formatCompactCount()
                        )
                    } else {
                        totalRecommendations.formatCompactCount()
                    }
                }
            }
            holder.binding.ivLike.setImageDrawable(showRecommendedDr)

            // Handle Image
            if (card.isAddress) {
                // Clearing the Glide request keeps a load started for an earlier card on this
                // recycled view from landing after the image is blanked.
                Glide.with(holder.binding.ivPlace).clear(holder.binding.ivPlace)
                holder.binding.ivPlace.setImageDrawable(null)
                holder.binding.ivPlace.setBackgroundColor(
                    ContextCompat.getColor(holder.itemView.context, 2131099830)
                )
            } else {
                val img = card.image
                // The image is only reloaded on first bind, after an address card (which cleared it)
                // or when the image differs from the last bound card, so a rebind with the same image
                // skips the reload.
                val imageChanged = (holder.boundCard == null) || (holder.boundCard?.isAddress == true) || (card.image != holder.boundCard?.image)
                // Worked example: a holder last bound to image A that is now bound to image A
                // skips the request. It reloads when bound to image B, or when the previous card
                // was an address.
                if (imageChanged) {
                    holder.binding.ivPlace.setBackgroundColor(
                        ContextCompat.getColor(
                            holder.itemView.context, 2131100546
                        )
                    )

                    // A null image is passed as an empty string; the blurhash and the placeholder
                    // resource go into the same request.
                    holder.binding.ivPlace.glide(
                        GlideResourceImage(
                            image = img ?: "",
                            reason = "show_post_attachments",
                            blurString = card.blurhash
                        ),
                        RequestOptions().centerCrop(),
                        placeholder = 2131232829
                    )
                }
            }

            // Recommenders avatars
            holder.binding.userLikedView.bind(card, null)

            // Bookmark UI
            if (holder.boundCard == null || holder.boundCard?.isSaved != card.isSaved) {
                if (card.isSaved) {
                    holder.binding.ivBookmark.setImageDrawable(
                        ContextCompat.getDrawable(
                            holder.itemView.context, 2131232687
                        )
                    )
                } else {
                    holder.binding.ivBookmark.setImageDrawable(
                        ContextCompat.getDrawable(
                            holder.itemView.context, 2131232688
                        )
                    )
                }
            }

            // Show progress
            val isInFlight = item.isRecommendationsLoading
            // isInvisible keeps the like icon's space in the layout, and disabling it blocks taps
            // while item.isRecommendationsLoading is true.
            holder.binding.ivLike.isInvisible = isInFlight
            holder.binding.ivLike.isEnabled = !isInFlight
            if (isInFlight) {
                holder.binding.progressView.show()
            } else {
                holder.binding.progressView.hide()
            }

            // Remember to update the holder's card, will be used again for compare later
            holder.boundCard = card
        } else if (holder is StepViewHolder) {
            // This is a hard cast: an item at this position that is not ShareToInstagram throws
            // ClassCastException, unlike the safe casts in the pin-card branch.
            val item = getItem(holder.bindingAdapterPosition) as ShareToInstagram
            holder.binding.captionView.text = item.emoji
            holder.binding.badgeView.text = item.title
        }
    }

    /**
     * Returns null when differ.f is empty or position is not below differ.f.size; otherwise it
     * delegates to getItem.
     */
    fun getItemOrNull(position: Int): IndexedItem? {
        val differ = d
        return if (!differ.f.isEmpty() && position < differ.f.size) {
            getItem(position) as IndexedItem
        } else {
            null
        }
    }

    /**
     * Builds the error for every required-view check; getResourceName turns the numeric id into
     * its resource name for the message.
     */
    private fun missingViewError(root: View, id: Int): NullPointerException {
        return NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
