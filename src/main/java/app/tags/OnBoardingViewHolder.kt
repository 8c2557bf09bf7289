/*
 * Binds the onboarding row by putting a debounced click on its close icon, which dispatches code
 * 10 with this holder and the bound item.
 */
package app.tags

import app.binding.ThumbnailBinding
import app.ui.lambda.DispatchingAction
import app.ui.util.ViewHelpers
import java.lang.ref.WeakReference

/**
 * View holder for the onboarding item with a close button.
 */
internal class OnBoardingViewHolder(
    val binding: ThumbnailBinding,
    val closeClickListener: WeakReference<CloseClickListener>
) : GroupViewHolder(binding.root) {

    override fun bind(item: TitleItem) {
        // The listener is replaced on every bind, so a recycled holder dispatches its current
        // item.
        ViewHelpers.setOnDebouncedClickListener(
            binding.ivClose,
            DispatchingAction(10, this, item)
        )
    }
}
