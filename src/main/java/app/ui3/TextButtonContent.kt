/*
 * Replays the captured text, modifiers, style, color, enabled flag and click handler to TextButton
 * with p1, ignoring p2.
 */
package app.ui3

import i0.O_2

import androidx.compose.ui.text.TextStyle

import app.utils.TextButton

import u0.o_2
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

class TextButtonContent(
  val text: String,
  val buttonModifier: Modifier,
  val modifier: O_2,
  val colors: TextStyle,
  val textColor: Long,
  val enabled: Boolean,
  val onClick: () -> Unit,
  val changed: Int,
  val defaultFlags: Int
) : (o_2, Int) -> Unit {
  override fun invoke(p1: o_2, p2: Int) {
    // changed gains bit 0 before updateChangedFlags, while defaultFlags is forwarded unchanged.
    TextButton(
      text, buttonModifier, modifier, colors, textColor, enabled,
      onClick, p1, updateChangedFlags(changed or 1), defaultFlags
    )
  }
}
