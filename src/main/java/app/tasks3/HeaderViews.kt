package app.tasks3

import app.binding.VariantBinding

/** The map header's "more" button (MapHeaderView binds it as ratingView), which anchors its popup menu. */
val VariantBinding.mbShareSmall get() = ratingView
