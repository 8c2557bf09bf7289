/*
 * Binds one non-map result into the detail row: its name, then either matching-tag chips or a
 * distance-and-vicinity line, a history marker and a pin icon picked by the item's type. Each bind
 * resets every visibility that depends on the item, so recycled rows keep nothing from earlier
 * items. The tag chips share one lazily created TagAdapter, and distances come from the
 * formatDistance extension using measure.
 */
package app.search.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.GalleryItemBinding
import app.geo.LatLngUtils
import app.search.CategoryMode
import strings.StyleUtils
import app.util.AppUtils
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.search.Search

/**
 * Detail row for non-map results. Here trailingView is the name text, caption is the tag list and
 * container is the pin icon.
 */
class LocationItemViewHolder(
    val binding: GalleryItemBinding,
    private val measure: String,
    private val mode: CategoryMode,
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout) {

    /**
     * A non-empty pinDrawable that canUpdatePinIcon accepts overrides the type-based pin;
     * SearchResultAdapter passes null here.
     */
    fun bind(item: Search, pinDrawable: String?) {
        val text = binding.trailingView as TextView
        // Falls back only on null, so an empty title still wins over name.
        text.text = item.title ?: item.name ?: item.description ?: ""

        val matchingReason = item.matchingReason
        val isByTag: Boolean = matchingReason.isByTag()
        val list = binding.caption as RecyclerView
        val r = binding.title
        when {
            isByTag -> {
                r.visibility = View.GONE
                list.visibility = View.VISIBLE
                list.visibility = View.VISIBLE

                val manager = LinearLayoutManager(itemView.getContext())
                manager.orientation = LinearLayoutManager.HORIZONTAL
                list.setLayoutManager(manager)
                list.setNestedScrollingEnabled(false)
                list.setAdapter(tagAdapter)

                val itemAnimator = list.getItemAnimator()
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = (false)

                val matchingTags: List<String> = item.matchingReason.matchingTags
                // Shows at most two tags plus a count chip for the rest; for example, five
                // matching tags give two chips and MoreTags(3), rendered as "+3".
                val tagItems: MutableList<GalleryMode> =
                    matchingTags.map { SearchTag(it) }.take(2).toMutableList()
                if (tagItems.size < item.matchingReason.matchingTags.size) {
                    val size: Int = item.matchingReason.matchingTags.size - tagItems.size
                    tagItems.add(MoreTags(size))
                }

                val distance: kotlin.String = item.formatDistance()
                r.text = (distance + " \u2022 ")

                // The shared adapter diffs this list against the one from the holder's previous
                // tag bind.
                tagAdapter.submitList(tagItems)
            }
            else -> {
                r.visibility = View.VISIBLE
                list.visibility = View.GONE
                val vicinityName = item.address ?: item.secondaryTitle ?: ""

                // Distance comes first and is joined to the vicinity by the bullet string only
                // when both exist; an empty distance leaves just the vicinity text.
                val concat: java.lang.StringBuilder = StringBuilder(item.formatDistance())
                if (vicinityName.isEmpty().not()) {
                    if (concat.length > 0) {
                        concat.append(itemView.getContext().getString(R.string.bullet_string))
                    }
                    concat.append(vicinityName)
                }
                val descText = concat.toString()
                // Overrides the VISIBLE set above, hiding the line when neither distance nor
                // vicinity exists.
                r.visibility = (if (descText.isEmpty().not()) View.VISIBLE else View.GONE)
                r.text = (StyleUtils.formatText(descText))
            }
        }

        // Unlike the grid row, a non-empty mapHistoryId also counts as history; the marker shows
        // only in SEARCH mode.
        val isHistory = item.history == true || item.mapHistoryId.isNullOrEmpty().not()
        binding.image.visibility = (if (isHistory && mode === CategoryMode.SEARCH) View.VISIBLE else View.GONE)

        val pinIcon = binding.container as ImageView
        if (!pinDrawable.isNullOrEmpty() && item.canUpdatePinIcon(pinDrawable)) {
            pinIcon.setImageResource(R.drawable.ic_hi_favorite)
        } else if (item.isLocation() || item.isStep()) {
            pinIcon.setImageResource(R.drawable.ic_ca_favorites)
        } else if (item.isAddress()) {
            pinIcon.setImageResource(R.drawable.ic_bx_route)
        } else if (item.isArea()) {
            pinIcon.setImageResource(R.drawable.ic_ca_map_options)
        } else {
            pinIcon.setImageResource(R.drawable.ic_canv_controler)
        }
    }

    /**
     * One adapter per holder, created on the first tag bind and reused each time the holder is
     * recycled.
     */
    private val tagAdapter: TagAdapter by lazy {
        TagAdapter()
    }

    /**
     * Prefers areaInfo coordinates over the item's own. Any missing item or user coordinate
     * returns empty even when distanceMeters is set, because those returns run first.
     */
    fun Search.formatDistance(): String {
        val latitude: Double = areaInfo?.coordinates?.lat ?: this.lat ?: return ""
        val longitude: Double = areaInfo?.coordinates?.lon ?: this.lng ?: return ""
        val myLatitude: Double = userLat ?: return ""
        val myLongitude: Double = userLon ?: return ""
        val distance: Double = when {
            // A positive distanceMeters is used as is; zero or less falls back to the
            // straight-line distance between the two points.
            distanceMeters > 0 -> distanceMeters.toDouble()
            else -> LatLngUtils.distanceBetween(
                LatLng(latitude, longitude),
                LatLng(myLatitude, myLongitude)
            )
        }
        // Check for max distance
        if (distance / 1000 > 500) {
            // Reached above 500 km: 600000 m gives 600 > 500 and returns empty, while exactly
            // 500000 m is still formatted.
            return ""
        }
        // Only the exact string "metrics" selects metric output.
        return AppUtils.formatDistance(distance, measure == "metrics")
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
