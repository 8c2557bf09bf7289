/*
 * Does the same forwarding as DecoratedTextField, but to t1_2.a.b, with supportingText added and
 * one more argument: a TextFieldBorder built from enabled, singleLine, label, colors and
 * interactionSource, passed through i_2.b together with p2. A new border object is built on every
 * call that is not skipped.
 */
package app.ui3

import C0.i_2

import N0.G_2

import Ne.c_2

import i0.O_2

import q1.D

import s0.M_2
import s0.t1_2

import u0.o_2

class DecoratedTextFieldBox(
  val state: BalloonPreferences,
  val text: String,
  val enabled: Boolean,
  val visualTransformation: D,
  val label: h0.l,
  val singleLine: Boolean,
  val leadingIcon: Function2<o_2, Int, Unit>,
  val trailingIcon: Function2<o_2, Int, Unit>,
  val placeholder: Function2<o_2, Int, Unit>,
  val supportingText: Function2<o_2, Int, Unit>,
  val colors: M_2,
  val contentPadding: O_2,
  val interactionSource: G_2
) : c_2<Function2<o_2, Int, Unit>, o_2, Int, Unit> {
  override fun invoke(
    p1: Function2<o_2, Int, Unit>,
    p2: o_2,
    p3: Int
  ) {
    var i = p3
    // Records whether the inner text field changed when the caller did not say
    if ((p3 and 14) == 0) i = p3 or if (p2.i(p1)) 4 else 2
    // The skip test matches DecoratedTextField. Shift example: i = 18 gives 144, and 144 and 112 =
    // 16, so p1's value 2 arrives as 16.
    if ((i and 91) == 18 && p2.B()) p2.P() else t1_2.a.b(
      text,
      p1,
      enabled,
      state is InvalidBalloonPreferences,
      visualTransformation,
      label,
      singleLine,
      leadingIcon,
      trailingIcon,
      placeholder,
      supportingText,
      colors,
      contentPadding,
      i_2.b(
        p2, -2103761668, TextFieldBorder(
          enabled,
          singleLine,
          label, colors, interactionSource
        )
      ), p2, i shl 3 and 112, 27648
    )
  }
}
