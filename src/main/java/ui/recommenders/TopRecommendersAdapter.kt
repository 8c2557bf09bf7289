/*
 * Shows RecommendersListItem rows in a RecyclerView as recommender entries, shimmer placeholders
 * or a recommendation info row. getItemViewType maps each item's class to a number.
 * onCreateViewHolder turns that number into a holder and attaches click handlers that call the
 * ItemClickListener. onBindViewHolder then fills the recommender and info rows. Shimmer holders
 * are never bound, and list diffing goes through ItemDiffCallback(15).
 */
package ui.recommenders

import app.ui.view.Logger2
import app.image.DbUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.diff.ItemDiffCallback
import app.binding.ProfileItemBinding
import app.binding.ShimmerLayoutBinding
import app.tag.adapter.ShimmerTagViewHolder
import app.ui.anim.GlideResourceImage
import app.ui.util.ViewHelpers
import app.util.AppUtils
import clicklistener.ItemClickListener
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.steps.app.steps.R
import views.ConcatFormatter

class TopRecommendersAdapter(val listener: ItemClickListener) : ListAdapter<RecommendersListItem, RecyclerHolder>(ItemDiffCallback(15)) {


	// View types: 1 = top recommenders, 2 = shimmer placeholder, 3 = recommendation info
	override fun getItemViewType(position: Int): Int {
		// The when has no else branch, so it compiles only while these three are the only
		// subtypes. A new subtype needs a branch here and in onCreateViewHolder.
		return when (getItem(position)) {
			is ShimmerItem               -> 2
			is TopRecommendersItem       -> 1
			is RecommendationInfoItem    -> 3
		}
	}


	override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
		// ShimmerTagViewHolder matches neither branch, so placeholders keep their inflated layout.
		when (holder) {
			is TopRecommendersViewHolder    -> bindRecommenders(holder)
			is RecommendationInfoViewHolder -> bindRecommendationInfo(holder)
		}
	}

	/**
	 * Reads bindingAdapterPosition instead of the position argument. If the item found there is
	 * not a TopRecommendersItem, the row is left unbound.
	 */
	private fun bindRecommenders(holder: TopRecommendersViewHolder): Unit = holder.bindingAdapterPosition.let { position ->
		val item = getItem(position) as? TopRecommendersItem ?: return
		val topRecommenders = item.topRecommenders

		with(holder.binding) {
			// The avatar is loaded only when an image is present; otherwise it is cleared.
			val image = topRecommenders.image
			if (image != null) DbUtil.load(avUserAvatar, GlideResourceImage(image)) else Glide.with(avUserAvatar).clear(avUserAvatar)
			// The recommended count is shown in compact form through AppUtils.formatCompactCount.
			tvRecommendation.text = AppUtils.formatCompactCount(topRecommenders.recommendedCount)
		}
	}

	private fun bindRecommendationInfo(holder: RecommendationInfoViewHolder) =
			with(holder.binding) {
				with(holder.itemView) {
					// The info row shows a fixed icon and text and never reads its item.
					avUserAvatar.setImageResource(R.drawable.ic_recommendation)
					Logger2.applyTextStyle(tvRecommendation, null)
					tvRecommendation.text = context.getString(R.string.about_recommendation)
				}
			}


	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder =
			when (viewType) {
				2    -> {
					// A null inflate result throws NullPointerException. The root must be a
					// ShimmerFrameLayout or the cast below fails.
					val view = ConcatFormatter.inflate(parent, R.layout.shimmer_layout, parent, false)
							?: throw NullPointerException("rootView")
					val layout = view as ShimmerFrameLayout
					ShimmerLayoutBinding(layout, 2)
					ShimmerTagViewHolder(layout)
				}
				// Tapping the info row calls recommenderClick with null.
				3    -> RecommendationInfoViewHolder(ProfileItemBinding.inflate(LayoutInflater.from(
						parent.context), parent)).also { holder -> ViewHelpers.onClick(holder.itemView) { listener.recommenderClick(null) } }
				else -> TopRecommendersViewHolder(ProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent)).also { holder ->
			ViewHelpers.onClick(holder.itemView) {
				// The position is read at click time so the current row is reported. A
				// non-matching row yields null; a row without a position (-1) is ignored.
				if (holder.bindingAdapterPosition == -1) return@onClick
				listener.recommenderClick((getItem(holder.bindingAdapterPosition) as? TopRecommendersItem)?.topRecommenders)
			}
		}
			}
}
