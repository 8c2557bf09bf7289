/*
 * Function2 that draws a password input from a PasswordInputFieldState, passing its value, error
 * flag and visibility to J.f_2.a together with the label resource, hint, limits and callbacks
 * given at construction.
 */
package app.ui3;

import auth.signup.ContentLambda;

import p0.X_2;

import ui.fieldstate.PasswordInputFieldState;

import app.theme2.SpacingHolder;
import app.theme2.Typography;

import q1.C_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class FieldContent implements Function2 {
    public final Function0 callback;
    public final String hint;
    public final int labelRes;
    public final TextLimits limits;
    public final Function1 onValueChange;
    public final PasswordInputFieldState state;

    /**
     * callback reaches only ContentLambda, while onValueChange goes straight to J.f_2.a.
     */
    public FieldContent(PasswordInputFieldState passwordInputFieldState, int i, Function1 function1, TextLimits textLimits, String str, Function0 function0) {
        this.state = passwordInputFieldState;
        this.labelRes = i;
        this.onValueChange = function1;
        this.limits = textLimits;
        this.hint = str;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        u0.o_2 composer = (u0.o_2) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
            composer.P();
        } else {
            PasswordInputFieldState passwordInputFieldState = this.state;
            String str = passwordInputFieldState.value;
            Modifier themeB = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, 48);
            // Only whether an error exists is passed on, not the error itself.
            boolean z = passwordInputFieldState.error != null;
            composer.U(-908444067);
            Typography typography = (Typography) composer.m(SpacingHolder.localTypography);
            composer.t(false);
            // The hint goes through TextLambda, and the state plus callback go through
            // ContentLambda with tag 3, each wrapped by C0.i_2.b under a fixed key;
            // isPasswordVisible picks the shared C_2.w, otherwise a new q1.q_2 is built on each
            // run; X_2 gets 7, labelRes and 19.
            J.f_2.a(str, this.onValueChange, themeB, false, false, typography.bodyRegular, null, C0.i_2.b(composer, 496757245, new TextLambda(this.hint, 0)), null, C0.i_2.b(composer, -821374917, new ContentLambda(3, passwordInputFieldState, this.callback)), z, passwordInputFieldState.isPasswordVisible ? C_2.w : new q1.q_2(), new X_2(7, this.labelRes, 19), null, this.limits, null, null, null, null, null, composer, 817889664, 0, 1024344);
        }
        return Unit.a;
    }
}
