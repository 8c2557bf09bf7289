/*
 * Replays text, modifier, style and color to StyledText with p1. p2 is unused, and changed goes
 * through updateChangedFlags with bit 0 set, so 0 becomes 1.
 */
package app.ui3

import androidx.compose.ui.text.TextStyle

import styledtext.StyledText

import u0.o_2
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

class TextContent(
  val text: String,
  val modifier: Modifier,
  val style: TextStyle,
  val color: Long,
  val changed: Int
) : (o_2, Int) -> Unit {
  override fun invoke(p1: o_2, p2: Int) {
    StyledText(
      text, modifier, style, color, p1, updateChangedFlags(changed or 1)
    )
  }
}
