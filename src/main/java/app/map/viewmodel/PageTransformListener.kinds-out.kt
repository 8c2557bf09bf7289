// Out of the build. The kinds of PageTransformListener that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of PageTransformListener.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// PageTransformListener.kt, first commit lines 9-11:
 * Modes 0 and 1 update a page indicator on a holder or a view. Mode 2, set by the second
 * constructor, scales and fades visible children while paging; in mode 2, a null `pages` skips the
 * transform.

// PageTransformListener.kt, first commit lines 25-29:
    constructor(c: p4.f_2) : super() {
        this.mode = 2
        this.target = c
    }


// PageTransformListener.kt, first commit lines 40-93:
        when (mode) {
            2 -> {
                val h = pages as p4.h_2?
                if (h != null) {
                    val f2 = -f
                    val manager = target as LinearLayoutManager
                    var i2 = 0
                    while (i2 < manager.w()) {
                        val childAt: View? = manager.v(i2)
                        if (childAt != null) {
                            // Distance from the current page: 0 is centred and ±1 is a neighbour.
                            // The scroll fraction moves it continuously between these.
                            val l = (androidx.recyclerview.widget.a_2.M(childAt) - i) + f2

                            val width = childAt.width
                            val height = childAt.height
                            val COMPACT = 0.85f
                            // More than one page away on either side is fully transparent.
                            if (l < -1.0f) {
                                childAt.alpha = 0.0f
                            } else if (l <= 1.0f) {
                                val f5 = 1.0f - l.absoluteValue
                                // Scale never drops below 0.85. For example, l = 0.1 gives 0.9 and
                                // l = 0.5 gives 0.85.
                                val scaleX = COMPACT.coerceAtLeast(f5)
                                val vertMargin = height * (1.0f - scaleX) / 2
                                val horzMargin = width * (1.0f - scaleX) / 2
                                // Pages left of centre and right of centre are shifted by opposite
                                // amounts of the vertical margin.
                                if (l < 0.0f) {
                                    childAt.translationX = horzMargin - vertMargin / 2
                                } else {
                                    childAt.translationX = horzMargin + vertMargin / 2
                                }
                                childAt.scaleX = scaleX
                                childAt.scaleY = scaleX
                                // Fade from 0.5 at the smallest scale to 1.0 at full size
                                childAt.alpha = (scaleX - COMPACT) / (1.0f - COMPACT) * 0.5f + 0.5f
                            } else {
                                childAt.alpha = 0.0f
                            }
                        } else {
                            // A null child throws instead of being skipped.
                            throw IllegalStateException(
                                "LayoutManager returned a null child at pos " +
                                    "$i2/${manager.w()} while transforming pages"
                            )
                        }
                        i2++
                    }
                }
            }
            else -> return
        }
