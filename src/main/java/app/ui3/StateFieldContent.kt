/*
 * Replays the captured values to StateInputField with p1; p2 is ignored.
 */
package app.ui3

import inputfield.StateInputField

import ui.fieldstate.InputFieldState

import u0.o_2
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

class StateFieldContent(
  val state: InputFieldState,
  val onValueChange: Function1<String, Unit>,
  val modifier: Modifier,
  val changed: Int,
  val colors: BalloonPreferences,
  val extraChanged: Int
) : (o_2, Int) -> Unit {
  override fun invoke(p1: o_2, p2: Int) {
    // Here changed is an ordinary positional argument; only extraChanged gets bit 0 set and goes
    // through updateChangedFlags.
    StateInputField(
      state, onValueChange, modifier, changed, colors, p1, updateChangedFlags(extraChanged or 1)
    )
  }
}
