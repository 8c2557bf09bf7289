/*
 * Function that repeats a ContentItem call. It captures every argument of that call, and each
 * invoke calls FeatureUtils.ContentItem again with them and the composer it is given. The three
 * $changed words carry the flag bits for that call.
 */
package app.ui.compose;

import widgets.Theme;

import time.Clock;

import painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import feature.FeatureUtils;

import runtime.Composer;
import runtime.ComposerUtil;

public final class ContentLambda implements Function2 {
    public final long $horizontalPadding;
    public final Function0 $onAction;
    public final Function0 $onDismiss;
    public final boolean $visible;
    public final Painter $action;
    public final Integer $actionInt;
    public final int $changed;
    public final int $changed1;
    public final int $changed2;
    public final boolean $enabled;
    public final Theme $modifier;
    public final Painter $text;
    public final Clock $textStyle;
    public final String $title;

    public ContentLambda(Theme theme, Function0 function0, Painter painter, String str, Clock clock, Painter painter2, Function0 function02, Integer num, long j, boolean z, boolean z2, int i, int i2, int i3) {
        this.$modifier = theme;
        this.$onDismiss = function0;
        this.$action = painter;
        this.$title = str;
        this.$textStyle = clock;
        this.$text = painter2;
        this.$onAction = function02;
        this.$actionInt = num;
        this.$horizontalPadding = j;
        this.$enabled = z;
        this.$visible = z2;
        this.$changed = i;
        this.$changed1 = i2;
        this.$changed2 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of $changed, then passes both of the first two flag words through
        // updateChangedFlags; $changed2 is passed on unchanged.
        int i = ComposerUtil.updateChangedFlags(this.$changed | 1);
        int i2 = ComposerUtil.updateChangedFlags(this.$changed1);
        // Arguments reach ContentItem in the same order the constructor received them, followed by
        // the composer and the three flag words.
        FeatureUtils.ContentItem(this.$modifier, this.$onDismiss, this.$action, this.$title, this.$textStyle, this.$text, this.$onAction, this.$actionInt, this.$horizontalPadding, this.$enabled, this.$visible, composer, i, i2, this.$changed2);
        return Unit.INSTANCE;
    }
}
