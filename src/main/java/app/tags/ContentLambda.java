/*
 * Compose content lambda that draws one text from a fixed string resource in the theme's
 * bodyRegular style and grayscale gray color. It holds no state, and one shared instance is
 * exposed as INSTANCE.
 */
package app.tags;

import androidx.compose.ui.text.TextStyle;
import app.theme2.GrayscaleColors;
import app.theme2.ShapeHolder;
import app.theme2.SpacingHolder;
import app.theme2.ThemeColors;
import app.theme2.Typography;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import resources.LatLngUtils;
import s0.N1_2;
import u0.o_2;

public final class ContentLambda implements Function2<Object, Object, Object> {
    public static final ContentLambda INSTANCE = new ContentLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        // Nothing changed since the last composition: skip the content
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.B()) {
            composer.P();
        } else {
            String stringResource = LatLngUtils.stringResource(2131886541, composer);
            composer.U(-908444067);
            // The Typography comes from SpacingHolder.spacing, and its bodyRegular style is used
            // for the text.
            Typography typography = (Typography) composer.m(SpacingHolder.spacing);
            composer.t(false);
            TextStyle bodyRegular = typography.bodyRegular;
            composer.U(-37029815);
            // The color palette comes from ShapeHolder.shapes, cast to ThemeColors; only its
            // grayscale gray is used.
            GrayscaleColors grayscale = ((ThemeColors) composer.m(ShapeHolder.shapes)).grayscale;
            composer.t(false);
            // Only the string, the gray color and the text style carry values; every other
            // argument is null, zero or false.
            N1_2.b(stringResource, null, grayscale.gray, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyRegular, composer, 0, 0, 65530);
        }
        return Unit.INSTANCE;
    }
}
