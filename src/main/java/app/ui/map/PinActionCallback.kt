/*
 * Click handler that finds the card under a pin card view holder and passes it to the adapter's
 * step listener. The number picks the event: 0 shares, 1 removes, 2 selects, and any other value
 * saves. Each branch acts only if the item found is a StepItem with a card.
 */
package app.ui.map

import androidx.recyclerview.widget.RecyclerView
import app.explore.model.StepItem

class PinActionCallback(
    private val holder: PinCardViewHolder, private val owner: PinCardAdapter,
    private val number : Int
) : () -> Unit{
        override fun invoke() {
            when (number) {
                // NO_POSITION means the holder is detached or its item is gone, so the click is
                // dropped.
                0->if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION)
                    (owner.getCollectionForAdapter(holder.bindingAdapterPosition) as? StepItem)?.card?.let { card ->
                        owner.stepListener().onPinShared(card)
                    }
                1->if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION)
                    (owner.getCollectionForAdapter(holder.bindingAdapterPosition) as? StepItem)?.card?.let { card ->
                        owner.stepListener().onPinRemoved(card)
                }
                2->if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION)
                    (owner.getCollectionForAdapter(holder.bindingAdapterPosition) as? StepItem)?.card?.let { card ->
                        owner.stepListener().onPinSelected(card)
                    }
                else -> if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION)
                    (owner.getCollectionForAdapter(holder.bindingAdapterPosition) as? StepItem)?.card?.let { card ->
                        owner.stepListener().onPinSaved(card)
                    }
                }
        }
}
