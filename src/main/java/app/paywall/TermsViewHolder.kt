/*
 * Terms card holder; the binding's primaryView becomes the row's itemView.
 */
package app.paywall

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardVariantBinding

class TermsViewHolder(val binding: CardVariantBinding) :
    RecyclerView.ViewHolder(
        binding.primaryView
    )
