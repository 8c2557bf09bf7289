/*
 * Stores every argument for an IconRow call and replays them when invoked with a composer. These
 * are an icon painter, text, a color held as a Long, alpha, a click handler and nested content.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.painter.Painter
import app.ui.util.IconRow

class ToastContentLambda(
    val imageResource: Painter,
    val text: String,
    val color: Long,
    val alpha: Float,
    val onClick: () -> Unit,
    val content: @Composable () -> Unit,
    val `$changed`: Int,
    private val `$default`: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * $default is passed on unchanged, while $changed has bit 1 set first. The incoming p2 is not
     * used.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        return IconRow(
            imageResource = imageResource,
            text = text, color = color, alpha = alpha,
            onClick = onClick, content = content,
            p1, updateChangedFlags(`$changed`.or(1)), `$default`
        )
    }
}
