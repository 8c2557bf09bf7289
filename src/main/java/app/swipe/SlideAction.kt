package app.swipe


// Kind 0 tells the panel's listener that it settled at an edge (kind 1, the home controls' fade, is in SlideAction.kinds-out.kt).
class SlideAction : () -> Unit {
    val kind: Int
    val target: Any
    val value: Float

    constructor(y: Float, panel: SlidingPanelListener) {
        kind = 0
        value = y
        target = panel
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val panel = target as SlidingPanelListener
                // Both positions are truncated to whole pixels, so a y at or past the bottom
                // reports bottom, and a y strictly between the edges reports nothing.
                val y = value.toInt()
                val endY = panel.bottomY.toInt()
                val exploreListener = panel.listener

                if (y >= endY) {
                    exploreListener?.onReachedBottom()
                } else if (y <= panel.topY.toInt()) {
                    exploreListener?.onReachedTop()
                }
            }
        }
    }
}
