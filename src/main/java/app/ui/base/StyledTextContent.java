/*
 * Composer callback that looks up a string and the current Typography, then passes the text with
 * its bodyRegular style to N1_2.b. One shared INSTANCE is used.
 */
package app.ui.base;

import app.theme2.SpacingHolder;
import app.theme2.Typography;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import s0.N1_2;
import u0.o_2;

public final class StyledTextContent implements Function2 {
    public static final StyledTextContent INSTANCE = new StyledTextContent();

    @Override
    public final Object invoke(Object rawComposer, Object changedFlags) {
        o_2 composer = (o_2) rawComposer;
        // Skip the group when nothing changed and the composer allows skipping
        if ((((Number) changedFlags).intValue() & 0xB) == 2 && composer.B()) {
            // Reached only when the masked flags equal 2 and composer.B() is true. For example,
            // flags of 2 qualify, while flags of 3 give 3 & 0xB = 3 and take the else branch.
            composer.P();
        } else {
            String text = zf.l.E(2131886626, composer);
            composer.U(-908444067);
            Typography typography = (Typography) composer.m(SpacingHolder.spacing);
            composer.t(false);
            N1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.bodyRegular, composer, 0, 0, 65534);
        }
        return Unit.a;
    }
}
