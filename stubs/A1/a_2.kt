package A1

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import u0.o_2

/**
 * Stands for the restart block of Compose's Canvas under its shortened name: recomposing draws
 * [onDraw] over [modifier] again, with the served Canvas.
 */
class a_2(val modifier: Modifier, val onDraw: Function1<*, *>, val changed: Int, val caseIndex: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        o_2(composer).call { Canvas(modifier, onDraw as DrawScope.() -> Unit) }
    }
}
