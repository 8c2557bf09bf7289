/*
 * Compose body that either skips or emits one text element. It loads a string resource, reads a
 * text style and a color through composer.m, and passes them to N1_2.b along with this composer.
 */
package feedback;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s0.N1_2;

import app.theme2.ShapeHolder;
import app.theme2.SpacingHolder;
import app.theme2.ThemeColors;
import app.theme2.Typography;

import u0.o_2;

/**
 * Composable content that shows a text resource in the regular body style and gray color.
 */
public final class ErrorTextComposable implements Function2 {
    public static final ErrorTextComposable INSTANCE = new ErrorTextComposable();

    @Override
    public final Object invoke(Object p1, Object p2) {
        o_2 composer = (o_2) p1;
        // The body is skipped only when the flags masked with 0b1011 equal 2 and composer.B()
        // returns true. Flags 2 give 2 and can skip; flags 3 give 3 and always draw.
        if ((((Number) p2).intValue() & 0b1011) == 2 && composer.B()) {
            composer.P();
        } else {
            String text = zf.l.E(2131887029, composer);
            // Each U call is paired with a t(false) after the read, so the two must be added or
            // removed together.
            composer.U(-908444067);
            Object it = composer.m(SpacingHolder.spacing);
            composer.t(false);
            TextStyle bodyRegular = ((Typography) it).bodyRegular;
            composer.U(-37029815);
            Object it2 = composer.m(ShapeHolder.shapes);
            composer.t(false);
            long gray = ((ThemeColors) it2).grayscale.gray;
            N1_2.b(
                    text,
                    null,
                    gray,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    bodyRegular,
                    composer,
                    0,
                    0,
                    65530);
        }
        return Unit.INSTANCE;
    }
}
