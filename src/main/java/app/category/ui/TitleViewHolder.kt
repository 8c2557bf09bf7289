/*
 * Builds and binds the title-chip category row: create inflates the title layout into a
 * CardVariantBinding. bind then sets the chip's icon, text, bottom margin and elevation from the
 * Categories item and the holder's fixed CategoryMode, and every change is applied to
 * binding.secondaryView.
 */
package app.category.ui

import app.binding.CardVariantBinding
import app.search.CategoryMode
import app.ui.view.Logger2
import logging.AppLog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.steps.app.steps.R
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.ui.model.categories.Categories

class TitleViewHolder(val binding: CardVariantBinding, private val mode: CategoryMode): RecyclerView.ViewHolder(binding.primaryView) {

    companion object {
        const val VIEW_TYPE = 0

        /** A category's title chip: layout item_category_title, one EmojiTextView (kind 1). */
        fun create(parent: ViewGroup, mode: CategoryMode): TitleViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_category_title, parent, false)
            return TitleViewHolder(CardVariantBinding(view, view, 1), mode)
        }
    }

    fun bind(item: Categories) {
        // Saved takes priority over dairy-free, so an item that is both gets the bookmark icon,
        // and an item that is neither passes null to Logger2.setTitleIcon.
        val icon = if (item.isSaved()) R.drawable.ic_bookmark_filled else if (item.isDairyFree()) R.drawable.ic_cheese_rounded else null
        Logger2.setTitleIcon(binding.secondaryView, icon)

        // Dairy-free items show only the name, even when saved, and all others show fullText().
        if (item.isDairyFree()) {
            (binding.secondaryView as TextView).text = item.name
        } else {
            (binding.secondaryView as TextView).text = item.fullText()
        }

        try {
            // The cast throws ClassCastException unless the parent gave RecyclerView.LayoutParams,
            // and the catch logs it and skips the margin change, so elevation is still set. Start,
            // top and end margins are copied, and only the bottom one depends on mode.
            val layParams = binding.secondaryView.layoutParams as RecyclerView.LayoutParams
            layParams.setMargins(
                binding.secondaryView.layoutParams.let { (it as? ViewGroup.MarginLayoutParams)?.marginStart } ?: 0,
                (binding.secondaryView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                    ?: 0,
                binding.secondaryView.layoutParams.let { (it as? ViewGroup.MarginLayoutParams)?.marginEnd } ?: 0,
                if (mode == CategoryMode.HOME) itemView.context.resources.getDimension(R.dimen.home_screen_card_view_title_margin_bottom)
                    .toInt()
                else 0
            )
            // Reassigning the params, rather than only mutating them, makes the view request a new
            // layout so the margin takes effect.
            binding.secondaryView.layoutParams = layParams
        } catch (e: ClassCastException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                AppLog.instance.error(AppError.ApiCallError(e.message ?: "", additionalInfo))
            } else {
                AppLog.instance.error(e)
            }
        }
        binding.secondaryView.elevation = if (mode == CategoryMode.HOME) itemView.context.resources.getDimension(
            R.dimen.home_screen_card_view_title_elevation)
        else 0f
    }
}
