/*
 * Renders one bottom sheet row as a callable that takes a v_2 scope, a composer and a changed
 * mask. It first emits an element built from Modifier with a 16f spacing. It then sets up a
 * full-width clickable row whose click target is a CallbackInvoker kept in the composer. Inside
 * that row it places an element built from titleResId, followed by the text styled with
 * bodyMedium. The composer calls run in a fixed order, and the row's children are emitted between
 * its setup and StringFormatter.endGroups.
 */
package app.base.ui

import androidx.compose.ui.Modifier
import N0.q_2
import androidx.compose.ui.layout.MeasurePolicy
import a1.W_2
import androidx.compose.foundation.layout.FillElement
import app.ui.anim.CallbackInvoker
import app.ui2.n_2
import helpers.ConcatFormatter
import i0.U_2
import i0.v_2
import androidx.compose.ui.text.TextStyle
import s0.N1_2
import s0.k0_2
import app.theme2.SpacingHolder
import app.theme2.Typography
import androidx.compose.runtime.CompositionLocalMap
import u0.o_2
import u0.p_2
import u0.u0_2
import util.StringFormatter
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth

/** Bottom sheet row: a clickable icon followed by a text. */
class BottomSheetContent(
    val onClick: () -> Unit,
    val titleResId: Int,
    val text: String
) : Function3<v_2, o_2, Int, Unit> {

    override fun invoke(scope: v_2, composer: o_2, changed: Int) {
        // Emission is skipped in favour of composer.P() only when the changed bits masked by 0x51
        // equal exactly 16 and composer.B() returns true. For example, changed 0x10 passes the
        // mask test, while 0x11 gives 0x11 and fails it.
        if ((changed and 0x51) == 16 && composer.B()) {
            composer.P()
        } else {
            val modifier = Modifier
            // This one spacing value feeds three places: the first element, the row's first
            // padding argument and the third argument of iconModifier.
            val spacing = 16f
            X5.a_2.k(androidx.compose.foundation.layout.c_2.b(modifier, spacing), composer)
            val fillWidth: FillElement = Modifier.fillMaxWidth()
            composer.U(273820866)
            val click = onClick
            val clickChanged = composer.g(click)
            var remembered = composer.K()
            // A new CallbackInvoker is built only when onClick changed or the stored value equals
            // Composer.Empty. Otherwise the instance from composer.K() is reused.
            if (clickChanged || remembered == Composer.Empty) {
                remembered = CallbackInvoker(click, 11)
                composer.g0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val clickAction = remembered as () -> Unit
            composer.t(false)
            // fillMaxWidth comes before clickable, so the click area spans the full row width;
            // a_2.g then adds spacing and 24f around that chain.
            val rowModifier: Modifier = androidx.compose.foundation.layout.a_2.g(
                fillWidth.clickable(onClick = clickAction),
                spacing,
                24f
            )
            val arrangement: Arrangement.Horizontal = Arrangement.Start
            val alignment: H0.c_2 = Alignment.CenterVertically
            composer.U(693286680)
            val measurePolicy: MeasurePolicy = U_2.a(arrangement, alignment, composer)
            composer.U(-1323940314)
            val compositeKeyHash = composer.P
            val locals: CompositionLocalMap = composer.p()
            val factory: n_2 = c1.i_2.b
            val modifierUpdate: C0.d_2 = W_2.i(rowModifier)
            // The row is built only when composer.a is a u0.d_2. In any other case, p_2.G() runs
            // and a NullPointerException is thrown.
            if (composer.a !is u0.d_2) {
                p_2.G()
                throw NullPointerException()
            }
            composer.X()
            // factory is handed to composer.o only while composer.O is true; otherwise
            // composer.j0() runs.
            if (composer.O) {
                composer.o(factory)
            } else {
                composer.j0()
            }
            p_2.S(measurePolicy, c1.i_2.e, composer)
            p_2.S(locals, c1.i_2.d, composer)
            val setKeyHash: c1.h_2 = c1.i_2.f
            // The key hash is written whenever composer.O is true or the stored value differs from
            // compositeKeyHash.
            if (composer.O || composer.K() != compositeKeyHash) {
                ConcatFormatter.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            StringFormatter.applyModifierUpdate(0, modifierUpdate, u0_2(composer), composer, 2058660585)
            val iconModifier: Modifier = androidx.compose.foundation.layout.a_2.j(modifier, 0.0f, 0.0f, spacing, 0.0f, 11)
            k0_2.a(Pd.c_2.E(titleResId, composer), null, iconModifier, q_2.g, composer, 3512, 0)
            composer.U(-908444067)
            // The Typography is read from SpacingHolder.localTypography, and its bodyMedium is the
            // only style passed for the text.
            val typography = composer.m(SpacingHolder.localTypography) as Typography
            composer.t(false)
            val style: TextStyle = typography.bodyMedium
            N1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
            StringFormatter.endGroups(composer, false, true, false, false)
        }
    }
}
