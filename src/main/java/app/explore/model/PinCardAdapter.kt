/*
 * Shows map pin cards in a RecyclerView list, with each IndexedItem's index serving as its view
 * type. Type 0 is a header, 2 a no-markers card with a show-nearest button, 3 a share-to-Instagram
 * card, and any other value a step card. onCreateViewHolder works out the card width from the
 * parent and attaches click handlers that pass the clicked item to the MapPinCardListener.
 * onBindViewHolder sizes each view and fills it from the item class its holder expects.
 */
package app.explore.model

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.diff.ItemDiffCallback
import app.binding.CardVariantBinding
import app.binding.ContentVariantBinding
import app.binding.MixedItemBinding
import app.map2.MapSheetCallback2
import app.ui.util.setOnDebouncedClickListener
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.views.stepCard.PinCardView
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.roundToInt

class PinCardAdapter(
    private val stepListListener: MapPinCardListener,
    private val cardListener: MapSheetCallback2?,
    private val measure: String
) :
    ListAdapter<IndexedItem, RecyclerView.ViewHolder>(
        ItemDiffCallback(2)
    ) {

    /**
     * Recomputed on every onCreateViewHolder call. Header rows read it when bound, so they get the
     * latest value; other rows take their width from their holder.
     */
    private var itemWidth = 0

    /**
     * The index must match the item class that onBindViewHolder expects: 3 for ShareToInstagram, 2
     * for NoMarkersItem, 0 for the header, and any other value for StepItem.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).index
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items are read at bindingAdapterPosition, and each branch casts to the class tied to its
        // holder's view type.
        when (holder) {
            is MeasureViewHolder -> {
                val stepItem = getItem(holder.bindingAdapterPosition) as StepItem
                // Width comes from the holder, and the height fills the list.
                holder.itemView.layoutParams =
                    RecyclerView.LayoutParams(holder.index, ViewGroup.LayoutParams.MATCH_PARENT)
                val binding = holder.binding.secondaryView as PinCardView
                binding.setMeasureSystem(holder.measure)
                binding.bindCard(stepItem)
                val context = binding.context
                val progressBar = CircularProgressIndicatorSpec(context, null, 0, R.style.SpinnerStyle)
                val layoutRecommend = binding.binding.actionButton
                // Disabled while recommendations load, so the button can't be tapped again until
                // the spinner is replaced.
                layoutRecommend.isEnabled = !stepItem.isRecommendationsLoading
                // While recommendations load, the button shows a spinner instead of its icon
                val cardIcon: Drawable? = if (stepItem.isRecommendationsLoading) {
                    IndeterminateDrawable.createCircularDrawable(layoutRecommend.context, progressBar)
                } else {
                    binding.recommendIcon(null)
                }
                layoutRecommend.icon = cardIcon
            }
            is PlaceViewHolder -> {
                // The header uses the current itemWidth, with bottom gravity inside a
                // LinearLayout.
                val params = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                params.gravity = Gravity.BOTTOM
                holder.itemView.layoutParams = params
            }
            is FrameViewHolder -> {
                val item = getItem(holder.bindingAdapterPosition) as ShareToInstagram
                val params = LinearLayout.LayoutParams(holder.index, ViewGroup.LayoutParams.MATCH_PARENT)
                params.gravity = Gravity.BOTTOM
                holder.itemView.layoutParams = params
                holder.binding.captionView.text = item.emoji
                holder.binding.badgeView.text = item.title
            }
            is MapPinCardViewHolder -> {
                val item = getItem(holder.bindingAdapterPosition) as NoMarkersItem
                holder.itemView.layoutParams =
                    RecyclerView.LayoutParams(holder.index, ViewGroup.LayoutParams.MATCH_PARENT)
                // Rounded to whole kilometres and grouped with default-locale symbols, so 1234.6
                // becomes 1235 and then "1,235" in English; the %s format passes that string
                // through unchanged into map_info_text.
                val distance = item.model.nearestStepDistanceKm.roundToInt()
                holder.binding.distanceView.text = holder.itemView.context.getString(
                    R.string.map_info_text,
                    String.format(Locale.getDefault(), "%s", DecimalFormat("#,###,###").format(distance)),
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Cards take 93% of the list's width
        itemWidth = (parent.width * 0.93).roundToInt()
        // A 1080 px parent gives 1004.4, rounded to 1004. Non-header holders keep the width they
        // were created with, even if the parent is later resized.
        return when (viewType) {
            // Header
            0 -> {
                // No width is given to the header holder here; onBindViewHolder applies itemWidth.
                PlaceViewHolder(
                    CardVariantBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.item_map_list_header,
                            parent,
                            false
                        )
                    ).primaryView
                )
            }
            // Share to Instagram
            3 -> {
                FrameViewHolder(
                    itemWidth,
                    ContentVariantBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ).apply {
                    // The handler looks up the item at click time rather than capturing it,
                    // because a holder is reused for other rows. A position no longer in the list,
                    // or an item of another class, is ignored.
                    binding.mbShareStory.setOnDebouncedClickListener {
                        val item = getItemOrNull(bindingAdapterPosition) as? ShareToInstagram
                        if (item != null) {
                            stepListListener.onShareToInstagramClicked(item)
                        }
                    }
                }
            }
            // No markers on the map
            2 -> {
                MapPinCardViewHolder(
                    itemWidth,
                    MixedItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                ).apply {
                    // The same click-time lookup is used, here for NoMarkersItem.
                    this.binding.llShowNearest.setOnDebouncedClickListener {
                        val item = getItemOrNull(bindingAdapterPosition) as? NoMarkersItem
                        if (item != null) {
                            stepListListener.onShowNearestClicked(item)
                        }
                    }
                }
            }
            else -> {
                // Any view type other than 0, 2 or 3 becomes a step card that uses the adapter's
                // measure string.
                MeasureViewHolder(
                    itemWidth,
                    measure,
                    CardVariantBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ).apply {
                    (this.binding.secondaryView as PinCardView).setClickListener {
                        // The same click-time lookup is used, here for StepItem.
                        val item = getItemOrNull(bindingAdapterPosition) as? StepItem
                        if (item != null) {
                            stepListListener.onStepClicked(item)
                        }
                    }
                }
            }
        }
    }

    /**
     * Null for an empty list or an index outside it, so clicks on removed rows do nothing.
     */
    fun getItemOrNull(i: Int): IndexedItem? {
        // ifEmpty turns an empty list into null so that run is skipped. NO_POSITION (-1) from
        // bindingAdapterPosition fails the i >= 0 check.
        return currentList.ifEmpty { null }?.run {
            if (i >= 0 && i < this.size) this[i] else null
        }
    }
}
