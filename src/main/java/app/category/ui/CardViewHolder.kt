/*
 * Builds and binds the card-style category row: create inflates the card layout into a
 * ContentVariantBinding, and bind restyles it for each Categories item. The holder's CategoryMode
 * is fixed at creation and decides elevation, while each bound item decides the colours.
 */
package app.category.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.ContentVariantBinding
import app.search.CategoryMode
import androidx.recyclerview.widget.RecyclerView
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.categories.Categories

class CardViewHolder(val binding: ContentVariantBinding, private val mode: CategoryMode): RecyclerView.ViewHolder(binding.iconView) {

    companion object {
        /**
         * CategoryAdapter.onCreateViewHolder matches this value, and its getItemViewType returns
         * it for friends categories.
         */
        const val VIEW_TYPE = 0

        /** The friends category's card: layout item_category_card, a CardView around its caption (kind 3). */
        fun create(parent: ViewGroup, mode: CategoryMode): CardViewHolder {
            val card = LayoutInflater.from(parent.context).inflate(R.layout.item_category_card, parent, false) as CardView
            // The casts assume a CardView root whose first child is a ConstraintLayout holding a
            // TextView first; any other structure throws ClassCastException here.
            val root = card.getChildAt(0) as ConstraintLayout
            return CardViewHolder(ContentVariantBinding(card, root, card, root.getChildAt(0) as TextView), mode)
        }
    }

    fun bind(item: Categories) {
        // HOME mode lifts the view by the home title elevation dimension, and any other mode sets
        // 0.
        binding.badgeView.elevation = if (mode == CategoryMode.HOME) itemView.context.resources.getDimension(R.dimen.home_screen_card_view_title_elevation) else 0f

        val container = binding.root
        // Both branches set text colour and background together, so a recycled holder never keeps
        // the follow-contact highlight from a previous item.
        if (item.isFollowContact()) {
            binding.captionView.setTextColor(ContextCompat.getColor(itemView.context, R.color.primaryLight))
            container.background = ContextCompat.getDrawable(itemView.context, R.drawable.round_shape_primary_highlight)
        } else {
            binding.captionView.setTextColor(ContextCompat.getColor(itemView.context, R.color.textNormal))
            container.background = ContextCompat.getDrawable(itemView.context, R.drawable.ripple_card_round_shape)
        }
    }
}
