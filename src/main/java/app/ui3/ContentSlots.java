/*
 * Three shared Function2 instances, each drawing one fixed slot chosen by slotId in invoke. Id 0
 * passes a string resource and the bodyRegular style, read through SpacingHolder.localTypography,
 * to N1_2.b; id 1 and every other id pass a painter, a string resource and a denotive color from
 * ShapeHolder.localColors to k0_2.a. Every branch returns Unit.a.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme2.DenotiveColors;
import app.theme2.ShapeHolder;
import app.theme2.SpacingHolder;
import app.theme2.ThemeColors;
import app.theme2.Typography;
import s0.N1_2;
import s0.k0_2;

public final class ContentSlots implements Function2 {
    public static final ContentSlots ErrorText = new ContentSlots(0);
    public static final ContentSlots InfoIcon = new ContentSlots(1);
    public static final ContentSlots WarningIcon = new ContentSlots(2);
    /**
     * 0, 1 or 2 for the three constants; any id other than 0 or 1 takes the default branch of
     * invoke.
     */
    public final int slotId;

    public ContentSlots(int slotId) {
        this.slotId = slotId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each instance renders a different slot, chosen by its id
        int i = this.slotId;
        u0.o_2 composer = (u0.o_2) obj;
        switch (i) {
            case 0:
                // When the second argument masked with 11 equals 2 and composer.B() returns true,
                // only composer.P() runs and nothing is drawn; e.g. 2 or 6 match, 3 does not.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    String strE = zf.l.E(2131886539, composer);
                    composer.U(-908444067);
                    Typography typography = (Typography) composer.m(SpacingHolder.localTypography);
                    composer.t(false);
                    N1_2.b(strE, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.bodyRegular, composer, 0, 0, 65534);
                }
                return Unit.a;
            case 1:
                if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    Q0.c_2 painterE = Pd.c_2.E(2131233246, composer);
                    String strE2 = zf.l.E(2131886386, composer);
                    composer.U(-85956650);
                    DenotiveColors denotiveColors = ((ThemeColors) composer.m(ShapeHolder.localColors)).denotive;
                    composer.t(false);
                    // Id 1 passes the denotive error color, while the default branch passes the
                    // success color.
                    k0_2.a(painterE, strE2, null, denotiveColors.error, composer, 8, 4);
                }
                return Unit.a;
            default:
                if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    Q0.c_2 painterE2 = Pd.c_2.E(2131233242, composer);
                    String strE3 = zf.l.E(2131887061, composer);
                    composer.U(-85956650);
                    DenotiveColors denotiveColors2 = ((ThemeColors) composer.m(ShapeHolder.localColors)).denotive;
                    composer.t(false);
                    k0_2.a(painterE2, strE3, null, denotiveColors2.success, composer, 8, 4);
                }
                return Unit.a;
        }
    }
}
