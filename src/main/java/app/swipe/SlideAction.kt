/*
 * Packs a deferred step as a no-argument function. One constructor stores a panel and a final Y,
 * the other a HomeFragment and an alpha. invoke casts target back by the stored kind.
 */
package app.swipe


import app.explore.model.HomeFragment

// Kind 0 tells the panel's listener that it settled at an edge; any other kind fades the home controls.
class SlideAction : () -> Unit {
    /**
     * Fixed by the constructor, 0 for a panel and 1 for a fragment; it must match target's type or
     * the cast in invoke throws.
     */
    val kind: Int
    val target: Any
    val value: Float

    constructor(y: Float, panel: SlidingPanelListener) {
        kind = 0
        value = y
        target = panel
    }
    
    constructor(fragment: HomeFragment, animationFactor: Float) {
        kind = 1
        target = fragment
        value = animationFactor
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val panel = target as SlidingPanelListener
                // Both positions are truncated to Int before comparing, so y 599.7 against bottomY
                // 600.2 compares 599 with 600 and reports nothing.
                val y = value.toInt()
                val endY = panel.bottomY.toInt()
                val exploreListener = panel.listener

                if (y >= endY) {
                    exploreListener?.onReachedBottom()
                } else if (y <= panel.topY.toInt()) {
                    exploreListener?.onReachedTop()
                }
            }
            else -> {
                val fragment = target as HomeFragment
                val alpha = value
                val emptyBinding = HomeFragment.NO_STATE
                
                // binding must be non-null when this runs, or the !! throws.
                fragment.binding!!.controls.button.setAlpha(alpha)
                fragment.binding!!.controls.fab.setAlpha(alpha)
                fragment.binding!!.contentView.setAlpha(alpha)
                fragment.binding!!.controls.extendedFab.setAlpha(alpha)
            }
        }
    }
}
