/*
 * Passes text, color and textStyle to N1_2.b with a fixed null, zero or false in every other slot;
 * p1 is unused.
 */
package app.ui3

import Ne.c_2

import androidx.compose.foundation.layout.RowScope

import androidx.compose.ui.text.TextStyle

import s0.N1_2

import u0.o_2

class TextLabel(
  val text: String,
  val color: Long,
  val textStyle: TextStyle
) : c_2<RowScope, o_2, Int, Unit> {
  /**
   * Mask 81 keeps bits 0, 4 and 6, so p3 = 16 passes the test and p3 = 17 fails it.
   */
  override fun invoke(p1: RowScope, p2: o_2, p3: Int) {
    // Skips recomposition when nothing changed and the composer allows skipping
    if ((p3 and 81) == 16 && p2.B()) p2.P() else N1_2.b(
      text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, p2,
      0, 0, 65530
    )
  }
}
