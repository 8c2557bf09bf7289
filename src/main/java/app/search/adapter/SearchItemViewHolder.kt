/*
 * Binds one map result into the grid row: its name, a secondary line chosen from three cases, a
 * cover image and a history marker. Tag matches show up to three chips, creator matches show a
 * by-user line, and all other results show step and follower counts. The title and the tag list
 * swap visibility in every case so that recycled rows stay consistent.
 */
package app.search.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.GalleryItemBinding
import app.image.DbUtil
import app.search.CategoryMode
import strings.StyleUtils
import app.ui.anim.GlideResourceImage
import app.util.AppUtils
import app.util3.CommonUtils
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.search.Search

/**
 * Grid row for map results. Its binding slots are cast for this layout: trailingView is the name,
 * caption is the tag list, container is the cover image.
 */
class SearchItemViewHolder(
    val binding: GalleryItemBinding,
    private val mode: CategoryMode,
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout) {

    fun bind(item: Search) {
        (binding.trailingView as TextView).text = (item.title ?: "").ifEmpty { item.name ?: "" }

        val isByTag: Boolean = item.matchingReason.isByTag()
        val list = binding.caption as RecyclerView
        val title = binding.title
        when {
            isByTag -> {
                // A fresh adapter on every bind, so the list's adapter is replaced each time
                // rather than diffed against the previous item's tags.
                val tagAdapter: TagAdapter = TagAdapter()
                title.visibility = View.GONE
                list.visibility = View.VISIBLE
                val manager = LinearLayoutManager(itemView.getContext())
                manager.orientation = LinearLayoutManager.HORIZONTAL
                list.setLayoutManager(manager)
                list.setNestedScrollingEnabled(false)
                list.setAdapter(tagAdapter)
                val itemAnimator = list.getItemAnimator()
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = (false)
                val matchingTags: List<String> = item.matchingReason.matchingTags
                // Three tags plus a remainder chip: four tags give three chips and "+1", while
                // exactly three tags add no chip.
                val tagItems: MutableList<GalleryMode> =
                    matchingTags.map { e -> SearchTag(e) }.take(3).toMutableList()
                if (tagItems.size < item.matchingReason.matchingTags.size) {
                    val more: Int = item.matchingReason.matchingTags.size - tagItems.size
                    tagItems.add(MoreTags(more))
                }
                tagAdapter.submitList(tagItems)
            }
            // Checked after the tag case, so a tag match wins when both hold.
            item.matchingReason.isMapByCreator() -> {
                title.visibility = (View.VISIBLE)
                list.visibility = (View.GONE)
                title.text = (itemView.getContext().getString(
                    R.string.by_username, StyleUtils.formatText(item.creatorName)
                ))
            }
            else -> {
                title.visibility = (View.VISIBLE)
                list.visibility = (View.GONE)
                var str: kotlin.String = ""
                if (item.matchingReason.isMapByCreator()) {
                    str = itemView.getContext().getString(R.string.by_username)
                }
                // The raw count picks the plural form, while the compact-formatted count is the
                // text that appears.
                if (item.stepsCount > 0) {
                    str = CommonUtils.concat2(
                        str,
                        itemView.getContext().getResources().getQuantityString(
                            R.plurals.map_items_count,
                            item.stepsCount,
                            AppUtils.formatCompactCount(item.stepsCount.toLong())
                        )
                    )
                }
                if (item.followersCount > 0) {
                    // The bullet separates the counts only when step text already exists; with
                    // zero steps, the followers text stands alone.
                    if (str.isNotEmpty()) {
                        str += " \u2022 "
                    }
                    str = CommonUtils.concat2(
                        str,
                        itemView.getContext().getResources().getQuantityString(
                            R.plurals.followers,
                            item.followersCount,
                            AppUtils.formatCompactCount(item.followersCount.toLong())
                        )
                    )
                }
                title.text = (StyleUtils.formatText(str))
            }
        }
        // A null image is passed as an empty source, with the large placeholder handed over as the
        // default resource.
        DbUtil.loadImage(
            binding.container as ShapeableImageView,
            imageSource = GlideResourceImage(item.image ?: ""),
            options = RequestOptions().centerCrop(),
            defaultImageResId = R.drawable.step_gallery_placeholder_photo_large,
            targetSize = null,
            listener = null,
        )
        // Only the history flag counts here, not mapHistoryId, and only in SEARCH mode.
        val isLocalSearch: kotlin.Boolean =
            item.history == true && mode === CategoryMode.SEARCH
        binding.image.visibility = (if (isLocalSearch) View.VISIBLE else View.GONE)
    }
}
