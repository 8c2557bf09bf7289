package app.paywall

import Y3.q0_2
import app.binding.HeaderItemBinding

/**
 * Keeps the binding so the adapter sets image, title and subtitle without repeated lookups.
 */
class PlanViewHolder(val binding: HeaderItemBinding) :
    q0_2(binding.root)
