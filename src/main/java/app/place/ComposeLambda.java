/*
 * Singleton Compose body that receives the Composer and a changed-flags int, then either skips or
 * makes one C5.j_2.f call with two values obtained from fixed ids.
 */
package app.place;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
        public static final ComposeLambda INSTANCE = new ComposeLambda();

        @Override
        public final Object invoke(Object obj, Object obj2) {
                Composer composer = (Composer) obj;
                // Skips the content when nothing changed since the last composition.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                } else {
                        // Worked mask: flags 3 give 3 & 11 = 3, not 2, so this branch runs even
                        // while the composer is skipping.
                        C5.j_2.f(Pd.c_2.E(2131232731, composer), zf.l.E(2131886296, composer), null, null, null, 0.0f, null, composer, 8, 124);
                }
                return Unit.INSTANCE;
        }
}
