package app.paywall

import Y3.q0_2
import app.binding.CardVariantBinding

/**
 * The row view is binding.primaryView, and the whole binding stays reachable so the adapter can
 * wire secondaryView.
 */
class TermsViewHolder(val binding: CardVariantBinding) :
    q0_2(
        binding.primaryView
    )
