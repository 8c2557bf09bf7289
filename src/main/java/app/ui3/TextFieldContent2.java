/*
 * Function2 that draws a plain input from an InputFieldState, passing J.f_2.a its value, an error
 * flag, the shared error-text slot, a second slot picked from the state, the label resource and
 * the limits.
 */
package app.ui3;

import p0.X_2;

import ui.fieldstate.InputFieldState;

import app.theme2.SpacingHolder;
import app.theme2.Typography;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class TextFieldContent2 implements Function2 {
    public final Function1 onValueChange;
    public final int labelRes;
    public final TextLimits limits;
    public final InputFieldState state;

    /**
     * All four values are read on each invoke, so showing a changed field means building a new
     * instance with the new state.
     */
    public TextFieldContent2(InputFieldState inputFieldState, int i, Function1 function1, TextLimits textLimits) {
        this.state = inputFieldState;
        this.labelRes = i;
        this.onValueChange = function1;
        this.limits = textLimits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier themeB;
        C0.d_2 composableLambda;
        u0.o_2 composer = (u0.o_2) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
            composer.P();
        } else {
            InputFieldState inputFieldState = this.state;
            // An error wins over isValid: with an error set InfoSlot is used, otherwise isValid
            // gives WarningSlot, and otherwise no slot (null) is passed.
            if (inputFieldState.error != null) {
                // Each branch calls t(false) once for every U call it makes, keeping the pairs
                // balanced whichever branch runs.
                composer.U(-669814976);
                composer.U(-2111298478);
                C0.d_2 composableLambda2 = SlotHolder.InfoSlot;
                composer.t(false);
                composableLambda = SlotHolder.InfoSlot;
                composer.t(false);
            } else if (inputFieldState.isValid) {
                composer.U(-669711839);
                composer.U(1107485118);
                C0.d_2 composableLambda3 = SlotHolder.InfoSlot;
                composer.t(false);
                composableLambda = SlotHolder.WarningSlot;
                composer.t(false);
            } else {
                composer.U(-669629813);
                composer.t(false);
                composableLambda = null;
            }
            themeB = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, 48);
            boolean z = inputFieldState.error != null;
            composer.U(-908444067);
            Typography typography = (Typography) composer.m(SpacingHolder.localTypography);
            composer.t(false);
            // ErrorTextSlot is passed every time, and only z tells whether an error exists; X_2
            // gets 6 here where FieldContent passes 7.
            J.f_2.a(inputFieldState.value, this.onValueChange, themeB, false, false, typography.bodyRegular, null, DefaultSlotHolder.ErrorTextSlot, null, composableLambda, z, null, new X_2(6, this.labelRes, 19), null, this.limits, null, null, null, null, null, composer, 12583296, 0, 1026392);
        }
        return Unit.a;
    }
}
