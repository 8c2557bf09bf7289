/*
 * Base for painters: draw forwards alpha, color filter and layout-direction changes to the
 * subclass only when they differ from the stored values. It then limits the drawing area to the
 * requested size, calls onDraw and restores the area.
 */
package painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.Paint

abstract class Painter {
    var alpha: Float
    var colorFilter: ColorFilter? = null
    abstract val intrinsicSize: Size
    var layer: Paint? = null
    var layoutDirection: LayoutDirection

    init {
        this.alpha = 1.0f
        this.layoutDirection = LayoutDirection.Ltr
    }

    abstract fun updateAlpha(alpha: Float)

    abstract fun updateColorFilter(colorFilter: ColorFilter?)

    abstract fun onDraw(drawScope: DrawScope)

    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {
    }

    fun draw(drawScope: DrawScope, packedSize: Size, newAlpha: Float, filter: ColorFilter?) {
        // The hook runs before the stored value changes, so inside updateAlpha this.alpha still
        // holds the old alpha.
        if (this.alpha != newAlpha) {
            updateAlpha(newAlpha)
            this.alpha = newAlpha
        }
        if (this.colorFilter != filter) {
            updateColorFilter(filter)
            this.colorFilter = filter
        }
        val layoutDirection = drawScope.layoutDirection
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }
        // These are how far the scope exceeds the requested size; a 200x100 scope with packedSize
        // 150x80 is inset by 50 on the right and 20 at the bottom.
        val right = drawScope.size.width - packedSize.width
        val bottom = drawScope.size.height - packedSize.height
        // Shrink the drawing area on the right and bottom to the requested size, then restore it
        drawScope.drawContext.transform.inset(0.0f, 0.0f, right, bottom)
        // Zero or negative alpha or an empty size skips onDraw, but the inset is still undone.
        if (newAlpha > 0.0f && packedSize.width > 0.0f && packedSize.height > 0.0f) {
            onDraw(drawScope)
        }
        // Negating the insets restores the scope's original bounds for any later drawing in the
        // same scope.
        drawScope.drawContext.transform.inset(-0.0f, -0.0f, -right, -bottom)
    }

}
