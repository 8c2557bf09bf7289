/*
 * Function2 that forwards its five constructor values, plus two fixed 1.0f arguments, to t1_2.a.a,
 * unless the same masked check used by the other slot lambdas leads it to call only composer.P().
 */
package app.ui3;

import N0.G_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s0.M_2;
import s0.t1_2;

public final class ContentWrapper implements Function2 {
    public final boolean enabled;
    public final boolean focused;
    public final M_2 state;
    public final h0.l theme;
    public final G_2 event;

    public ContentWrapper(boolean z, boolean z2, h0.l lVar, M_2 m_2, G_2 g_2) {
        this.enabled = z;
        this.focused = z2;
        this.theme = lVar;
        this.state = m_2;
        this.event = g_2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        u0.o_2 composer = (u0.o_2) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
            composer.P();
        } else {
            // The values are fixed at construction, so drawing with a different set needs a new
            // ContentWrapper.
            t1_2.a.a(this.enabled, this.focused, this.theme, this.state, this.event, 1.0f, 1.0f, composer, 14352384, 0);
        }
        return Unit.a;
    }
}
