/*
 * Captures every argument for PasswordInputField and replays them in the same order, with p1, when
 * invoked; p2 is never read.
 */
package app.ui3

import inputfield.PasswordInputField

import ui.fieldstate.PasswordInputFieldState

import u0.o_2
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

class PasswordField(
  val state: PasswordInputFieldState,
  val onValueChange: Function1<String, Unit>,
  val onPasswordIconClick: () -> Unit,
  val modifier: Modifier,
  val visualTransformation: Int,
  val label: String?,
  val colors: BalloonPreferences,
  val changed: Int,
  val defaultFlags: Int
) : (o_2, Int) -> Unit {
  override fun invoke(p1: o_2, p2: Int) {
    // Bit 0 is forced onto changed before updateChangedFlags, so 6 becomes 7; defaultFlags is
    // passed raw.
    PasswordInputField(
      state, onValueChange, onPasswordIconClick, modifier, visualTransformation, label,
      colors, p1, updateChangedFlags(changed or 1), defaultFlags
    )
  }
}
