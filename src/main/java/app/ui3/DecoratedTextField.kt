/*
 * Forwards the stored field settings plus the inner lambda p1 to t1_2.a.c, unless the flag check
 * routes to p2.P(); state contributes only whether it is an InvalidBalloonPreferences.
 */
package app.ui3

import Ne.c_2

import i0.O_2

import q1.D

import s0.M_2
import s0.t1_2

import u0.o_2

class DecoratedTextField(
  val state: BalloonPreferences,
  val text: String,
  val enabled: Boolean,
  val visualTransformation: D,
  val label: h0.l,
  val singleLine: Boolean,
  val leadingIcon: Function2<o_2, Int, Unit>,
  val trailingIcon: Function2<o_2, Int, Unit>,
  val placeholder: Function2<o_2, Int, Unit>,
  val colors: Function2<o_2, Int, Unit>,
  val contentPadding: M_2,
  val shape: O_2
) : c_2<Function2<o_2, Int, Unit>, o_2, Int, Unit> {
  override fun invoke(
    p1: Function2<o_2, Int, Unit>,
    p2: o_2,
    p3: Int
  ) {
    var i = p3
    // Records whether the inner text field changed when the caller did not say
    if ((p3 and 14) == 0) i =
      p3 or if (p2.i(p1)) 4 else 2
    // With p3 = 0, i becomes 2 or 4, so (i and 91) never equals 18; p3 = 16 with p2.i(p1) false
    // gives 18. The expression i shl 3 and 112 moves bits 1–3 into bits 4–6.
    if ((i and 91) == 18 && p2.B()) p2.P() else t1_2.a.c(
      text, p1,
      enabled,
      state is InvalidBalloonPreferences, visualTransformation, label, singleLine, leadingIcon,
      trailingIcon, placeholder, colors, contentPadding, shape, p2, i shl 3 and 112, 3072
    )
  }
}
