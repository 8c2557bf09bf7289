package app.ui3

import N0.G_2

import i0.O_2

import androidx.compose.ui.text.TextStyle

import p0.W_2
import p0.X_2

import q1.D

import s0.M_2

import textfield.TextField

import u0.o_2
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

class TextFieldContent(
  val value: String,
  val onValueChange: Function1<String, Unit>,
  val modifier: Modifier,
  val enabled: Boolean,
  val readOnly: Boolean,
  val textStyle: TextStyle,
  val label: Function2<o_2, Int, Unit>,
  val placeholder: Function2<o_2, Int, Unit>,
  val leadingIcon: Function2<o_2, Int, Unit>,
  val trailingIcon: Function2<o_2, Int, Unit>,
  val singleLine: Boolean,
  val visualTransformation: D,
  val keyboardOptions: X_2,
  val keyboardActions: W_2,
  val interactionSource: BalloonPreferences,
  val shape: h0.l,
  val colors: G_2,
  val textFieldColors: M_2,
  val colorsHolder: O_2,
  val changed: Int,
  val defaultFlags: Int
) : (o_2, Int) -> Unit {
  override fun invoke(p1: o_2, p2: Int) {
    // Every argument is positional, so this order must follow TextField's parameter list. Bit 0 of
    // changed is forced on, defaultFlags is passed through updateChangedFlags without that bit, and p2 is
    // unused.
    TextField(
      value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder,
      leadingIcon, trailingIcon, singleLine, visualTransformation, keyboardOptions, keyboardActions,
      interactionSource, shape, colors, textFieldColors, colorsHolder, p1,
      updateChangedFlags(changed or 1), updateChangedFlags(defaultFlags)
    )
  }
}
