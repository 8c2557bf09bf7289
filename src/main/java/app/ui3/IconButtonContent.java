/*
 * Function2 that passes k0_2.a a painter chosen by isSelected, a fixed string resource and a
 * modifier built from onClick by a_2.e, then returns Unit.INSTANCE.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import s0.k0_2;
import androidx.compose.ui.Modifier;

public final class IconButtonContent implements Function2 {
    public final boolean isSelected;
    public final Function0 onClick;

    public IconButtonContent(boolean z, Function0 function0) {
        this.isSelected = z;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        u0.o_2 composer = (u0.o_2) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
            composer.P();
        } else {
            // isSelected true loads drawable 2131232753 and false loads 2131232754; only the image
            // changes, the string stays the same.
            k0_2.a(Pd.c_2.E(this.isSelected ? 2131232753 : 2131232754, composer), zf.l.E(2131886819, composer), androidx.compose.foundation.a_2.e(Modifier.Companion, this.onClick), 0L, composer, 8, 8);
        }
        return Unit.INSTANCE;
    }
}
