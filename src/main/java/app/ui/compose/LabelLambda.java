/*
 * Composable content that draws a Label with the captured icon, a string resource, and a Theme
 * built from GalleryMode with 8 passed to f. $r8$classId picks which of two string resources is
 * shown; both branches are otherwise the same.
 */
package app.ui.compose;

import widgets.GalleryMode;
import widgets.Theme;

import logging.Logger2;

import painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

import geo.LatLngUtils;

public final class LabelLambda implements Function2 {
    public final int $r8$classId;
    public final Painter $icon;

    public LabelLambda(Painter painter, int i) {
        this.$r8$classId = i;
        this.$icon = painter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // When the flags masked with 11 equal 2 and the composer can skip, the group is
                // skipped and nothing is drawn; flags 2 skip, while flags 3 draw.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String strStringResource = LatLngUtils.stringResource(2131886178, composer);
                    Theme theme = androidx.compose.foundation.layout.a_2.f(GalleryMode.instance, 8);
                    Logger2.Label(this.$icon, strStringResource, theme, null, null, 0.0f, null, composer, 392, 120);
                }
                return Unit.INSTANCE;
            // Any value other than 0 takes this branch, which differs from case 0 only in the
            // string resource id.
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    String strStringResource2 = LatLngUtils.stringResource(2131886294, composer2);
                    Theme theme2 = androidx.compose.foundation.layout.a_2.f(GalleryMode.instance, 8);
                    Logger2.Label(this.$icon, strStringResource2, theme2, null, null, 0.0f, null, composer2, 392, 120);
                }
                return Unit.INSTANCE;
        }
    }
}
